/*
 * Holds typed, final references to the views of one layout so callers use fields instead of
 * looking views up by id. A subclass passes the binding component, root view, local field count
 * and the views to the single constructor, which forwards the first three to ViewDataBinding and
 * stores the views; nothing here reads or changes them afterwards. Most fields come in pairs named
 * for Author and Quote, alongside background, shape and image controls. Because many arguments
 * share a type, only their position ties each view to its field.
 */
package app.quote.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import codes.side.andcolorpicker.alpha.HSLAlphaColorPickerSeekBar;
import codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar;

import com.google.android.material.tabs.TabLayout;
import com.brinodex.qotivation.widget.AutoResizeTextView;

/**
 * Abstract, so instances come only through a subclass constructor call; since every field is
 * final, a binding cannot be pointed at different views later, and new views need a new binding
 * object.
 */
public abstract class ColorPickerBinding extends ViewDataBinding {
    /**
     * Field order mirrors the constructor's parameter order, the alphabetical order of the layout
     * ids, rather than grouping fields by type, so keep both lists aligned when adding a view.
     */
    public final HSLAlphaColorPickerSeekBar cpAlphaAuthor;

    /**
     * cpAlphaQuote and cpAlphaAuthor share a type, so passing them in swapped order still compiles
     * and leaves each field holding the other's bar; the same holds for every same-typed
     * Author/Quote pair below.
     */
    public final HSLAlphaColorPickerSeekBar cpAlphaQuote;

    /**
     * Four fields are HSLAlphaColorPickerSeekBar (cpAlphaAuthor, cpAlphaQuote, cpBackgroundAlpha,
     * cpShapeAlpha); that is a different class from the HSLColorPickerSeekBar fields, so a mix-up
     * across the two types fails to compile.
     */
    public final HSLAlphaColorPickerSeekBar cpBackgroundAlpha;

    /**
     * Twelve fields, cpBackgroundLight through cpShapeLight except cpShapeAlpha, are
     * HSLColorPickerSeekBar, the longest same-typed run in the constructor and the easiest place
     * to misorder arguments unnoticed.
     */
    public final HSLColorPickerSeekBar cpBackgroundLight;

    public final HSLColorPickerSeekBar cpBackgroundMain;

    public final HSLColorPickerSeekBar cpLightAuthor;

    public final HSLColorPickerSeekBar cpLightQuote;

    public final HSLColorPickerSeekBar cpMainAuthor;

    public final HSLColorPickerSeekBar cpMainQuote;

    public final HSLColorPickerSeekBar cpSaturationAuthor;

    public final HSLColorPickerSeekBar cpSaturationQuote;

    public final HSLColorPickerSeekBar cpShadowColorAuthor;

    public final HSLColorPickerSeekBar cpShadowColorQuote;

    /**
     * cpShapeAlpha sits between cpShadowColorQuote and cpShapeColor, apart from the other alpha
     * pickers, and its parameter slot is in the same place.
     */
    public final HSLAlphaColorPickerSeekBar cpShapeAlpha;

    public final HSLColorPickerSeekBar cpShapeColor;

    public final HSLColorPickerSeekBar cpShapeLight;

    /**
     * flAddImage is one of three FrameLayout fields; the other two, llMainQuote and llQuote, carry
     * an ll prefix, so a field's prefix does not tell its declared type.
     */
    public final FrameLayout flAddImage;

    /**
     * Fifteen ImageView fields run from here to imgvShare; six named imgvAlignment cover Center,
     * Left and Right for Author and Quote.
     */
    public final ImageView imgvAlignmentCenterAuthor;

    public final ImageView imgvAlignmentCenterQuote;

    public final ImageView imgvAlignmentLeftAuthor;

    public final ImageView imgvAlignmentLeftQuote;

    public final ImageView imgvAlignmentRightAuthor;

    public final ImageView imgvAlignmentRightQuote;

    public final ImageView imgvAuthorRotate;

    public final ImageView imgvAuthorZoom;

    public final ImageView imgvBack;

    public final ImageView imgvBg;

    public final ImageView imgvQuoteRotate;

    public final ImageView imgvQuoteZoom;

    public final ImageView imgvSave;

    public final ImageView imgvShape;

    public final ImageView imgvShare;

    /**
     * Fifteen LinearLayout fields run from llAddQuoteAndAuthor to llTextSizeQuote, with the two
     * FrameLayouts declared among them.
     */
    public final LinearLayout llAddQuoteAndAuthor;

