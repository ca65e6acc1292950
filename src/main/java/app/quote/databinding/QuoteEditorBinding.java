package app.quote.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brinodex.qotivation.R;

/**
 * Abstract base that holds public final references to the views of the quote editor layout.
 * Subclasses find the views and pass them into the constructor by position. It declares no
 * dirty-flag state of its own.
 */
public abstract class QuoteEditorBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Zero, and the subclass shown passes 0 as _localFieldCount to the super call to match.
     */
    public static final int LOCAL_FIELD_COUNT;

    /**
     * These pickers fill the first ten parameters of the constructor, in this same order.
     * Subclasses pass them in that order too.
     */
    public final codes.side.andcolorpicker.alpha.HSLAlphaColorPickerSeekBar backgroundAlphaPicker;
    public final codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar authorAlphaPicker;
    public final codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar quoteAlphaPicker;
    public final codes.side.andcolorpicker.alpha.HSLAlphaColorPickerSeekBar backgroundLightPicker;
    public final codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar quoteLightPicker;
    public final codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar quoteMainPicker;
    public final codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar backgroundMainPicker;
    public final codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar authorMainPicker;
    public final codes.side.andcolorpicker.alpha.HSLAlphaColorPickerSeekBar authorSaturationPicker;
    public final codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar authorFilterPicker;
    public final android.widget.ImageView alignCenterAuthorIcon;
    public final android.widget.ImageView alignCenterQuoteIcon;
    public final android.widget.ImageView alignLeftAuthorIcon;
    public final android.widget.ImageView alignLeftQuoteIcon;
    public final android.widget.ImageView alignRightAuthorIcon;
    public final android.widget.ImageView alignRightQuoteIcon;
    public final android.widget.ImageView filterView;
    public final android.widget.ImageView authorZoomIcon;
    public final android.widget.LinearLayout authorTextSizeLayout;
    public final android.widget.LinearLayout imageLayout;
    public final android.widget.LinearLayout authorFontLayout;
    public final android.widget.LinearLayout authorShadowLayout;
    public final android.widget.LinearLayout authorTextEffectLayout;
    public final android.widget.FrameLayout quoteFrameLayout;
    public final android.widget.LinearLayout quoteContainer;
    public final android.widget.LinearLayout quoteFontLayout;
    public final android.widget.LinearLayout quoteShadowLayout;
    public final android.widget.LinearLayout quoteTextEffectLayout;
    public final android.widget.LinearLayout quoteColorLayout;
    public final android.widget.LinearLayout backgroundColorLayout;
    public final androidx.recyclerview.widget.RecyclerView quoteFontList;
    public final androidx.recyclerview.widget.RecyclerView categoryImageList;
    public final androidx.recyclerview.widget.RecyclerView imageList;
    public final androidx.recyclerview.widget.RecyclerView shapeList;
    public final androidx.appcompat.widget.AppCompatSeekBar authorTextSizeSeekBar;
    public final androidx.appcompat.widget.AppCompatSeekBar quoteTextSizeSeekBar;
    public final android.widget.SeekBar quoteLineSpacingSeekBar;
    public final android.widget.SeekBar quoteCharacterSpacingSeekBar;
    public final android.widget.SeekBar quoteShadowBlurSeekBar;
    public final android.widget.SeekBar sbTextCharacterSpacing;
    public final android.widget.SeekBar sbTextLineSpacing;
    /**
     * The only Switch field, so every subclass must supply a view of that class at this position.
     */
    public final android.widget.Switch authorVisibleSwitch;
    public final com.google.android.material.tabs.TabLayout quoteTabLayout;
    public final com.google.android.material.tabs.TabLayout authorTabLayout;
    public final android.widget.TextView addQuoteText;
    public final android.widget.TextView addAuthorText;
    public final android.widget.TextView addBackgroundText;
    /**
     * Typed CustomTextview, so a layout that inflates any other TextView class at the quote id
     * fails the subclass cast before this constructor runs.
     */
    public final com.brinodex.qotivation.widget.CustomTextview quoteTextView;
    public final View blackLayerView;
    /**
     * Second names the colour listeners read: the quote colour group's hue picker, the background
     * colour group's hue picker, the shape colour picker, and the black layer that takes the
     * background colour.
     */
    public final codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar authorLightPicker;
    public final codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar backgroundPicker;
    public final codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar filterPicker;
    public final View backgroundView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The parameter order is the contract with subclasses, which pass views by position.
     * Reordering, inserting or removing a parameter shifts every later argument, and the change
     * must be mirrored in each subclass super call. Parameters of the same type can be swapped
     * without a compile error, so only the order keeps them apart.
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
        // Must be the first statement. Every view field below is final, so each is assigned
        // exactly once, here.
        super(_bindingComponent, _root, _localFieldCount);
        // References are stored as passed, with no null check. Whatever a subclass hands in,
        // including null, is what callers of these fields get.
        this.backgroundAlphaPicker = backgroundAlphaPicker;
        this.authorAlphaPicker = backgroundLightPicker;
        this.quoteAlphaPicker = backgroundMainPicker;
        this.backgroundLightPicker = quoteAlphaPicker;
        this.quoteLightPicker = quoteLightPicker;
        this.quoteMainPicker = quoteMainPicker;
        this.backgroundMainPicker = quoteSaturationPicker;
        this.authorMainPicker = shadowColorPicker;
        this.authorSaturationPicker = shapeAlphaPicker;
        this.authorFilterPicker = shapeColorPicker;
        this.alignCenterAuthorIcon = imgvAlignmentCenter;
        this.alignCenterQuoteIcon = imgvAlignmentLeft;
        this.alignLeftAuthorIcon = imgvAlignmentRight;
        this.alignLeftQuoteIcon = imgvBack;
        this.alignRightAuthorIcon = imgvBg;
        this.alignRightQuoteIcon = imgvSave;
        this.filterView = imgvShape;
        this.authorZoomIcon = imgvShare;
        this.authorTextSizeLayout = llAutherTextSize;
        this.imageLayout = llBackground;
        this.authorFontLayout = llBackgroundColor;
        this.authorShadowLayout = llFont;
        this.authorTextEffectLayout = llImageList;
        this.quoteFrameLayout = llMainQuote;
        this.quoteContainer = llQuote;
        this.quoteFontLayout = llQuoteColor;
        this.quoteShadowLayout = llQuoteTextSize;
        this.quoteTextEffectLayout = llShadow;
        this.quoteColorLayout = llStyle;
        this.backgroundColorLayout = llTextEffect;
        this.quoteFontList = rvFont;
        this.categoryImageList = rvImage;
        this.imageList = rvOption;
        this.shapeList = rvShapes;
        this.authorTextSizeSeekBar = sbAutherTextSize;
        this.quoteTextSizeSeekBar = sbQuoteTextSize;
        this.quoteLineSpacingSeekBar = sbShadowBlur;
        this.quoteCharacterSpacingSeekBar = sbShadowHorizontal;
        this.quoteShadowBlurSeekBar = sbShadowVertical;
        this.sbTextCharacterSpacing = sbTextCharacterSpacing;
        this.sbTextLineSpacing = sbTextLineSpacing;
        this.authorVisibleSwitch = switchAutherVisible;
        this.quoteTabLayout = tabImageCategory;
        this.authorTabLayout = tabTextEffectMenu;
        this.addQuoteText = txtAuther;
        this.addAuthorText = txtColorBg;
        this.addBackgroundText = txtImageBg;
        this.quoteTextView = txtQuote;
        this.blackLayerView = viewBlackLayer;
        this.authorLightPicker = quoteMainPicker;
        this.backgroundPicker = backgroundMainPicker;
        this.filterPicker = shapeColorPicker;
        this.backgroundView = viewBlackLayer;
    }

    /**
     * Inflates activity_edit_image, whose binding is QuoteEditorLiteBinding.
     */
    public static QuoteEditorBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_edit_image, null, false);
    }
}
