/*
 * Builds the view binding for an editor layout that has separate quote and author controls. A
 * static table maps each view id to a slot, mapBindings walks the inflated tree to fill an 86-slot
 * array, and the private constructor casts each slot and passes it positionally to
 * ColorPickerBinding. After the superclass has the views, the constructor clears the root's plain
 * tag, registers this object under R.id.dataBinding on the root and calls invalidateAll. The only
 * changing state is dirtyFlags, read and written under a lock on this: invalidateAll sets it to 1
 * and requests a rebind, executeBindings sets it back to 0, and hasPendingBindings reports whether
 * it is nonzero.
 */
package app.quote.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.brinodex.qotivation.R;

/**
 * The superclass is ColorPickerBinding, so the constructor arguments below must follow that
 * class's parameter order, not QuoteEditorBinding's.
 */
public class QuoteEditorBindingImpl extends ColorPickerBinding {

    // views
    public final LinearLayout rootLayout;

    /**
     * The field initializer sets this to -1 (every bit set), and the constructor overwrites it
     * with 1 before calling invalidateAll(). Zero means clean, and any other value makes
     * hasPendingBindings() return true.
     */
    public long dirtyFlags = -1L;

    /**
     * Maps each view id (key) to its slot index (value). It is built once when the class loads and
     * is shared by every instance, so changing an entry affects all bindings of this class.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        // Slots start at 1 because the constructor reads slot 0 as the root LinearLayout; no id
        // here maps to 0.
        viewIdToIndex.put(R.id.fl_header, 1);
        viewIdToIndex.put(R.id.imgv_back, 2);
        viewIdToIndex.put(R.id.txt_title, 3);
        viewIdToIndex.put(R.id.imgv_share, 4);
        viewIdToIndex.put(R.id.imgv_save, 5);
        // Slot 6 is cast to CardView in the constructor, so the view with this id must be a
        // CardView or construction throws ClassCastException.
        viewIdToIndex.put(R.id.image_view_container, 6);
        viewIdToIndex.put(R.id.llMainQuote, 7);
        viewIdToIndex.put(R.id.imgv_bg, 8);
        viewIdToIndex.put(R.id.flAddImage, 9);
        viewIdToIndex.put(R.id.viewBlackLayer, 10);
        viewIdToIndex.put(R.id.imgvShape, 11);
        viewIdToIndex.put(R.id.llQuote, 12);
        viewIdToIndex.put(R.id.viewX, 13);
        viewIdToIndex.put(R.id.viewY, 14);
        viewIdToIndex.put(R.id.rlQuote, 15);
        viewIdToIndex.put(R.id.txt_quote, 16);
        viewIdToIndex.put(R.id.imgvQuoteZoom, 17);
        viewIdToIndex.put(R.id.imgvQuoteRotate, 18);
        viewIdToIndex.put(R.id.rlAuthor, 19);
        viewIdToIndex.put(R.id.txt_auther, 20);
        viewIdToIndex.put(R.id.imgvAuthorZoom, 21);
        viewIdToIndex.put(R.id.imgvAuthorRotate, 22);
        viewIdToIndex.put(R.id.rv_option, 23);
        viewIdToIndex.put(R.id.llAddQuoteAndAuthor, 24);
        viewIdToIndex.put(R.id.txtAddQuote, 25);
        viewIdToIndex.put(R.id.txtAddAuthor, 26);
        viewIdToIndex.put(R.id.txtAddBackgroundImage, 27);
        viewIdToIndex.put(R.id.txtOtherImage, 28);
        // Slots 29 to 49 hold the quote controls and slots 50 to 70 hold the matching author
        // controls. Each author slot sits 21 above its quote counterpart: llTextEffectQuote is 29
        // and llTextEffectAuthor is 50, and cpAlphaQuote is 44 and cpAlphaAuthor is 65.
        viewIdToIndex.put(R.id.llTextEffectQuote, 29);
        viewIdToIndex.put(R.id.tabTextEffectMenuQuote, 30);
        viewIdToIndex.put(R.id.llFontQuote, 31);
        viewIdToIndex.put(R.id.rvFontQuote, 32);
        viewIdToIndex.put(R.id.llTextSizeQuote, 33);
        viewIdToIndex.put(R.id.imgvAlignmentLeftQuote, 34);
        viewIdToIndex.put(R.id.imgvAlignmentCenterQuote, 35);
        viewIdToIndex.put(R.id.imgvAlignmentRightQuote, 36);
        viewIdToIndex.put(R.id.sbTextSizeQuote, 37);
        viewIdToIndex.put(R.id.sbTextLineSpacingQuote, 38);
        viewIdToIndex.put(R.id.sbTextCharacterSpacingQuote, 39);
        viewIdToIndex.put(R.id.llColorQuote, 40);
        viewIdToIndex.put(R.id.cpMainQuote, 41);
        viewIdToIndex.put(R.id.cpLightQuote, 42);
        viewIdToIndex.put(R.id.cpSaturationQuote, 43);
        viewIdToIndex.put(R.id.cpAlphaQuote, 44);
        viewIdToIndex.put(R.id.llShadowQuote, 45);
        viewIdToIndex.put(R.id.cpShadowColorQuote, 46);
        viewIdToIndex.put(R.id.sbShadowBlurQuote, 47);
        viewIdToIndex.put(R.id.sbShadowHorizontalQuote, 48);
        viewIdToIndex.put(R.id.sbShadowVerticalQuote, 49);
        viewIdToIndex.put(R.id.llTextEffectAuthor, 50);
        viewIdToIndex.put(R.id.tabTextEffectMenuAuthor, 51);
        viewIdToIndex.put(R.id.llFontAuthor, 52);
        viewIdToIndex.put(R.id.rvFontAuthor, 53);
        viewIdToIndex.put(R.id.llTextSizeAuthor, 54);
        viewIdToIndex.put(R.id.imgvAlignmentLeftAuthor, 55);
        viewIdToIndex.put(R.id.imgvAlignmentCenterAuthor, 56);
        viewIdToIndex.put(R.id.imgvAlignmentRightAuthor, 57);
        viewIdToIndex.put(R.id.sbTextSizeAuthor, 58);
        viewIdToIndex.put(R.id.sbTextLineSpacingAuthor, 59);
        viewIdToIndex.put(R.id.sbTextCharacterSpacingAuthor, 60);
        viewIdToIndex.put(R.id.llColorAuthor, 61);
        viewIdToIndex.put(R.id.cpMainAuthor, 62);
        viewIdToIndex.put(R.id.cpLightAuthor, 63);
        viewIdToIndex.put(R.id.cpSaturationAuthor, 64);
        viewIdToIndex.put(R.id.cpAlphaAuthor, 65);
        viewIdToIndex.put(R.id.llShadowAuthor, 66);
        viewIdToIndex.put(R.id.cpShadowColorAuthor, 67);
        viewIdToIndex.put(R.id.sbShadowBlurAuthor, 68);
        viewIdToIndex.put(R.id.sbShadowHorizontalAuthor, 69);
        viewIdToIndex.put(R.id.sbShadowVerticalAuthor, 70);
        // Background slots run from 71 to 80 and style slots from 81 to 85. The highest, 85, is
        // what makes the array in collectViews 86 long.
        viewIdToIndex.put(R.id.llBackground, 71);
        viewIdToIndex.put(R.id.txtImageBg, 72);
        viewIdToIndex.put(R.id.txtColorBg, 73);
        viewIdToIndex.put(R.id.llImageList, 74);
        viewIdToIndex.put(R.id.tabImageCategory, 75);
        viewIdToIndex.put(R.id.rv_image, 76);
        viewIdToIndex.put(R.id.llBackgroundColor, 77);
        viewIdToIndex.put(R.id.cp_background_main, 78);
        viewIdToIndex.put(R.id.cp_background_light, 79);
        viewIdToIndex.put(R.id.cp_background_alpha, 80);
        viewIdToIndex.put(R.id.llStyle, 81);
        viewIdToIndex.put(R.id.cp_shape_color, 82);
        viewIdToIndex.put(R.id.cp_shape_light, 83);
        viewIdToIndex.put(R.id.cp_shape_alpha, 84);
        viewIdToIndex.put(R.id.rv_shape, 85);
    }

    /**
     * This public constructor delegates to the private one so the views can be collected before
     * the superclass call. Java allows no statements ahead of this(...), so the collection runs as
     * a static helper call inside the argument list.
     */
    public QuoteEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, collectViews(bindingComponent, root));
    }

    // Fills the view array from the layout, indexed through viewIdToIndex
    private static Object[] collectViews(DataBindingComponent bindingComponent, View root) {
        // Only the length of this array is used. It must be one more than the largest slot in
        // viewIdToIndex, 85 + 1 = 86, or writing slot 85 would fall outside it.
        Object[] bindings = new Object[86];
        // The returned array replaces the one allocated above. The null argument means no included
        // layouts are mapped, and any mapped id that is not found in the tree leaves its slot
        // null.
        bindings = mapBindings(bindingComponent, root, bindings.length, null, viewIdToIndex);
        return bindings;
    }

    private QuoteEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is bindings[slot] cast to the type of the matching superclass parameter.
        // For example, cpAlphaAuthor at slot 65 goes first and cpAlphaQuote at slot 44 second. A
        // view whose class differs from its cast makes construction throw ClassCastException,
        // while a null slot passes through as null.
        super(bindingComponent, root, 0
                , (codes.side.andcolorpicker.alpha.HSLAlphaColorPickerSeekBar) bindings[65]
                , (codes.side.andcolorpicker.alpha.HSLAlphaColorPickerSeekBar) bindings[44]
                , (codes.side.andcolorpicker.alpha.HSLAlphaColorPickerSeekBar) bindings[80]
                , (codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar) bindings[79]
                , (codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar) bindings[78]
                , (codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar) bindings[63]
                , (codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar) bindings[42]
                , (codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar) bindings[62]
                , (codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar) bindings[41]
                , (codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar) bindings[64]
                , (codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar) bindings[43]
                , (codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar) bindings[67]
                , (codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar) bindings[46]
                , (codes.side.andcolorpicker.alpha.HSLAlphaColorPickerSeekBar) bindings[84]
                , (codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar) bindings[82]
                , (codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar) bindings[83]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[6]
                , (android.widget.ImageView) bindings[56]
                , (android.widget.ImageView) bindings[35]
                , (android.widget.ImageView) bindings[55]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[57]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[71]
                , (android.widget.LinearLayout) bindings[77]
                , (android.widget.LinearLayout) bindings[61]
                , (android.widget.LinearLayout) bindings[40]
                , (android.widget.LinearLayout) bindings[52]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[74]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[66]
                , (android.widget.LinearLayout) bindings[45]
                , (android.widget.LinearLayout) bindings[81]
                , (android.widget.LinearLayout) bindings[50]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[54]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.RelativeLayout) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[53]
                , (androidx.recyclerview.widget.RecyclerView) bindings[32]
                , (androidx.recyclerview.widget.RecyclerView) bindings[76]
                , (androidx.recyclerview.widget.RecyclerView) bindings[23]
                , (androidx.recyclerview.widget.RecyclerView) bindings[85]
                , (android.widget.SeekBar) bindings[68]
                , (android.widget.SeekBar) bindings[47]
                , (android.widget.SeekBar) bindings[69]
                , (android.widget.SeekBar) bindings[48]
                , (android.widget.SeekBar) bindings[70]
                , (android.widget.SeekBar) bindings[49]
                , (android.widget.SeekBar) bindings[60]
                , (android.widget.SeekBar) bindings[39]
                , (android.widget.SeekBar) bindings[59]
                , (android.widget.SeekBar) bindings[38]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[58]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[37]
                , (com.google.android.material.tabs.TabLayout) bindings[75]
                , (com.google.android.material.tabs.TabLayout) bindings[51]
                , (com.google.android.material.tabs.TabLayout) bindings[30]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[25]
                , (com.brinodex.qotivation.widget.AutoResizeTextView) bindings[20]
                , (android.widget.TextView) bindings[73]
                , (android.widget.TextView) bindings[72]
                , (android.widget.TextView) bindings[28]
                , (com.brinodex.qotivation.widget.AutoResizeTextView) bindings[16]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[14]
        );
        // Initialize pointers to objects
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's unkeyed tag after the views are mapped. Tags stored under a key, such
        // as the R.id.dataBinding tag set next, are kept separately and are not affected.
        this.rootLayout.setTag(null);
        // Initialize hold for binding data
        root.setTag(R.id.dataBinding, this);
        // Invalidate all binding once
        synchronized (this) {
            // Marks the binding dirty before invalidateAll() is called, so hasPendingBindings()
            // returns true at that point.
            dirtyFlags = 1L;
        }
        // Comes last, so every superclass field and both root tags are in place before
        // requestRebind schedules executeBindings.
        invalidateAll();
    }

    /**
     * Resets dirtyFlags to 0; hasPendingBindings() is then false until a nonzero value is written
     * again.
     */
    @Override
    public void executeBindings() {
        // This is the same lock hasPendingBindings() takes, so a reset and a check cannot
        // interleave.
        synchronized (this) {
            // Only the flag changes; no view is touched. The reset by itself ends the pending
            // state that hasPendingBindings reports.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the lock so that a write from invalidateAll or executeBindings
            // on another thread is seen. After construction the result stays true until
            // executeBindings first runs, and it becomes true again after each invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Marks everything dirty and binds again; the layout has no variables, so that only clears the
     * flag.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called after the synchronized block ends, so the lock on this is not held while
        // ViewDataBinding schedules the rebind.
        requestRebind();
    }

    /**
     * The layout declares no variables, so no variable id is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variableId is refused, whatever the value, including null, and nothing is stored.
        return false;
    }

    /**
     * Nothing is observed, so no field change matters.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so no observable is registered for a change to
        // come from. Returning false requests no rebind.
        return false;
    }
}