    public final LinearLayout llBackground;

    public final LinearLayout llBackgroundColor;

    public final LinearLayout llColorAuthor;

    public final LinearLayout llColorQuote;

    public final LinearLayout llFontAuthor;

    public final LinearLayout llFontQuote;

    public final LinearLayout llImageList;

    /**
     * llMainQuote and llQuote sit between llImageList and llShadowAuthor in both
     * declaration and parameter order, away from flAddImage.
     */
    public final FrameLayout llMainQuote;

    public final FrameLayout llQuote;

    public final LinearLayout llShadowAuthor;

    public final LinearLayout llShadowQuote;

    public final LinearLayout llStyle;

    public final LinearLayout llTextEffectAuthor;

    public final LinearLayout llTextEffectQuote;

    public final LinearLayout llTextSizeAuthor;

    public final LinearLayout llTextSizeQuote;

    /**
     * rlAuthor and rlQuote are the only RelativeLayout fields.
     */
    public final RelativeLayout rlAuthor;

    public final RelativeLayout rlQuote;

    /**
     * Five RecyclerView fields; the binding stores the views only, so adapters and layout managers
     * must be attached by the code that uses it.
     */
    public final RecyclerView rvFontAuthor;

    public final RecyclerView rvFontQuote;

    public final RecyclerView rvImage;

    public final RecyclerView rvOption;

    public final RecyclerView rvShape;

    /**
     * Ten fields are plain SeekBar, in Author/Quote pairs named ShadowBlur, ShadowHorizontal,
     * ShadowVertical, TextCharacterSpacing and TextLineSpacing.
     */
    public final SeekBar sbShadowBlurAuthor;

    public final SeekBar sbShadowBlurQuote;

    public final SeekBar sbShadowHorizontalAuthor;

    public final SeekBar sbShadowHorizontalQuote;

    public final SeekBar sbShadowVerticalAuthor;

    public final SeekBar sbShadowVerticalQuote;

    public final SeekBar sbTextCharacterSpacingAuthor;

    public final SeekBar sbTextCharacterSpacingQuote;

    public final SeekBar sbTextLineSpacingAuthor;

    public final SeekBar sbTextLineSpacingQuote;

    /**
     * sbTextSizeAuthor and sbTextSizeQuote are AppCompatSeekBar, which extends SeekBar, so code
     * written against SeekBar accepts them too, but their constructor slots still require the
     * AppCompat type.
     */
    public final AppCompatSeekBar sbTextSizeAuthor;

    public final AppCompatSeekBar sbTextSizeQuote;

    /**
     * Three TabLayout fields from the Material components library; tabs and selection listeners
     * are not set up here.
     */
    public final TabLayout tabImageCategory;

    public final TabLayout tabTextEffectMenuAuthor;

    public final TabLayout tabTextEffectMenuQuote;

    /**
     * Six fields are plain TextView: the three txtAdd views plus txtColorBg, txtImageBg and
     * txtOtherImage.
     */
    public final TextView txtAddAuthor;

    public final TextView txtAddBackgroundImage;

    public final TextView txtAddQuote;

    /**
     * txtAuther falls between txtAddQuote and txtColorBg, and txtQuote comes
     * after txtOtherImage, so the view type alone does not give the argument order.
     */
    public final AutoResizeTextView txtAuther;

    public final TextView txtColorBg;

    public final TextView txtImageBg;

    public final TextView txtOtherImage;

    /**
     * txtQuote shares the AutoResizeTextView type with txtAuther, so these two arguments can be
     * swapped without a compile error.
     */
    public final AutoResizeTextView txtQuote;

    /**
     * viewBlackLayer to viewY are typed only as View, so the constructor accepts any view type in
     * these three slots.
     */
    public final View viewBlackLayer;

    /**
     * viewX and viewY are declared as plain View; callers needing a subclass must cast, and the
     * cast fails at run time if another view type was passed in.
     */
    public final View viewX;

    public final View viewY;

