/*
 * Holds direct, typed references to the views of the quote editor screen, so calling code can use
 * public fields instead of looking views up by id. A concrete subclass finds the views, casts them
 * and hands them to the constructor in its fixed parameter order. The constructor passes the
 * binding component, root and local field count up to ViewDataBinding and then stores each view
 * once in a final field. The static inflate method is the entry point: DataBindingUtil inflates
 * the layout and builds whichever binding class the data binding mapper registers for it, and the
 * caller receives that object typed as this class.
 */
package app.quote.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brinodex.qotivation.R;

/**
 * Declared abstract, so an instance exists only through a subclass that implements
 * ViewDataBinding's abstract members, such as executeBindings and hasPendingBindings; the class
 * only holds the view references.
 */
public abstract class QuoteEditorBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Fixed at zero. It matches the 0 that QuoteEditorLiteBinding passes as _localFieldCount,
     * meaning no observable fields are tracked for this layout.
     */
    public static final int LOCAL_FIELD_COUNT;

    /**
     * Each view field is public and final. It is set exactly once in the constructor and holds
     * whatever reference the subclass passed, including null for a slot that mapBindings left
     * empty.
     */
    public final codes.side.andcolorpicker.alpha.HSLAlphaColorPickerSeekBar backgroundAlphaPicker;
    public final codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar backgroundLightPicker;
    public final codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar backgroundMainPicker;
    public final codes.side.andcolorpicker.alpha.HSLAlphaColorPickerSeekBar quoteAlphaPicker;
    public final codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar quoteLightPicker;
    public final codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar quoteMainPicker;
    public final codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar quoteSaturationPicker;
    public final codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar shadowColorPicker;
    public final codes.side.andcolorpicker.alpha.HSLAlphaColorPickerSeekBar shapeAlphaPicker;
    public final codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar shapeColorPicker;
    public final android.widget.ImageView imgvAlignmentCenter;
    public final android.widget.ImageView imgvAlignmentLeft;
    public final android.widget.ImageView imgvAlignmentRight;
    public final android.widget.ImageView imgvBack;
    public final android.widget.ImageView imgvBg;
    public final android.widget.ImageView imgvSave;
    public final android.widget.ImageView imgvShape;
    public final android.widget.ImageView imgvShare;
    public final android.widget.LinearLayout llAutherTextSize;
    public final android.widget.LinearLayout llBackground;
    public final android.widget.LinearLayout llBackgroundColor;
    public final android.widget.LinearLayout llFont;
    public final android.widget.LinearLayout llImageList;
    public final android.widget.FrameLayout llMainQuote;
    public final android.widget.LinearLayout llQuote;
    public final android.widget.LinearLayout llQuoteColor;
    public final android.widget.LinearLayout llQuoteTextSize;
    public final android.widget.LinearLayout llShadow;
    public final android.widget.LinearLayout llStyle;
    public final android.widget.LinearLayout llTextEffect;
    /**
     * Nothing in this class sets an adapter or layout manager on these lists, so any setup has to
     * come from the code that holds the binding.
     */
    public final androidx.recyclerview.widget.RecyclerView rvFont;
    public final androidx.recyclerview.widget.RecyclerView rvImage;
    public final androidx.recyclerview.widget.RecyclerView rvOption;
    public final androidx.recyclerview.widget.RecyclerView rvShapes;
    /**
     * These two are typed as AppCompatSeekBar, unlike the plain SeekBar fields below. The subclass
     * casts their slots to that class, so the layout must declare these views as AppCompatSeekBar
     * or a subclass of it.
     */
    public final androidx.appcompat.widget.AppCompatSeekBar sbAutherTextSize;
    public final androidx.appcompat.widget.AppCompatSeekBar sbQuoteTextSize;
    public final android.widget.SeekBar sbShadowBlur;
    public final android.widget.SeekBar sbShadowHorizontal;
    public final android.widget.SeekBar sbShadowVertical;
    public final android.widget.SeekBar sbTextCharacterSpacing;
    public final android.widget.SeekBar sbTextLineSpacing;
    /**
     * Typed as android.widget.Switch, so the view at this position must be that framework class or
     * a subclass of it; a different toggle widget would fail the subclass cast.
     */
    public final android.widget.Switch switchAutherVisible;
    public final com.google.android.material.tabs.TabLayout tabImageCategory;
    public final com.google.android.material.tabs.TabLayout tabTextEffectMenu;
    public final android.widget.TextView txtAuther;
    public final android.widget.TextView txtColorBg;
    public final android.widget.TextView txtImageBg;
    /**
     * Typed as CustomTextview rather than TextView, so callers can use that widget's own methods
     * without casting, and the layout must use it at this id.
     */
    public final com.brinodex.qotivation.widget.CustomTextview txtQuote;
    /**
     * Typed only as View, so any view class the layout places at this id satisfies the field, and
     * callers get only the generic View operations.
     */
    public final View viewBlackLayer;

    static {
        // Set in a static initializer rather than inline; once the class is loaded the value is
        // the constant 0.
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Parameters are positional, so a subclass must pass views in exactly this order. Two views of
     * the same type in swapped positions would still compile and store the wrong view. For
     * example, QuoteEditorLiteBinding passes bindings[47], the slot for cp_background_alpha, as
     * the first view argument, and it lands in backgroundAlphaPicker.
     */
    public QuoteEditorBinding(Object _bindingComponent, View _root, int _localFieldCount
                              , codes.side.andcolorpicker.alpha.HSLAlphaColorPickerSeekBar backgroundAlphaPicker
                              , codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar backgroundLightPicker
                              , codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar backgroundMainPicker
                              , codes.side.andcolorpicker.alpha.HSLAlphaColorPickerSeekBar quoteAlphaPicker
                              , codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar quoteLightPicker
                              , codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar quoteMainPicker
                              , codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar quoteSaturationPicker
                              , codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar shadowColorPicker
                              , codes.side.andcolorpicker.alpha.HSLAlphaColorPickerSeekBar shapeAlphaPicker
                              , codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar shapeColorPicker
                              , android.widget.LinearLayout flHeader
                              , android.widget.ImageView imgvAlignmentCenter
                              , android.widget.ImageView imgvAlignmentLeft
                              , android.widget.ImageView imgvAlignmentRight
                              , android.widget.ImageView imgvBack
                              , android.widget.ImageView imgvBg
                              , android.widget.ImageView imgvSave
                              , android.widget.ImageView imgvShape
                              , android.widget.ImageView imgvShare
                              , android.widget.LinearLayout llAutherTextSize
                              , android.widget.LinearLayout llBackground
                              , android.widget.LinearLayout llBackgroundColor
                              , android.widget.LinearLayout llFont
                              , android.widget.LinearLayout llImageList
                              , android.widget.FrameLayout llMainQuote
                              , android.widget.LinearLayout llQuote
                              , android.widget.LinearLayout llQuoteColor
                              , android.widget.LinearLayout llQuoteTextSize
                              , android.widget.LinearLayout llShadow
                              , android.widget.LinearLayout llStyle
                              , android.widget.LinearLayout llTextEffect
                              , androidx.recyclerview.widget.RecyclerView rvFont
                              , androidx.recyclerview.widget.RecyclerView rvImage
                              , androidx.recyclerview.widget.RecyclerView rvOption
                              , androidx.recyclerview.widget.RecyclerView rvShapes
                              , androidx.appcompat.widget.AppCompatSeekBar sbAutherTextSize
                              , androidx.appcompat.widget.AppCompatSeekBar sbQuoteTextSize
                              , android.widget.SeekBar sbShadowBlur
                              , android.widget.SeekBar sbShadowHorizontal
                              , android.widget.SeekBar sbShadowVertical
                              , android.widget.SeekBar sbTextCharacterSpacing
                              , android.widget.SeekBar sbTextLineSpacing
                              , android.widget.Switch switchAutherVisible
                              , com.google.android.material.tabs.TabLayout tabImageCategory
                              , com.google.android.material.tabs.TabLayout tabTextEffectMenu
                              , android.widget.TextView txtAuther
                              , android.widget.TextView txtColorBg
                              , android.widget.TextView txtImageBg
                              , com.brinodex.qotivation.widget.CustomTextview txtQuote
                              , android.widget.TextView txtTitle
                              , android.view.View viewBlackLayer
    ) {
        // Java requires this call to come first. The view fields are assigned only after it
        // returns, so they are still unset while the ViewDataBinding constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        // These are plain reference assignments: no view is created, checked or configured here,
        // so a null argument is stored as null.
        this.backgroundAlphaPicker = backgroundAlphaPicker;
        this.backgroundLightPicker = backgroundLightPicker;
        this.backgroundMainPicker = backgroundMainPicker;
        this.quoteAlphaPicker = quoteAlphaPicker;
        this.quoteLightPicker = quoteLightPicker;
        this.quoteMainPicker = quoteMainPicker;
        this.quoteSaturationPicker = quoteSaturationPicker;
        this.shadowColorPicker = shadowColorPicker;
        this.shapeAlphaPicker = shapeAlphaPicker;
        this.shapeColorPicker = shapeColorPicker;
        this.imgvAlignmentCenter = imgvAlignmentCenter;
        this.imgvAlignmentLeft = imgvAlignmentLeft;
        this.imgvAlignmentRight = imgvAlignmentRight;
        this.imgvBack = imgvBack;
        this.imgvBg = imgvBg;
        this.imgvSave = imgvSave;
        this.imgvShape = imgvShape;
        this.imgvShare = imgvShare;
        this.llAutherTextSize = llAutherTextSize;
        this.llBackground = llBackground;
        this.llBackgroundColor = llBackgroundColor;
        this.llFont = llFont;
        this.llImageList = llImageList;
        this.llMainQuote = llMainQuote;
        this.llQuote = llQuote;
        this.llQuoteColor = llQuoteColor;
        this.llQuoteTextSize = llQuoteTextSize;
        this.llShadow = llShadow;
        this.llStyle = llStyle;
        this.llTextEffect = llTextEffect;
        this.rvFont = rvFont;
        this.rvImage = rvImage;
        this.rvOption = rvOption;
        this.rvShapes = rvShapes;
        this.sbAutherTextSize = sbAutherTextSize;
        this.sbQuoteTextSize = sbQuoteTextSize;
        this.sbShadowBlur = sbShadowBlur;
        this.sbShadowHorizontal = sbShadowHorizontal;
        this.sbShadowVertical = sbShadowVertical;
        this.sbTextCharacterSpacing = sbTextCharacterSpacing;
        this.sbTextLineSpacing = sbTextLineSpacing;
        this.switchAutherVisible = switchAutherVisible;
        this.tabImageCategory = tabImageCategory;
        this.tabTextEffectMenu = tabTextEffectMenu;
        this.txtAuther = txtAuther;
        this.txtColorBg = txtColorBg;
        this.txtImageBg = txtImageBg;
        this.txtQuote = txtQuote;
        this.viewBlackLayer = viewBlackLayer;
    }

    /**
     * Inflates activity_edit_image, whose binding is QuoteEditorLiteBinding.
     */
    public static QuoteEditorBinding inflate(LayoutInflater inflater) {
        // The null parent with attachToParent false means the inflated root is not added to any
        // ViewGroup, and its layout_ attributes have no parent to build LayoutParams from; the
        // caller has to attach the binding's root itself. The generic return type is checked
        // against QuoteEditorBinding at this return, so a binding class that does not extend it
        // would throw ClassCastException here.
        return DataBindingUtil.inflate(inflater, R.layout.activity_edit_image, null, false);
    }
}
