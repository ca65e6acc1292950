/*
 * Implements QuoteEditorBinding for a layout whose view ids map into 52 slots. The public
 * constructor runs mapBindings over the inflated root, and the private one casts each slot and
 * passes it in the parameter order of QuoteEditorBinding's constructor, which stores the views in
 * its fields. It then clears the root's plain tag, registers itself under R.id.dataBinding so the
 * binding can be found from the root, and calls invalidateAll. dirtyFlags, guarded by a lock on
 * this, is the only changing state: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings resets it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package app.quote.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brinodex.qotivation.R;

/**
 * Extends the abstract QuoteEditorBinding, so it has to supply the ViewDataBinding methods below.
 * Callers reach the views through the inherited public fields.
 */
public class QuoteEditorLiteBinding extends QuoteEditorBinding {

    // views
    public final LinearLayout rootLayout;

    /**
     * Starts at -1 from the initializer, then the constructor sets it to 1. Any nonzero value
     * makes hasPendingBindings() return true.
     */
    public long dirtyFlags = -1L;

    /**
     * A static map from view id to slot, shared by all instances. Slot 0 is left for the root, so
     * the values run from 1 to 51.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.fl_header, 1);
        viewIdToIndex.put(R.id.imgv_back, 2);
        viewIdToIndex.put(R.id.txt_title, 3);
        viewIdToIndex.put(R.id.imgv_share, 4);
        viewIdToIndex.put(R.id.imgv_save, 5);
        viewIdToIndex.put(R.id.llMainQuote, 6);
        viewIdToIndex.put(R.id.imgv_bg, 7);
        // The black layer is looked up under the id view_black_layer. Its slot, 8, is passed as
        // the last constructor argument and ends up in viewBlackLayer.
        viewIdToIndex.put(R.id.view_black_layer, 8);
        viewIdToIndex.put(R.id.imgvShape, 9);
        viewIdToIndex.put(R.id.llQuote, 10);
        viewIdToIndex.put(R.id.txt_quote, 11);
        viewIdToIndex.put(R.id.txt_auther, 12);
        viewIdToIndex.put(R.id.rv_option, 13);
        viewIdToIndex.put(R.id.llTextEffect, 14);
        viewIdToIndex.put(R.id.tabTextEffectMenu, 15);
        viewIdToIndex.put(R.id.llFont, 16);
        viewIdToIndex.put(R.id.rv_font, 17);
        viewIdToIndex.put(R.id.llQuoteTextSize, 18);
        viewIdToIndex.put(R.id.imgvAlignmentLeft, 19);
        viewIdToIndex.put(R.id.imgvAlignmentCenter, 20);
        viewIdToIndex.put(R.id.imgvAlignmentRight, 21);
        viewIdToIndex.put(R.id.sb_quote_text_size, 22);
        viewIdToIndex.put(R.id.sb_text_line_spacing, 23);
        viewIdToIndex.put(R.id.sb_text_character_spacing, 24);
        viewIdToIndex.put(R.id.llQuoteColor, 25);
        viewIdToIndex.put(R.id.cp_quote_main, 26);
        viewIdToIndex.put(R.id.cp_quote_light, 27);
        viewIdToIndex.put(R.id.cp_quote_saturation, 28);
        viewIdToIndex.put(R.id.cp_quote_alpha, 29);
        viewIdToIndex.put(R.id.llShadow, 30);
        viewIdToIndex.put(R.id.cp_shadow_color, 31);
        viewIdToIndex.put(R.id.sb_shadow_blur, 32);
        viewIdToIndex.put(R.id.sb_shadow_horizontal, 33);
        viewIdToIndex.put(R.id.sb_shadow_vertical, 34);
        // Slots 35 to 37 cover the author controls. switchAutherVisible at slot 36 is cast to
        // android.widget.Switch, so the layout must use that class there.
        viewIdToIndex.put(R.id.llAutherTextSize, 35);
        viewIdToIndex.put(R.id.switchAutherVisible, 36);
        viewIdToIndex.put(R.id.sb_auther_text_size, 37);
        viewIdToIndex.put(R.id.llBackground, 38);
        viewIdToIndex.put(R.id.txtImageBg, 39);
        viewIdToIndex.put(R.id.txtColorBg, 40);
        viewIdToIndex.put(R.id.llImageList, 41);
        viewIdToIndex.put(R.id.tabImageCategory, 42);
        viewIdToIndex.put(R.id.rv_image, 43);
        viewIdToIndex.put(R.id.llBackgroundColor, 44);
        viewIdToIndex.put(R.id.cp_background_main, 45);
        viewIdToIndex.put(R.id.cp_background_light, 46);
        viewIdToIndex.put(R.id.cp_background_alpha, 47);
        viewIdToIndex.put(R.id.llStyle, 48);
        viewIdToIndex.put(R.id.cp_shape_color, 49);
        viewIdToIndex.put(R.id.cp_shape_alpha, 50);
        // rv_shape at slot 51 is the highest slot, which is why collectViews sizes its array to
        // 52.
        viewIdToIndex.put(R.id.rv_shape, 51);
    }

    /**
     * Delegates to the private constructor because Java allows no statements before this(...). The
     * views are gathered by a static call inside the argument list instead.
     */
    public QuoteEditorLiteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, collectViews(bindingComponent, root));
    }

    // Fills the view array from the layout, indexed through viewIdToIndex
    private static Object[] collectViews(DataBindingComponent bindingComponent, View root) {
        // Only the length, 52, is used. The array that mapBindings returns replaces this one.
        Object[] bindings = new Object[52];
        // The null argument means no included layouts are mapped. An id that is absent from the
        // inflated tree leaves its slot null, and that null then reaches the superclass field
        // unchanged.
        bindings = ViewDataBinding.mapBindings(bindingComponent, root, bindings.length, null, viewIdToIndex);
        return bindings;
    }

    private QuoteEditorLiteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow QuoteEditorBinding's parameter list one for one. bindings[47]
        // (cp_background_alpha) becomes backgroundAlphaPicker, bindings[20] (imgvAlignmentCenter)
        // becomes imgvAlignmentCenter, and bindings[11] (txt_quote) is cast to CustomTextview for
        // txtQuote. Swapping two entries of the same type would still compile but store the wrong
        // view, and a mismatched class throws ClassCastException.
        super(bindingComponent, root, 0
                , (codes.side.andcolorpicker.alpha.HSLAlphaColorPickerSeekBar) bindings[47]
                , (codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar) bindings[46]
                , (codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar) bindings[45]
                , (codes.side.andcolorpicker.alpha.HSLAlphaColorPickerSeekBar) bindings[29]
                , (codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar) bindings[27]
                , (codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar) bindings[26]
                , (codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar) bindings[28]
                , (codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar) bindings[31]
                , (codes.side.andcolorpicker.alpha.HSLAlphaColorPickerSeekBar) bindings[50]
                , (codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar) bindings[49]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.LinearLayout) bindings[38]
                , (android.widget.LinearLayout) bindings[44]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[41]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.LinearLayout) bindings[48]
                , (android.widget.LinearLayout) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[43]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[51]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[37]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[22]
                , (android.widget.SeekBar) bindings[32]
                , (android.widget.SeekBar) bindings[33]
                , (android.widget.SeekBar) bindings[34]
                , (android.widget.SeekBar) bindings[24]
                , (android.widget.SeekBar) bindings[23]
                , (android.widget.Switch) bindings[36]
                , (com.google.android.material.tabs.TabLayout) bindings[42]
                , (com.google.android.material.tabs.TabLayout) bindings[15]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[39]
                , (com.brinodex.qotivation.widget.CustomTextview) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[8]
        );
        // Initialize pointers to objects
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's unkeyed tag once mapping is done. The keyed R.id.dataBinding tag set
        // on the next line is stored separately.
        this.rootLayout.setTag(null);
        // Initialize hold for binding data
        root.setTag(R.id.dataBinding, this);
        // Invalidate all binding once
        synchronized (this) {
            // Marks the binding dirty before invalidateAll(), so hasPendingBindings() is true then.
            dirtyFlags = 1L;
        }
        // Runs after every field and tag is set, so the rebind it requests starts from a fully
        // built binding.
        invalidateAll();
    }

    /**
     * Resets dirtyFlags to 0 under the same lock hasPendingBindings() takes.
     */
    @Override
    protected void executeBindings() {
        // Nothing is written to any view; resetting the flag alone ends the pending state.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // After construction this is true until the first executeBindings, and it becomes true
            // again after each invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Marks every binding dirty and asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called after the lock is released, so requestRebind runs without this object's monitor
        // being held.
        requestRebind();
    }

    /**
     * The layout declares no variables, so there is nothing to set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No observed fields, so no change is ever handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the superclass, so there is no observable for this
        // method to react to. Returning false requests no rebind.
        return false;
    }
}