    /**
     * Takes the three ViewDataBinding arguments first, then views in alphabetical id order. Views
     * are stored as given with no null check, so a null argument yields a null field. Every final
     * field must be definitely assigned here for the class to compile.
     */
    public ColorPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, HSLAlphaColorPickerSeekBar cpAlphaAuthor, HSLAlphaColorPickerSeekBar cpAlphaQuote, HSLAlphaColorPickerSeekBar cpBackgroundAlpha, HSLColorPickerSeekBar cpBackgroundLight, HSLColorPickerSeekBar cpBackgroundMain, HSLColorPickerSeekBar cpLightAuthor, HSLColorPickerSeekBar cpLightQuote, HSLColorPickerSeekBar cpMainAuthor, HSLColorPickerSeekBar cpMainQuote, HSLColorPickerSeekBar cpSaturationAuthor, HSLColorPickerSeekBar cpSaturationQuote, HSLColorPickerSeekBar cpShadowColorAuthor, HSLColorPickerSeekBar cpShadowColorQuote, HSLAlphaColorPickerSeekBar cpShapeAlpha, HSLColorPickerSeekBar cpShapeColor, HSLColorPickerSeekBar cpShapeLight, FrameLayout flAddImage, LinearLayout flHeader, CardView imageViewContainer, ImageView imgvAlignmentCenterAuthor, ImageView imgvAlignmentCenterQuote, ImageView imgvAlignmentLeftAuthor, ImageView imgvAlignmentLeftQuote, ImageView imgvAlignmentRightAuthor, ImageView imgvAlignmentRightQuote, ImageView imgvAuthorRotate, ImageView imgvAuthorZoom, ImageView imgvBack, ImageView imgvBg, ImageView imgvQuoteRotate, ImageView imgvQuoteZoom, ImageView imgvSave, ImageView imgvShape, ImageView imgvShare, LinearLayout llAddQuoteAndAuthor, LinearLayout llBackground, LinearLayout llBackgroundColor, LinearLayout llColorAuthor, LinearLayout llColorQuote, LinearLayout llFontAuthor, LinearLayout llFontQuote, LinearLayout llImageList, FrameLayout llMainQuote, FrameLayout llQuote, LinearLayout llShadowAuthor, LinearLayout llShadowQuote, LinearLayout llStyle, LinearLayout llTextEffectAuthor, LinearLayout llTextEffectQuote, LinearLayout llTextSizeAuthor, LinearLayout llTextSizeQuote, RelativeLayout rlAuthor, RelativeLayout rlQuote, RecyclerView rvFontAuthor, RecyclerView rvFontQuote, RecyclerView rvImage, RecyclerView rvOption, RecyclerView rvShape, SeekBar sbShadowBlurAuthor, SeekBar sbShadowBlurQuote, SeekBar sbShadowHorizontalAuthor, SeekBar sbShadowHorizontalQuote, SeekBar sbShadowVerticalAuthor, SeekBar sbShadowVerticalQuote, SeekBar sbTextCharacterSpacingAuthor, SeekBar sbTextCharacterSpacingQuote, SeekBar sbTextLineSpacingAuthor, SeekBar sbTextLineSpacingQuote, AppCompatSeekBar sbTextSizeAuthor, AppCompatSeekBar sbTextSizeQuote, TabLayout tabImageCategory, TabLayout tabTextEffectMenuAuthor, TabLayout tabTextEffectMenuQuote, TextView txtAddAuthor, TextView txtAddBackgroundImage, TextView txtAddQuote, AutoResizeTextView txtAuther, TextView txtColorBg, TextView txtImageBg, TextView txtOtherImage, AutoResizeTextView txtQuote, TextView txtTitle, View viewBlackLayer, View viewX, View viewY) {
        // Must come before the assignments, as Java requires; ViewDataBinding keeps _root as the
        // view later returned by getRoot().
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies only the reference, so the field and the argument name the same
        // view object.
        this.cpAlphaAuthor = cpAlphaAuthor;
        this.cpAlphaQuote = cpAlphaQuote;
        this.cpBackgroundAlpha = cpBackgroundAlpha;
        this.cpBackgroundLight = cpBackgroundLight;
        this.cpBackgroundMain = cpBackgroundMain;
        this.cpLightAuthor = cpLightAuthor;
        this.cpLightQuote = cpLightQuote;
        this.cpMainAuthor = cpMainAuthor;
        this.cpMainQuote = cpMainQuote;
        this.cpSaturationAuthor = cpSaturationAuthor;
        this.cpSaturationQuote = cpSaturationQuote;
        this.cpShadowColorAuthor = cpShadowColorAuthor;
        this.cpShadowColorQuote = cpShadowColorQuote;
        this.cpShapeAlpha = cpShapeAlpha;
        this.cpShapeColor = cpShapeColor;
        this.cpShapeLight = cpShapeLight;
        this.flAddImage = flAddImage;
        this.imgvAlignmentCenterAuthor = imgvAlignmentCenterAuthor;
        this.imgvAlignmentCenterQuote = imgvAlignmentCenterQuote;
        this.imgvAlignmentLeftAuthor = imgvAlignmentLeftAuthor;
        this.imgvAlignmentLeftQuote = imgvAlignmentLeftQuote;
        this.imgvAlignmentRightAuthor = imgvAlignmentRightAuthor;
        this.imgvAlignmentRightQuote = imgvAlignmentRightQuote;
        this.imgvAuthorRotate = imgvAuthorRotate;
        this.imgvAuthorZoom = imgvAuthorZoom;
        this.imgvBack = imgvBack;
        this.imgvBg = imgvBg;
        this.imgvQuoteRotate = imgvQuoteRotate;
        this.imgvQuoteZoom = imgvQuoteZoom;
        this.imgvSave = imgvSave;
        this.imgvShape = imgvShape;
        this.imgvShare = imgvShare;
        this.llAddQuoteAndAuthor = llAddQuoteAndAuthor;
        this.llBackground = llBackground;
        this.llBackgroundColor = llBackgroundColor;
        this.llColorAuthor = llColorAuthor;
        this.llColorQuote = llColorQuote;
        this.llFontAuthor = llFontAuthor;
        this.llFontQuote = llFontQuote;
        this.llImageList = llImageList;
        this.llMainQuote = llMainQuote;
        this.llQuote = llQuote;
        this.llShadowAuthor = llShadowAuthor;
        this.llShadowQuote = llShadowQuote;
        this.llStyle = llStyle;
        this.llTextEffectAuthor = llTextEffectAuthor;
        this.llTextEffectQuote = llTextEffectQuote;
        this.llTextSizeAuthor = llTextSizeAuthor;
        this.llTextSizeQuote = llTextSizeQuote;
        this.rlAuthor = rlAuthor;
        this.rlQuote = rlQuote;
        this.rvFontAuthor = rvFontAuthor;
        this.rvFontQuote = rvFontQuote;
        this.rvImage = rvImage;
        this.rvOption = rvOption;
        this.rvShape = rvShape;
        this.sbShadowBlurAuthor = sbShadowBlurAuthor;
        this.sbShadowBlurQuote = sbShadowBlurQuote;
        this.sbShadowHorizontalAuthor = sbShadowHorizontalAuthor;
        this.sbShadowHorizontalQuote = sbShadowHorizontalQuote;
        this.sbShadowVerticalAuthor = sbShadowVerticalAuthor;
        this.sbShadowVerticalQuote = sbShadowVerticalQuote;
        this.sbTextCharacterSpacingAuthor = sbTextCharacterSpacingAuthor;
        this.sbTextCharacterSpacingQuote = sbTextCharacterSpacingQuote;
        this.sbTextLineSpacingAuthor = sbTextLineSpacingAuthor;
        this.sbTextLineSpacingQuote = sbTextLineSpacingQuote;
        this.sbTextSizeAuthor = sbTextSizeAuthor;
        this.sbTextSizeQuote = sbTextSizeQuote;
        this.tabImageCategory = tabImageCategory;
        this.tabTextEffectMenuAuthor = tabTextEffectMenuAuthor;
        this.tabTextEffectMenuQuote = tabTextEffectMenuQuote;
        this.txtAddAuthor = txtAddAuthor;
        this.txtAddBackgroundImage = txtAddBackgroundImage;
        this.txtAddQuote = txtAddQuote;
        // txtAuther keeps that spelling in both field and parameter; renaming one means renaming
        // the other and every caller that reads the field.
        this.txtAuther = txtAuther;
        this.txtColorBg = txtColorBg;
        this.txtImageBg = txtImageBg;
        this.txtOtherImage = txtOtherImage;
        this.txtQuote = txtQuote;
        this.viewBlackLayer = viewBlackLayer;
        this.viewX = viewX;
        this.viewY = viewY;
    }

    /**
     * A static final int set from a literal is a compile-time constant, so other classes reading
     * it get the value inlined and must be recompiled if it changes.
     */
    public static final int NO_VALUE = 0;
}
