/*
 * Builds an Android screen for composing a quote image: a quote box and an author box placed over
 * a background picture or colour, a shape layer and sticker views, which can then be rendered to a
 * JPEG and saved or shared. onCreate inflates the binding, fills the tool bar, font, image and
 * shape lists from GlobalAppConfiguration, and attaches every tab, seek bar and colour picker
 * group to a listener object that receives this activity. Tool taps pass through
 * onCategorySelected, which calls hideAllPanels and then shows one panel. onTouch drags, resizes
 * and rotates the two text boxes by changing their FrameLayout margins, sizes and rotation, and
 * two gesture listeners toggle the edit handles or open the text dialog. Image, font, share and
 * save taps keep counters in Prefs; when a counter reaches its configured threshold, a progress
 * HUD appears and an interstitial ad load is requested two seconds later.
 */
package com.brinodex.qotivation.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import codes.side.andcolorpicker.group.PickerGroup;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.bumptech.glide.Glide;
import com.brinodex.qotivation.R;
import com.brinodex.qotivation.global.GlobalAppConfiguration;
import com.brinodex.qotivation.widget.AutoResizeTextView;

import app.quote.databinding.ColorPickerBinding;
import app.quote.listeners.BaseScreenHolder;
import app.quote.listeners.BackgroundColorPickListener;
import app.quote.listeners.CreateQuoteAdListener;
import app.quote.listeners.CreateQuoteColorListener;
import app.quote.listeners.CreateQuoteLayerTabListener;
import app.quote.listeners.CreateQuoteLetterSpacingListener;
import app.quote.listeners.CreateQuoteLineSpacingListener;
import app.quote.listeners.CreateQuoteSecondColorListener;
import app.quote.listeners.CreateQuoteSecondLetterSpacingListener;
import app.quote.listeners.CreateQuoteSecondLineSpacingListener;
import app.quote.listeners.CreateQuoteShadowListener;
import app.quote.listeners.CreateQuoteTabSelectListener;
import app.quote.listeners.CreateQuoteTabVisibilityListener;
import app.quote.listeners.FilterColorPickListener;
import app.quote.listeners.PrimaryTextShadowListener;
import app.quote.listeners.PrimaryTextShadowListener2;
import app.quote.listeners.SecondaryTextShadowListener;
import app.quote.listeners.SecondaryTextShadowListener2;
import app.quote.listeners.ShadowColorPickListener;
import app.quote.listeners.ShadowOffsetSeekListener;
import app.quote.listeners.TextColorPickListener;
import app.quote.listeners.TextShadowSeekListener;
import app.quote.listeners.TextSizeSeekListener;
import app.editor.adapter.FontListAdapter;
import app.editor.adapter.ImageListAdapter;
import app.editor.adapter.OptionListAdapter;
import app.editor.adapter.ShapeListAdapter;
import app.quote.editor.callbacks.ActionListener;
import app.quote.editor.callbacks.BackgroundClickListener;
import app.quote.editor.callbacks.CategoryClickListener;
import app.quote.editor.callbacks.ImageClickListener;
import app.quote.editor.callbacks.PickerListener;
import app.quote.editor.view.StickerView;
import app.model.BackgroundItem;
import app.editor.model.CategoryItem2;
import app.quote.editor.model.FontItem;
import app.quote.editor.model.ImageItem;
import app.prefs.Prefs;
import app.rest.RestApiClient;
import app.rest.RestCallback;
import app.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for clicks, touches, list picks and sticker actions. Most
 * fields and methods are public, and the listener objects built in onCreate receive this activity
 * so they can reach them.
 */
public class CreateQuoteActivity extends BaseScreenHolder implements View.OnClickListener, PickerListener,
        ImageClickListener, CategoryClickListener, BackgroundClickListener, View.OnTouchListener, ActionListener {

    /**
     * Assigned first in onCreate and used by every method to reach views, so no method here can
     * run before onCreate has inflated it.
     */
    public ColorPickerBinding binding;
    /**
     * Holds the absolute path of the last JPEG that saveOrShareImage wrote. It is set before the
     * write is attempted, so it names the file even when the write fails.
     */
    public String savedFilePath;
    /**
     * The five tool bar entries. onCategorySelected matches their title strings, not their
     * positions, to choose a panel.
     */
    public ArrayList<CategoryItem2> toolItems = new ArrayList<>();
    public OptionListAdapter toolAdapter;
    /**
     * Backing list of imageAdapter. After onCreate or loadImageCategory, it holds the same
     * ImageItem objects as a GlobalAppConfiguration category, so selected flags set through it are
     * also set on the global items.
     */
    public ArrayList<ImageItem> imageItems = new ArrayList<>();
    /**
     * quoteFonts and authorFonts are filled in onCreate with the same FontItem objects from
     * GlobalAppConfiguration.fonts. A selected flag written through either list is therefore
     * written on those shared objects.
     */
    public ArrayList<FontItem> quoteFonts = new ArrayList<>();
    public ArrayList<FontItem> authorFonts = new ArrayList<>();
    /**
     * loadImageCategory, onImageSelected and onBackgroundSelected all reuse this field. Each call
     * replaces the reference, so later dismiss calls reach only the most recently created dialog.
     */
    public ProgressDialog progressDialog;
    /**
     * Each is expected to be "left", "center" or "right", compared without regard to case. Any
     * other value makes the update methods tint all three icons white and leave the gravity
     * unchanged.
     */
    public String quoteAlign = "", authorAlign = "";
    public String quoteColor = "#000000", authorColor = "#000000";
    public ShapeListAdapter backgroundAdapter;
    public ImageListAdapter imageAdapter;
    public FontListAdapter quoteFontAdapter;
    public FontListAdapter authorFontAdapter;
    /**
     * Set to this activity in onCreate and passed to each StickerView created in
     * handlePickedImage, so sticker actions come back here.
     */
    public ActionListener actionListener;
    public ImageLoader imageLoader;
    /**
     * Created in onCreate with the activity context. loadImageCategory uses it to fetch a
     * category's image list.
     */
    public RestApiClient quoteApi;
    public Context context;
    /**
     * Set to this activity in onCreate and given to ImageListAdapter, so thumbnail taps arrive in
     * onImageSelected.
     */
    public ImageClickListener imageClickListener;
    /**
     * Created once in onCreate. A load is requested only when a click counter hits its threshold,
     * and CreateQuoteAdListener receives this activity to react to ad events.
     */
    public InterstitialAd interstitialAd;
    /**
     * Shown right before each delayed ad load so the user sees activity during the two second
     * wait.
     */
    public KProgressHUD adProgressDialog;


    /**
     * Handles the result of the gallery picker started in onClick: request code 1005 puts the
     * picked picture behind the text as the background, and 1006 adds it as a new sticker. It is
     * called only from onActivityResult with a non-null intent. If the URI cannot be resolved to a
     * file path, the method prints the error and returns without changing anything.
     */
    @SuppressLint("NewApi")
    public final void handlePickedImage(final Intent data, final int requestCode) {
        if (requestCode == 1005) {
            Uri imageUri;
            String path;
            try {
                imageUri = data.getData();
                // The resolved path is used only as a check here; the picture itself is read from
                // the content URI below.
                path = AppUtils.PathUtils.getFilePath(this, imageUri);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            try {
                File originalFile = new File(path);
                if (path != null) {
                    // The dark overlay viewBlackLayer is reapplied at full alpha whenever a background
                    // image is shown.
                    binding.imgvBg.setVisibility(View.VISIBLE);
                    binding.viewBlackLayer.setBackgroundColor(context.getResources().getColor(R.color.image_black_layer));
                    binding.viewBlackLayer.setAlpha(1.0f);
                    // Glide loads straight from the content URI into imgvBg, so the picture is
                    // decoded off the file path lookup and scaled to the view.
                    Glide.with(this).load(imageUri).into(binding.imgvBg);
                }
            } catch (Exception e) {
                // A missing path is ignored
            }
            return;
        }
        if (requestCode == 1006) {
            String stickerPath;
            try {
                // Unlike the background case, the sticker is read through the resolved file path,
                // so a URI that resolves to no path adds no sticker.
                stickerPath = AppUtils.PathUtils.getFilePath(this, data.getData());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            try {
                File stickerFile = new File(stickerPath);
                if (stickerPath != null) {
                    // A new StickerView is created for each pick. All of them go into flAddImage,
                    // which saveOrShareImage later walks, expecting only StickerViews.
                    final StickerView stickerView = new StickerView(this.context, this.actionListener);
                    this.imageLoader.loadImage("file://" + stickerFile, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                            // The sticker is added to the canvas only inside the completion
                            // callback, so a failed decode adds nothing and no empty sticker
                            // appears.
                            stickerView.setImageBitmap(loadedImage);
                            binding.flAddImage.addView(stickerView);
                        }
                    });
                }
            } catch (Exception e) {
                // A missing path is ignored
            }
        }
    }


    /**
     * Fetches the image list for category index dataId from the server, stores it in that
     * category's cache and shows it in rvImage. onCategorySelected calls it for index 0 when that
     * category has no cached images yet.
     */
    public final void loadImageCategory(int dataId) {
        imageItems = new ArrayList<>();
        // imageItems was just replaced by an empty list, so this check always passes and a
        // progress dialog is always created before the request.
        if (imageItems.size() == 0) {
            progressDialog = AppUtils.createProgressDialog(context);
        }

        // dataId must be a valid index into GlobalAppConfiguration.imageCategories, or get throws
        // before any request is made.
        String categoryId = GlobalAppConfiguration.imageCategories.get(dataId).id;
        try {
            quoteApi.fetchCategoryImages(new RestCallback() {
                @Override
                public void onSuccess(JSONObject resp) {
                    try {
                        // Only a response whose "type" equals this exact string fills the list.
                        // Any other value leaves imageItems empty and the adapter unchanged, and
                        // still dismisses the dialog.
                        if (resp.getString("type").equals("sucess")) {
                            JSONArray dataList = resp.getJSONArray("images");
                            for (int i = 0; i < dataList.length(); i++) {
                                // Each array entry must have "thumbnail" and "full" keys. A
                                // missing key throws JSONException, which dismisses the dialog and
                                // shows the exception text in a toast; entries added before the
                                // bad one stay in imageItems.
                                imageItems.add(new ImageItem("", dataList.getJSONObject(i).getString("thumbnail"), dataList.getJSONObject(i).getString("full"), false));
                            }

                            // Caching the list on the category makes its images non-null, so the
                            // next visit to the background tool in onCategorySelected skips the
                            // fetch.
                            GlobalAppConfiguration.imageCategories.get(dataId).images = imageItems;
                            // The adapter is built on the cached list, which is the same object as
                            // imageItems, so later flag changes through imageItems show in this
                            // adapter.
                            imageAdapter = new ImageListAdapter(context, GlobalAppConfiguration.imageCategories.get(dataId).images, imageClickListener);
                            binding.rvImage.setAdapter(imageAdapter);
                        }

                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(context, e.toString(),
                                Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(String error) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            }, categoryId, "0");
        } catch (Exception e) {
            e.printStackTrace();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and attached only by setContentView at the end of
        // onCreate, so views can be configured before they are shown.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_create_quote, null, false);
        context = CreateQuoteActivity.this;
        AppUtils.applyHeaderStatusBar(CreateQuoteActivity.this);
        imageLoader = ImageLoader.getInstance();
        // Initialises the shared ImageLoader singleton, which handlePickedImage, onImageSelected
        // and onBackgroundSelected use without initialising it again.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        quoteApi = new RestApiClient(context);

        actionListener = this;
        imageClickListener = this;

        binding.viewBlackLayer.setBackgroundColor(context.getResources().getColor(R.color.image_black_layer));
        binding.viewBlackLayer.setAlpha(1.0f);

        // All five panels are hidden and then only the add-text panel is shown, matching the first
        // tool entry, which is created as selected.
        hideAllPanels();
        binding.llAddQuoteAndAuthor.setVisibility(View.VISIBLE);

        // Asks for storage access at start if it is missing. The add-picture buttons in onClick
        // check again and ask again when they are tapped.
        if (!AppUtils.hasStoragePermissions(context)) {
            requestStoragePermission();
        }

        try {
            // Both boxes start left aligned; the update calls apply the gravity and tint the left
            // icons with the theme colour.
            quoteAlign = "left";
            authorAlign = "left";

            updateQuoteAlignment();
            updateAuthorAlignment();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Position and title differ after the second entry: positions 0 to 4 carry titles "0",
        // "1", "4", "2", "3". onCategorySelected picks the panel by title, so position 2 opens the
        // author effects panel.
        toolItems.add(new CategoryItem2("0", R.drawable.ic_rate_us, true));
        toolItems.add(new CategoryItem2("1", R.drawable.ic_text, false));
        toolItems.add(new CategoryItem2("4", R.drawable.writer, false));
        toolItems.add(new CategoryItem2("2", R.drawable.ic_image, false));
        toolItems.add(new CategoryItem2("3", R.drawable.ic_if_filter, false));

        toolAdapter = new OptionListAdapter(context, toolItems, this);
        // The five columns fit the five tools in one row.
        binding.rvOption.setLayoutManager(new GridLayoutManager(CreateQuoteActivity.this, 5));
        binding.rvOption.setAdapter(toolAdapter);

        // Both text effect tab strips get the same four tabs in the same order, but separate
        // listeners are attached to them further down.
        binding.tabTextEffectMenuQuote.addTab(binding.tabTextEffectMenuQuote.newTab().setText("Font"));
        binding.tabTextEffectMenuQuote.addTab(binding.tabTextEffectMenuQuote.newTab().setText("Style & Size"));
        binding.tabTextEffectMenuQuote.addTab(binding.tabTextEffectMenuQuote.newTab().setText("Color"));
        binding.tabTextEffectMenuQuote.addTab(binding.tabTextEffectMenuQuote.newTab().setText("Shadow"));

        binding.tabTextEffectMenuAuthor.addTab(binding.tabTextEffectMenuAuthor.newTab().setText("Font"));
        binding.tabTextEffectMenuAuthor.addTab(binding.tabTextEffectMenuAuthor.newTab().setText("Style & Size"));
        binding.tabTextEffectMenuAuthor.addTab(binding.tabTextEffectMenuAuthor.newTab().setText("Color"));
        binding.tabTextEffectMenuAuthor.addTab(binding.tabTextEffectMenuAuthor.newTab().setText("Shadow"));

        // Adds one tab per image category, in list order. A category whose name cannot be read is
        // skipped with a printed error, while the loop continues.
        for (int i = 0; i < GlobalAppConfiguration.imageCategories.size(); i++) {
            try {
                binding.tabImageCategory.addTab(binding.tabImageCategory.newTab().setText(GlobalAppConfiguration.imageCategories.get(i).name));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // A null or empty imageCategories throws here and the exception is swallowed. imageItems then
            // stays empty.
            if (GlobalAppConfiguration.imageCategories.get(0).images != null) {
                // The copy is a new list, but it holds the same ImageItem objects as the cached
                // category.
                imageItems = new ArrayList<>();
                imageItems.addAll(GlobalAppConfiguration.imageCategories.get(0).images);
                imageAdapter = new ImageListAdapter(context, imageItems, imageClickListener);
                binding.rvImage.setAdapter(imageAdapter);
            }
        } catch (Exception e) {
        }
        // The adapter is built again whatever happened in the try block, so rvImage shows whatever
        // imageItems holds now: the first category's copy, or an empty list.
        imageAdapter = new ImageListAdapter(context, imageItems, CreateQuoteActivity.this);
        AppUtils.setRecyclerOrientation(context, binding.rvImage, true);
        binding.rvImage.setAdapter(imageAdapter);

        // Every shared font starts unselected, and each FontItem object goes into both the quote
        // list and the author list.
        for (FontItem fontItem : GlobalAppConfiguration.fonts) {
            fontItem.selected = false;
            quoteFonts.add(fontItem);
            authorFonts.add(fontItem);

        }
        // Each font adapter gets the current text of its box and a flag that tells the quote list
        // (true) from the author list (false).
        quoteFontAdapter = new FontListAdapter(context, quoteFonts, this, binding.txtQuote.getText().toString(), true);
        AppUtils.setRecyclerOrientation(context, binding.rvFontQuote, true);
        binding.rvFontQuote.setAdapter(quoteFontAdapter);
        binding.llFontQuote.setVisibility(View.VISIBLE);

        authorFontAdapter = new FontListAdapter(context, authorFonts, this, binding.txtAuther.getText().toString(), false);
        AppUtils.setRecyclerOrientation(context, binding.rvFontAuthor, true);
        binding.rvFontAuthor.setAdapter(authorFontAdapter);
        binding.llFontAuthor.setVisibility(View.VISIBLE);

        // The shape adapter uses the global shapes list directly, with no copy, so
        // onBackgroundSelected changes flags on the global items.
        backgroundAdapter = new ShapeListAdapter(context, GlobalAppConfiguration.shapes, this);
        AppUtils.setRecyclerOrientation(context, binding.rvShape, true);
        binding.rvShape.setAdapter(backgroundAdapter);

        /* Full screen ad */
        interstitialAd = new InterstitialAd(context);
        // The ad unit id is read from a string resource. No ad is loaded here; loads happen only
        // when a click counter reaches its threshold.
        interstitialAd.setAdUnitId(context.getString(R.string.indust_id));

        /* Progress Dialog */
        adProgressDialog = new KProgressHUD(context);
        adProgressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        adProgressDialog.setDimAmount(0.6f);
        adProgressDialog.setLabel("Showing Ad...");

        interstitialAd.setAdListener(new CreateQuoteAdListener(CreateQuoteActivity.this));

        // Sets the default quote text, then fits its size to the box. A text box and its rotate
        // and zoom handles all route touches to onTouch.
        binding.txtQuote.setText("Problems are\nnot stop signs,\nthey are guidelines.");
        binding.txtQuote.adjustTextSize();
        binding.txtQuote.setOnTouchListener(this);
        binding.imgvQuoteRotate.setOnTouchListener(this);
        binding.imgvQuoteZoom.setOnTouchListener(this);

        // The gesture detectors are used in onTouch only for the two text views, before any drag
        // handling, so taps and double taps are caught first.
        quoteGestureDetector = new GestureDetector(CreateQuoteActivity.this, new QuoteGestureListener());
        binding.txtAuther.setOnTouchListener(this);
        binding.imgvAuthorRotate.setOnTouchListener(this);
        binding.imgvAuthorZoom.setOnTouchListener(this);

        authorGestureDetector = new GestureDetector(CreateQuoteActivity.this, new AuthorGestureListener());

        binding.imgvBack.setOnClickListener(this);
        binding.imgvSave.setOnClickListener(this);
        binding.imgvShare.setOnClickListener(this);

        binding.imgvAlignmentLeftQuote.setOnClickListener(this);
        binding.imgvAlignmentCenterQuote.setOnClickListener(this);
        binding.imgvAlignmentRightQuote.setOnClickListener(this);

        binding.imgvAlignmentLeftAuthor.setOnClickListener(this);
        binding.imgvAlignmentCenterAuthor.setOnClickListener(this);
        binding.imgvAlignmentRightAuthor.setOnClickListener(this);

        binding.txtImageBg.setOnClickListener(this);
        binding.txtColorBg.setOnClickListener(this);

        binding.txtAddQuote.setOnClickListener(this);
        binding.txtAddAuthor.setOnClickListener(this);
        binding.txtAddBackgroundImage.setOnClickListener(this);

        binding.txtOtherImage.setOnClickListener(this);

        // The quote and author effect tabs use two different listener classes, each built with
        // this activity.
        binding.tabTextEffectMenuQuote.setOnTabSelectedListener(new CreateQuoteTabVisibilityListener(CreateQuoteActivity.this));
        binding.tabTextEffectMenuAuthor.setOnTabSelectedListener(new CreateQuoteLayerTabListener(CreateQuoteActivity.this));

        // The four pickers are registered in one group so they edit one colour together, and a
        // single listener receives the changes.
        PickerGroup quoteColorGroup = new PickerGroup<>();
        quoteColorGroup.registerPicker(binding.cpMainQuote);
        quoteColorGroup.registerPicker(binding.cpLightQuote);
        quoteColorGroup.registerPicker(binding.cpSaturationQuote);
        quoteColorGroup.registerPicker(binding.cpAlphaQuote);
        quoteColorGroup.addListener(new CreateQuoteColorListener(CreateQuoteActivity.this));

        PickerGroup authorColorGroup = new PickerGroup<>();
        authorColorGroup.registerPicker(binding.cpMainAuthor);
        authorColorGroup.registerPicker(binding.cpLightAuthor);
        authorColorGroup.registerPicker(binding.cpSaturationAuthor);
        authorColorGroup.registerPicker(binding.cpAlphaAuthor);
        authorColorGroup.addListener(new CreateQuoteSecondColorListener(CreateQuoteActivity.this));

        // Each seek bar gets its own listener object built with this activity; the listener class,
        // not the bar's id, decides what a change does.
        binding.sbTextLineSpacingQuote.setOnSeekBarChangeListener(new CreateQuoteLineSpacingListener(CreateQuoteActivity.this));
        binding.sbTextLineSpacingAuthor.setOnSeekBarChangeListener(new CreateQuoteSecondLineSpacingListener(CreateQuoteActivity.this));

        binding.sbTextCharacterSpacingQuote.setOnSeekBarChangeListener(new CreateQuoteLetterSpacingListener(CreateQuoteActivity.this));
        binding.sbTextCharacterSpacingAuthor.setOnSeekBarChangeListener(new CreateQuoteSecondLetterSpacingListener(CreateQuoteActivity.this));

        binding.sbShadowBlurQuote.setOnSeekBarChangeListener(new CreateQuoteShadowListener(CreateQuoteActivity.this));

        binding.sbShadowBlurAuthor.setOnSeekBarChangeListener(new PrimaryTextShadowListener(CreateQuoteActivity.this));
        binding.sbShadowHorizontalQuote.setOnSeekBarChangeListener(new SecondaryTextShadowListener(CreateQuoteActivity.this));

        binding.sbShadowHorizontalAuthor.setOnSeekBarChangeListener(new PrimaryTextShadowListener2(CreateQuoteActivity.this));
        binding.sbShadowVerticalQuote.setOnSeekBarChangeListener(new SecondaryTextShadowListener2(CreateQuoteActivity.this));

        binding.sbShadowVerticalAuthor.setOnSeekBarChangeListener(new TextShadowSeekListener(CreateQuoteActivity.this));

        PickerGroup quoteShadowColorGroup = new PickerGroup<>();
        quoteShadowColorGroup.registerPicker(binding.cpShadowColorQuote);
        quoteShadowColorGroup.addListener(new TextColorPickListener(CreateQuoteActivity.this));

        PickerGroup authorShadowColorGroup = new PickerGroup<>();
        authorShadowColorGroup.registerPicker(binding.cpShadowColorAuthor);
        authorShadowColorGroup.addListener(new ShadowColorPickListener(CreateQuoteActivity.this));

        // The quote size bar starts at the quote's current text size in pixels, truncated to an
        // int.
        binding.sbTextSizeQuote.setProgress((int) binding.txtQuote.getTextSize());
        binding.sbTextSizeQuote.setOnSeekBarChangeListener(new TextSizeSeekListener(CreateQuoteActivity.this));

        // The author size is set through the same dimension table the helper below uses, and the
        // author size bar is then given its own start value.
        setTextSizeSdp(binding.txtAuther, 12);
        binding.sbTextSizeAuthor.setProgress(4);
        binding.sbTextSizeAuthor.setOnSeekBarChangeListener(new ShadowOffsetSeekListener(CreateQuoteActivity.this));

        // The background colour group and the shape colour group each bundle three pickers behind
        // one listener.
        PickerGroup backgroundColorGroup = new PickerGroup<>();
        backgroundColorGroup.registerPicker(binding.cpBackgroundMain);
        backgroundColorGroup.registerPicker(binding.cpBackgroundLight);
        backgroundColorGroup.registerPicker(binding.cpBackgroundAlpha);
        backgroundColorGroup.addListener(new BackgroundColorPickListener(CreateQuoteActivity.this));

        PickerGroup shapeColorGroup = new PickerGroup<>();
        shapeColorGroup.registerPicker(binding.cpShapeColor);
        shapeColorGroup.registerPicker(binding.cpShapeLight);
        shapeColorGroup.registerPicker(binding.cpShapeAlpha);
        shapeColorGroup.addListener(new FilterColorPickListener(CreateQuoteActivity.this));

        binding.tabImageCategory.setOnTabSelectedListener(new CreateQuoteTabSelectListener(CreateQuoteActivity.this));
        // Only now does the fully wired view tree become the content of the activity.
        setContentView(binding.getRoot());
    }


    /**
     * Only values from 5 to 36 change the size. Any other value leaves it as it is. The unit is
     * pixels, which matches getDimension, since it already returns pixels.
     */
    public void setTextSizeSdp(final TextView editText, int i) {
        // Each value reads its own dimension resource, so the pixel size per step comes from those
        // resource definitions and may differ between screens.
        if (i == 5) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._5sdp));
        } else if (i == 6) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._6sdp));
        } else if (i == 7) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._7sdp));
        } else if (i == 8) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._8sdp));
        } else if (i == 9) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._9sdp));
        } else if (i == 10) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._10sdp));
        } else if (i == 11) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._11sdp));
        } else if (i == 12) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sdp));
        } else if (i == 13) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._13sdp));
        } else if (i == 14) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sdp));
        } else if (i == 15) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._15sdp));
        } else if (i == 16) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._16sdp));
        } else if (i == 17) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._17sdp));
        } else if (i == 18) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._18sdp));
        } else if (i == 19) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._19sdp));
        } else if (i == 20) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._20sdp));
        } else if (i == 21) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._21sdp));
        } else if (i == 22) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._22sdp));
        } else if (i == 23) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._23sdp));
        } else if (i == 24) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._24sdp));
        } else if (i == 25) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._25sdp));
        } else if (i == 26) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._26sdp));
        } else if (i == 27) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._27sdp));
        } else if (i == 28) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._28sdp));
        } else if (i == 29) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._29sdp));
        } else if (i == 30) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._30sdp));
        } else if (i == 31) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._31sdp));
        } else if (i == 32) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._32sdp));
        } else if (i == 33) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._33sdp));
        } else if (i == 34) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._34sdp));
        } else if (i == 35) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._35sdp));
        } else if (i == 36) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._36sdp));
        }
    }


    /**
     * Hides all five tool panels. onCreate and onCategorySelected call it before making exactly
     * one panel visible.
     */
    public void hideAllPanels() {
        binding.llAddQuoteAndAuthor.setVisibility(View.GONE);
        binding.llTextEffectQuote.setVisibility(View.GONE);
        binding.llTextEffectAuthor.setVisibility(View.GONE);
        binding.llBackground.setVisibility(View.GONE);
        binding.llStyle.setVisibility(View.GONE);
    }

    /**
     * The request is asynchronous. The click handlers that call it do not repeat their action
     * afterwards, so the user must tap again once access is granted.
     */
    public final void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, AppUtils.STORAGE_PERMISSIONS, AppUtils.STORAGE_PERMISSION_REQUEST);
    }

    @Override
    public void onImageSelected(int dataId) {
        for (ImageItem imageItem : imageItems) {
            imageItem.selected = false;
        }

        imageItems.get(dataId).selected = true;

        // A dialog is created before the load starts; both callbacks close it once the picture
        // arrives or fails.
        progressDialog = AppUtils.createProgressDialog(context);
        ImageLoader.getInstance().loadImage(imageItems.get(dataId).imageUrl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Showing a picture brings back the dark overlay at full alpha, the same as the
                // gallery path in handlePickedImage.
                binding.imgvBg.setVisibility(View.VISIBLE);
                binding.viewBlackLayer.setBackgroundColor(context.getResources().getColor(R.color.image_black_layer));
                binding.viewBlackLayer.setAlpha(1.0f);

                binding.imgvBg.setImageBitmap(loadedImage);

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                progressDialog.dismiss();
            }
        });

        for (ImageItem imageItem : imageItems) {
            imageItem.selected = false;
        }

        imageItems.get(dataId).selected = true;

        // Redraws the list so the selected flag on the tapped item is shown.
        imageAdapter.notifyDataSetChanged();

        // Counting only goes on while interstitialAdSwitch is "1". Otherwise each click resets the counter
        // to 1. When the counter reaches galleryOpenCount exactly, it goes back to 0, the HUD shows at
        // once, and the interstitial load is requested 2 s later. With galleryOpenCount 5 the ad comes on
        // every fifth click. A galleryOpenCount of 1 or less is never reached, because the increment path
        // first stores 2.
        if (Prefs.getValue(context, "IMAGE_CLICK_COUNT") == null || !GlobalAppConfiguration.interstitialAdSwitch.equals("1")) {
            Prefs.putValue(context, "IMAGE_CLICK_COUNT", 1);
        } else {
            Prefs.putValue(context, "IMAGE_CLICK_COUNT", (Integer.parseInt(
                    Prefs.getValue(context, "IMAGE_CLICK_COUNT").toString()) + 1));

            // The counter is read back after the increment, so the comparison sees the new value.
            if (Integer.parseInt(Prefs.getValue(context, "IMAGE_CLICK_COUNT").toString()) == GlobalAppConfiguration.galleryOpenCount) {
                Prefs.putValue(context, "IMAGE_CLICK_COUNT", 0);

                adProgressDialog.show();
                Handler handler = new Handler();
                // The Handler is created on the UI thread, so the ad load runs there two seconds
                // after the HUD appears.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        interstitialAd.loadAd(new AdRequest.Builder()
                                .build());
                    }
                }, 2000);
            }
        }
    }

    @Override
    public void onBackgroundSelected(int dataId) {
        // The flags are cleared and set on the global items, so the selection is still there when
        // the list is shown again.
        for (BackgroundItem backgroundItem : GlobalAppConfiguration.shapes) {
            backgroundItem.selected = false;
        }

        GlobalAppConfiguration.shapes.get(dataId).selected = true;
        backgroundAdapter.notifyDataSetChanged();

        progressDialog = AppUtils.createProgressDialog(context);
        ImageLoader.getInstance().loadImage(GlobalAppConfiguration.shapes.get(dataId).image, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                binding.imgvShape.setImageBitmap(loadedImage);

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onFontSelected(int dataId, boolean isQuoteText) {
        if (isQuoteText) {

            // Clears the selected flags on the shared FontItem objects and then sets one, so
            // exactly one font is flagged afterwards across both lists.
            for (FontItem font : quoteFonts) {
                font.selected = false;
            }

            quoteFonts.get(dataId).selected = true;
            quoteFontAdapter.notifyDataSetChanged();
            binding.txtQuote.setTypeface(quoteFonts.get(dataId).typeface);
        } else {

            for (FontItem font : authorFonts) {
                font.selected = false;
            }

            authorFonts.get(dataId).selected = true;
            authorFontAdapter.notifyDataSetChanged();
            binding.txtAuther.setTypeface(authorFonts.get(dataId).typeface);
        }

        // The font clicks use the same counting rule as the image clicks, but the threshold is
        // fontsOpenCount.
        if (Prefs.getValue(context, "FONT_CLICK_COUNT") == null || !GlobalAppConfiguration.interstitialAdSwitch.equals("1")) {
            Prefs.putValue(context, "FONT_CLICK_COUNT", 1);
        } else {
            Prefs.putValue(context, "FONT_CLICK_COUNT", (Integer.parseInt(
                    Prefs.getValue(context, "FONT_CLICK_COUNT").toString()) + 1));

            if (Integer.parseInt(Prefs.getValue(context, "FONT_CLICK_COUNT").toString()) == GlobalAppConfiguration.fontsOpenCount) {
                Prefs.putValue(context, "FONT_CLICK_COUNT", 0);

                adProgressDialog.show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        interstitialAd.loadAd(new AdRequest.Builder()
                                .build());
                    }
                }, 2000);
            }
        }
    }

    @Override
    public void onCategorySelected(int dataId) {
        hideAllPanels();

        for (CategoryItem2 toolItem : toolItems) {
            toolItem.selected = false;
        }

        toolItems.get(dataId).selected = true;
        // Redraws the tool bar so only the tapped tool is highlighted.
        toolAdapter.notifyDataSetChanged();

        if (toolItems.get(dataId).title.equals("0")) {
            binding.llAddQuoteAndAuthor.setVisibility(View.VISIBLE);
        } else if (toolItems.get(dataId).title.equals("1")) {
            binding.llTextEffectQuote.setVisibility(View.VISIBLE);
        } else if (toolItems.get(dataId).title.equals("4")) {
            binding.llTextEffectAuthor.setVisibility(View.VISIBLE);
        } else if (toolItems.get(dataId).title.equals("2")) {
            binding.llBackground.setVisibility(View.VISIBLE);
            // imageCategories must hold at least one entry here. Only the first category is fetched on
            // demand.
            if (GlobalAppConfiguration.imageCategories != null) {
                if (GlobalAppConfiguration.imageCategories.get(0).images == null) {
                    loadImageCategory(0);
                } else {
                    // Images are already cached, so the list is only redrawn to show the current
                    // selected flags.
                    imageAdapter.notifyDataSetChanged();
                }
            }
        } else if (toolItems.get(dataId).title.equals("3")) {
            binding.llStyle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {

        // The selected flags are cleared because the ImageItem objects are shared with
        // GlobalAppConfiguration.imageCategories and would otherwise keep their state.
        for (ImageItem imageItem : imageItems) {
            imageItem.selected = false;
        }
        // super.onBackPressed is not called, so leaving the screen depends on
        // AppUtils.finishWithSlideLeft.
        AppUtils.finishWithSlideLeft(context);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.imgvBack) {
            onBackPressed();
        } else if (v == binding.imgvAlignmentLeftQuote) {
            quoteAlign = "left";
            updateQuoteAlignment();
        } else if (v == binding.imgvAlignmentCenterQuote) {
            quoteAlign = "center";
            updateQuoteAlignment();
        } else if (v == binding.imgvAlignmentRightQuote) {
            quoteAlign = "right";
            updateQuoteAlignment();
        } else if (v == binding.imgvAlignmentLeftAuthor) {
            authorAlign = "left";
            updateAuthorAlignment();
        } else if (v == binding.imgvAlignmentCenterAuthor) {
            authorAlign = "center";
            updateAuthorAlignment();
        } else if (v == binding.imgvAlignmentRightAuthor) {
            authorAlign = "right";
            updateAuthorAlignment();
        } else if (v == binding.txtImageBg) {
            // The image and colour tabs hide both lists and then show one, and the two tab labels
            // swap between theme colour and white.
            binding.llImageList.setVisibility(View.GONE);
            binding.llBackgroundColor.setVisibility(View.GONE);

            binding.txtImageBg.setTextColor(context.getResources().getColor(R.color.theme));
            binding.txtColorBg.setTextColor(context.getResources().getColor(R.color.white_font));

            binding.llImageList.setVisibility(View.VISIBLE);
        } else if (v == binding.txtColorBg) {
            binding.llImageList.setVisibility(View.GONE);
            binding.llBackgroundColor.setVisibility(View.GONE);

            binding.txtImageBg.setTextColor(context.getResources().getColor(R.color.white_font));
            binding.txtColorBg.setTextColor(context.getResources().getColor(R.color.theme));

            binding.llBackgroundColor.setVisibility(View.VISIBLE);
        } else if (v == binding.imgvShare) {

            // A missing counter starts at 0, so the first share stores 1. The ad path runs only on
            // the exact count shareImageClickCount. If interstitialAdSwitch is not "1" at that count, the counter is
            // not reset, keeps rising past shareImageClickCount and does not match again.
            if (Prefs.getValue(context, "SHARE_COUNT") == null) {
                Prefs.putValue(context, "SHARE_COUNT", 0);
            }

            Prefs.putValue(context, "SHARE_COUNT", (Integer.parseInt(
                    Prefs.getValue(context, "SHARE_COUNT").toString()) + 1));

            if (Integer.parseInt(Prefs.getValue(context, "SHARE_COUNT").toString()) == GlobalAppConfiguration.shareImageClickCount) {
                if (GlobalAppConfiguration.interstitialAdSwitch.equals("1")) {
                    Prefs.putValue(context, "SHARE_COUNT", 0);

                    adProgressDialog.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            // On the ad path, the share runs inside the delayed task, two seconds
                            // after the HUD appears, and the ad load is requested right after the
                            // chooser is started.
                            saveOrShareImage(false);
                            interstitialAd.loadAd(new AdRequest.Builder()
                                    .build());
                        }
                    }, 2000);
                } else {
                    saveOrShareImage(false);
                }

            } else {
                saveOrShareImage(false);
            }
        } else if (v == binding.imgvSave) {

            // Downloads follow the same counting as shares, but the threshold is downloadImageClickCount.
            if (Prefs.getValue(context, "DOWNLOAD_COUNT") == null) {
                Prefs.putValue(context, "DOWNLOAD_COUNT", 0);
            }

            Prefs.putValue(context, "DOWNLOAD_COUNT", (Integer.parseInt(
                    Prefs.getValue(context, "DOWNLOAD_COUNT").toString()) + 1));

            if (Integer.parseInt(Prefs.getValue(context, "DOWNLOAD_COUNT").toString()) == GlobalAppConfiguration.downloadImageClickCount) {
                if (GlobalAppConfiguration.interstitialAdSwitch.equals("1")) {
                    Prefs.putValue(context, "DOWNLOAD_COUNT", 0);

                    adProgressDialog.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            // On the ad path the save is delayed two seconds as well, so the
                            // success toast comes after the HUD appears.
                            saveOrShareImage(true);
                            interstitialAd.loadAd(new AdRequest.Builder()
                                    .build());
                        }
                    }, 2000);
                } else {
                    saveOrShareImage(true);
                }

            } else {
                saveOrShareImage(true);
            }
        } else if (v == binding.txtAddQuote) {
            // The same dialog serves both boxes; the flag decides which text it edits.
            showTextEditDialog(true);
        } else if (v == binding.txtAddAuthor) {
            showTextEditDialog(false);
        } else if (v == binding.txtAddBackgroundImage) {
            // Request code 1005 makes the picked picture the background in handlePickedImage; the
            // other picker below uses 1006 to add a sticker.
            if (AppUtils.hasStoragePermissions(context)) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // The result arrives in onActivityResult, which passes a non-null intent to
                // handlePickedImage along with this code.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1005);
            } else {
                requestStoragePermission();
            }
        } else if (v == binding.txtOtherImage) {
            if (AppUtils.hasStoragePermissions(context)) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1006);
            } else {
                requestStoragePermission();
            }
        }
    }

    /**
     * Renders llMainQuote to a bitmap, crops it to the non-transparent content, writes it as a
     * JPEG at quality 100 into a Qotivation folder on external storage, registers it with the
     * media store, and then shows a toast when isSave is true or opens a share chooser otherwise.
     */
    public void saveOrShareImage(boolean isSave) {

        // Every child of flAddImage is cast to StickerView. Only StickerViews may be added to
        // this container.
        for (int childCount = 0; childCount < binding.flAddImage.getChildCount(); childCount++) {
            ((StickerView) binding.flAddImage.getChildAt(childCount)).setControlItemsHidden(true);
        }

        // The alignment guides and both text handles are hidden before the snapshot so they are
        // not in the image. They are not restored afterwards; a single tap on a text box brings
        // its handles back.
        binding.viewX.setVisibility(View.GONE);
        binding.viewY.setVisibility(View.GONE);

        toggleQuoteControls(false);
        toggleAuthorControls(false);

        // getDrawingCache returns the rendered view only while the cache is enabled, so the copy
        // is taken before it is disabled again.
        binding.llMainQuote.setDrawingCacheEnabled(true);
        Bitmap fullImage = Bitmap.createBitmap(binding.llMainQuote.getDrawingCache());
        fullImage.setConfig(Bitmap.Config.ARGB_8888);
        binding.llMainQuote.setDrawingCacheEnabled(false);

        int h = fullImage.getHeight();
        int w = fullImage.getWidth();

        // right and bottom hold the distance from the far edge, not a coordinate. A bitmap 1000
        // wide whose opaque columns run from 10 to 989 gives left = 10 and right = 1000 - 989 - 1 =
        // 10, so the crop width is 1000 - 10 - 10 = 980. If every pixel is transparent, the bounds
        // stay at w and h, the width and height come out negative, and createBitmap throws.
        int left = w, right = w, top = h, bottom = h;
        // Find the bounds of the non-transparent content
        for (int i = 0; i < w; i++) {
            for (int j = 0; j < h; j++) {
                int pixel = fullImage.getPixel(i, j);
                // Color.TRANSPARENT is 0, so only pixels whose four channels are all zero count as
                // empty. A pixel with alpha 0 but nonzero colour bits still counts as content.
                if (pixel != Color.TRANSPARENT) {
                    if (i < left)
                        left = i;
                    if (w - i - 1 < right)
                        right = w - i - 1;
                    if (j < top)
                        top = j;
                    if (h - j - 1 < bottom)
                        bottom = h - j - 1;
                }
            }
        }

        Bitmap imageBitmap = Bitmap.createBitmap(fullImage,  // Source
                left,         // X start pixel
                top,        // Y start pixel
                w - left - right,    // Dest width
                h - top - bottom   // Dest height
        );
        // The folder is created if missing. mkdirs fails quietly, in which case the write below
        // throws IOException and the method returns after a toast.
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String fileName = "";
        String myDirSdCard = root + "/Qotivation";
        File myNewDir = new File(myDirSdCard);
        myNewDir.mkdirs();
        // The name has a precision of one second, so two saves in the same second produce the same
        // name and the second write replaces the first file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        fileName = timeStamp + ".jpeg";
        File imageFile = new File(myNewDir, fileName);
        // fileUri and savedFilePath rebuild the same path as imageFile from the storage root, so
        // all three point at the same file.
        String fileUri = "file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/Qotivation/" + fileName;
        this.savedFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Qotivation/" + fileName;
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // The scan broadcast and the MediaStore row make the new file visible to gallery apps;
            // the row carries the file path and the JPEG MIME type.
            this.context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(fileUri)));
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } catch (IOException e) {
            // The file was not written: nothing to announce or share.
            Toast.makeText(this.context, "Image could not be saved", Toast.LENGTH_SHORT).show();
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isSave) {
            Toast.makeText(this.context, "Image downloaded successfully", Toast.LENGTH_SHORT).show();
            return;
        }
        // Shares the written file through its file URI with the chooser title "Share Image".
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(fileUri));
        CreateQuoteActivity.this.startActivity(Intent.createChooser(intent, "Share Image"));
    }

    /**
     * Showing requires non-empty author text: with text, the frame and both handles appear and the
     * quote's handles are hidden, so at most one box shows handles; with no text, the whole author
     * box is hidden. Hiding uses INVISIBLE, so the handles keep their layout space, and it removes
     * the frame.
     */
    public void toggleAuthorControls(boolean isVisible) {
        if (isVisible) {
            if (binding.txtAuther.getText().length() > 0) {
                binding.rlAuthor.setVisibility(View.VISIBLE);
                binding.imgvAuthorRotate.setVisibility(View.VISIBLE);
                binding.imgvAuthorZoom.setVisibility(View.VISIBLE);
                binding.txtAuther.setBackground(context.getDrawable(R.drawable.temp_square_white));
                // The two toggle methods call each other only with false, which takes the branch
                // that calls nothing else, so they cannot recurse.
                toggleQuoteControls(false);
            } else {
                binding.rlAuthor.setVisibility(View.GONE);
            }
        } else {
            binding.imgvAuthorRotate.setVisibility(View.INVISIBLE);
            binding.imgvAuthorZoom.setVisibility(View.INVISIBLE);
            binding.txtAuther.setBackground(null);
        }
    }


    /**
     * Same rules as toggleAuthorControls, with the roles of the quote and author boxes swapped.
     */
    public void toggleQuoteControls(boolean isVisible) {
        if (isVisible) {
            if (binding.txtQuote.getText().length() > 0) {
                binding.rlQuote.setVisibility(View.VISIBLE);
                binding.imgvQuoteRotate.setVisibility(View.VISIBLE);
                binding.imgvQuoteZoom.setVisibility(View.VISIBLE);
                binding.txtQuote.setBackground(context.getDrawable(R.drawable.temp_square_white));
                toggleAuthorControls(false);
            } else {
                binding.rlQuote.setVisibility(View.GONE);
            }
        } else {
            binding.imgvQuoteRotate.setVisibility(View.INVISIBLE);
            binding.imgvQuoteZoom.setVisibility(View.INVISIBLE);
            binding.txtQuote.setBackground(null);
        }
    }

    /**
     * All three author icons are first tinted white, then only the matching one gets the theme
     * colour. Left and right keep vertical centring; center uses Gravity.CENTER for both axes.
     */
    public final void updateAuthorAlignment() {
        binding.imgvAlignmentRightAuthor.setColorFilter(context.getResources().getColor(R.color.white_image));
        binding.imgvAlignmentLeftAuthor.setColorFilter(context.getResources().getColor(R.color.white_image));
        binding.imgvAlignmentCenterAuthor.setColorFilter(context.getResources().getColor(R.color.white_image));

        if (authorAlign.equalsIgnoreCase("right")) {
            binding.txtAuther.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            binding.imgvAlignmentRightAuthor.setColorFilter(context.getResources().getColor(R.color.theme));
        } else if (authorAlign.equalsIgnoreCase("left")) {
            binding.txtAuther.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            binding.imgvAlignmentLeftAuthor.setColorFilter(context.getResources().getColor(R.color.theme));
        } else if (authorAlign.equalsIgnoreCase("center")) {
            binding.txtAuther.setGravity(Gravity.CENTER);
            binding.imgvAlignmentCenterAuthor.setColorFilter(context.getResources().getColor(R.color.theme));
        }
    }

    /**
     * Same scheme as updateAuthorAlignment, applied to the quote box and its three icons.
     */
    public final void updateQuoteAlignment() {
        binding.imgvAlignmentRightQuote.setColorFilter(context.getResources().getColor(R.color.white_image));
        binding.imgvAlignmentLeftQuote.setColorFilter(context.getResources().getColor(R.color.white_image));
        binding.imgvAlignmentCenterQuote.setColorFilter(context.getResources().getColor(R.color.white_image));

        if (quoteAlign.equalsIgnoreCase("right")) {
            binding.txtQuote.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            binding.imgvAlignmentRightQuote.setColorFilter(context.getResources().getColor(R.color.theme));
        } else if (quoteAlign.equalsIgnoreCase("left")) {
            binding.txtQuote.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            binding.imgvAlignmentLeftQuote.setColorFilter(context.getResources().getColor(R.color.theme));
        } else if (quoteAlign.equalsIgnoreCase("center")) {
            binding.txtQuote.setGravity(Gravity.CENTER);
            binding.imgvAlignmentCenterQuote.setColorFilter(context.getResources().getColor(R.color.theme));
        }
    }

    /**
     * Opens a title-less dialog on a transparent window, pre-filled with the chosen box's current
     * text. Only the OK button writes text back; closing the dialog any other way leaves the box
     * as it was.
     */
    public final void showTextEditDialog(boolean isQuoteText) {
        {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.custom_add_quote_dialog);

            TextView txtTitle = dialog.findViewById(R.id.txtTitle);
            TextView okButton = dialog.findViewById(R.id.txt_ok);
            final EditText input = dialog.findViewById(R.id.edt_quote);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable
                    (Color.TRANSPARENT));

            if (isQuoteText) {
                input.setHint("Enter Quote");
                txtTitle.setText("Quote");
                input.setText(binding.txtQuote.getText().toString());
            } else {
                input.setHint("Enter Author");
                txtTitle.setText("Author");
                input.setText(binding.txtAuther.getText().toString());
            }

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    AutoResizeTextView editText;
                    if (isQuoteText) {
                        // Setting the text makes the box visible; toggleQuoteControls(true) then
                        // shows its handles, or hides the whole box if the new text is empty.
                        binding.txtQuote.setText(input.getText().toString());
                        binding.txtQuote.setVisibility(View.VISIBLE);
                        toggleQuoteControls(true);
                        editText = binding.txtQuote;
                    } else {
                        binding.txtAuther.setText(input.getText().toString());
                        binding.txtAuther.setVisibility(View.VISIBLE);
                        toggleAuthorControls(true);
                        editText = binding.txtAuther;
                    }

                    // The size is fitted after setText, so the fit is measured on the new text.
                    editText.adjustTextSize();
                }
            });

            // A failure to show the dialog is printed, and the screen carries on without it.
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // resultCode is not checked: only the two picker request codes and a non-null intent
        // decide whether handlePickedImage runs. The result is then also passed on to the
        // superclass.
        if ((requestCode == 1005 && intent != null) || (requestCode == 1006 && intent != null)) {
            handlePickedImage(intent, requestCode);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Created in onCreate for the quote and author text views; onTouch consults them before its
     * drag code.
     */
    public GestureDetector quoteGestureDetector;
    public GestureDetector authorGestureDetector;
    /**
     * Finger position minus the box's margin, captured at ACTION_DOWN, so each move can place the
     * margin where the finger keeps the same point of the box under it.
     */
    public int dragOffsetX, dragOffsetY;
    public int authorDragOffsetX, authorDragOffsetY;
    /**
     * The box size and the finger's raw position captured when a zoom handle is pressed; each move
     * adds the finger's travel to that starting size.
     */
    public int quoteWidth = 0, quoteHeight = 0, quoteResizeStartX = 0, quoteResizeStartY = 0;
    public int authorWidth = 0, authorHeight = 0, authorResizeStartX = 0, authorResizeStartY = 0;
    /**
     * Read once from llQuote on the first touch. While still 0, for example before layout, they
     * are read again on the next touch; once nonzero they are not refreshed.
     */
    public int containerWidth = 0, containerHeight = 0;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (containerWidth == 0) {
            containerWidth = binding.llQuote.getWidth();
            containerHeight = binding.llQuote.getHeight();
        }
        if (view == binding.imgvQuoteZoom) {
            // Raw screen coordinates are used, so the deltas do not change when the box moves
            // under the finger.
            int X = (int) event.getRawX();
            int Y = (int) event.getRawY();

            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    quoteWidth = binding.rlQuote.getWidth();
                    quoteHeight = binding.rlQuote.getHeight();

                    quoteResizeStartX = X;
                    quoteResizeStartY = Y;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    break;
                case MotionEvent.ACTION_UP:
                    // When the finger lifts, the measured size is written into the layout params
                    // so the box keeps the size the user saw.
                    binding.rlQuote.getLayoutParams().width = binding.rlQuote.getWidth();
                    binding.rlQuote.getLayoutParams().height = binding.rlQuote.getHeight();
                    break;
                case MotionEvent.ACTION_MOVE:
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.rlQuote.getLayoutParams();

                    // Width is start width plus finger travel, accepted only if the box's right
                    // edge stays inside the container. Example: width 300 at down, finger from raw
                    // X 500 to 560 gives 360, kept if 360 plus leftMargin is under containerWidth;
                    // otherwise the old width stays.
                    if ((X - quoteResizeStartX + quoteWidth) + layoutParams.leftMargin < containerWidth) {
                        layoutParams.width = X - quoteResizeStartX + quoteWidth;
                    }

                    if ((Y - quoteResizeStartY + quoteHeight) + layoutParams.topMargin < containerHeight) {
                        layoutParams.height = Y - quoteResizeStartY + quoteHeight;
                    }

                    layoutParams.rightMargin = -1500;
                    layoutParams.bottomMargin = -1500;

                    binding.rlQuote.setLayoutParams(layoutParams);
                    // Only ACTION_MOVE returns here. The other actions leave the switch and fall
                    // through to the final return true.
                    return true;
            }
        } else if (view == binding.txtQuote) {
            // Taps and double taps consumed by the detector stop here. onDown is not overridden in
            // the listener, so a plain ACTION_DOWN still reaches the drag code below.
            if (quoteGestureDetector.onTouchEvent(event)) {
                return true;
            }
            int X = (int) event.getRawX();
            int Y = (int) event.getRawY();

            // The box centre in parent coordinates and the pivot of llQuote are both halved with
            // integer truncation before comparing. Example: llQuote 1000 wide has pivot 500, so
            // cvX = 250; a box centred at 500 or 501 gives pvX = 250 and shows the vertical guide.
            // They are computed before this event's move, so the guides reflect the previous
            // position.
            int pvY = (int) (binding.rlQuote.getY() + binding.rlQuote.getHeight() / 2f) / 2;
            int pvX = (int) (binding.rlQuote.getX() + binding.rlQuote.getWidth() / 2f) / 2;

            int cvY = (int) binding.llQuote.getPivotY() / 2;
            int cvX = (int) binding.llQuote.getPivotX() / 2;

            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.rlQuote.getLayoutParams();

                    // Example: leftMargin 40 with the finger at raw X 200 stores 160. A later move
                    // to 260 then proposes leftMargin 100.
                    dragOffsetX = X - layoutParams.leftMargin;
                    dragOffsetY = Y - layoutParams.topMargin;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    break;
                case MotionEvent.ACTION_UP:
                    binding.rlQuote.setX(binding.rlQuote.getX());
                    binding.rlQuote.setY(binding.rlQuote.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    layoutParams = (FrameLayout.LayoutParams) binding.rlQuote.getLayoutParams();

                    // The new margin is accepted only if the box stays inside the container on
                    // that axis; otherwise the old margin is kept, so the box stops at an edge
                    // while it can still slide along the other axis.
                    layoutParams.leftMargin = ((X - dragOffsetX + layoutParams.width < containerWidth)
                            && (X - dragOffsetX >= 0)) ? X - dragOffsetX : layoutParams.leftMargin;

                    layoutParams.topMargin = ((Y - dragOffsetY + layoutParams.height < containerHeight)
                            && (Y - dragOffsetY >= 0)) ? Y - dragOffsetY : layoutParams.topMargin;

                    layoutParams.rightMargin = -1500;
                    layoutParams.bottomMargin = -1500;

                    binding.rlQuote.setLayoutParams(layoutParams);
                    break;
            }
            // The guide lines stay visible when the finger lifts; saveOrShareImage hides them
            // before rendering.
            if (cvX == pvX) {
                binding.viewX.setVisibility(View.VISIBLE);
            } else {
                binding.viewX.setVisibility(View.INVISIBLE);
            }
            if (cvY == pvY) {
                binding.viewY.setVisibility(View.VISIBLE);
            } else {
                binding.viewY.setVisibility(View.INVISIBLE);
            }
            return true;

        } else if (view == binding.imgvQuoteRotate) {
            // This branch ignores the action type, so simply pressing the handle already turns the
            // box toward the finger.
            float x = event.getRawX();
            float y = event.getRawY();

            float cx = binding.rlQuote.getX() + binding.rlQuote.getWidth() / 2.0f;
            float cy = binding.rlQuote.getY() + binding.rlQuote.getHeight() / 2.0f;

            // The box turns to face the finger, where 0 degrees is straight right of the centre.
            // For example, a finger 100 px right of and 100 px below the centre gives 45 degrees.
            // The centre is the box's centre at its current size.
            double angle = Math.atan2(y - cy, x - cx) * 180 / Math.PI;

            binding.rlQuote.setRotation((float) angle);
            return true;
        } else if (view == binding.imgvAuthorZoom) {
            int X = (int) event.getRawX();
            int Y = (int) event.getRawY();

            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    authorWidth = binding.rlAuthor.getWidth();
                    authorHeight = binding.rlAuthor.getHeight();

                    authorResizeStartX = X;
                    authorResizeStartY = Y;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    break;
                case MotionEvent.ACTION_UP:
                    binding.rlAuthor.getLayoutParams().width = binding.rlAuthor.getWidth();
                    binding.rlAuthor.getLayoutParams().height = binding.rlAuthor.getHeight();
                    break;
                case MotionEvent.ACTION_MOVE:
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.rlAuthor.getLayoutParams();

                    if ((X - authorResizeStartX + authorWidth) + layoutParams.leftMargin < containerWidth) {
                        layoutParams.width = X - authorResizeStartX + authorWidth;
                    }

                    if ((Y - authorResizeStartY + authorHeight) + layoutParams.topMargin < containerHeight) {
                        layoutParams.height = Y - authorResizeStartY + authorHeight;
                    }

                    layoutParams.rightMargin = -1500;
                    layoutParams.bottomMargin = -1500;

                    binding.rlAuthor.setLayoutParams(layoutParams);
                    return true;
            }
        } else if (view == binding.txtAuther) {
            if (authorGestureDetector.onTouchEvent(event)) {
                return true;
            }
            int X = (int) event.getRawX();
            int Y = (int) event.getRawY();

            int pvY = (int) (binding.rlAuthor.getY() + binding.rlAuthor.getHeight() / 2f) / 2;
            int pvX = (int) (binding.rlAuthor.getX() + binding.rlAuthor.getWidth() / 2f) / 2;

            int cvY = (int) binding.llQuote.getPivotY() / 2;
            int cvX = (int) binding.llQuote.getPivotX() / 2;

            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.rlAuthor.getLayoutParams();

                    authorDragOffsetX = X - layoutParams.leftMargin;
                    authorDragOffsetY = Y - layoutParams.topMargin;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    break;
                case MotionEvent.ACTION_UP:
                    binding.rlAuthor.setX(binding.rlAuthor.getX());
                    binding.rlAuthor.setY(binding.rlAuthor.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    layoutParams = (FrameLayout.LayoutParams) binding.rlAuthor.getLayoutParams();

                    layoutParams.leftMargin = ((X - authorDragOffsetX + layoutParams.width < containerWidth)
                            && (X - authorDragOffsetX >= 0)) ? X - authorDragOffsetX : layoutParams.leftMargin;

                    layoutParams.topMargin = ((Y - authorDragOffsetY + layoutParams.height < containerHeight)
                            && (Y - authorDragOffsetY >= 0)) ? Y - authorDragOffsetY : layoutParams.topMargin;

                    layoutParams.rightMargin = -1500;
                    layoutParams.bottomMargin = -1500;

                    binding.rlAuthor.setLayoutParams(layoutParams);
                    break;
            }
            if (cvX == pvX) {
                binding.viewX.setVisibility(View.VISIBLE);
            } else {
                binding.viewX.setVisibility(View.INVISIBLE);
            }
            if (cvY == pvY) {
                binding.viewY.setVisibility(View.VISIBLE);
            } else {
                binding.viewY.setVisibility(View.INVISIBLE);
            }
            return true;
        } else if (view == binding.imgvAuthorRotate) {
            float x = event.getRawX();
            float y = event.getRawY();

            float cx = binding.rlAuthor.getX() + binding.rlAuthor.getWidth() / 2.0f;
            float cy = binding.rlAuthor.getY() + binding.rlAuthor.getHeight() / 2.0f;

            double angle = Math.atan2(y - cy, x - cx) * 180 / Math.PI;

            binding.rlAuthor.setRotation((float) angle);
            return true;
        }

        return true;
    }


    /**
     * A single tap flips the quote handles based on whether the zoom handle is visible now, and
     * does nothing while the quote is empty. A double tap opens the quote editor dialog.
     */
    public class QuoteGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (binding.txtQuote.getText().length() > 0) {
                toggleQuoteControls(binding.imgvQuoteZoom.getVisibility() != View.VISIBLE);
            }

            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            showTextEditDialog(true);
            return true;
        }
    }

    /**
     * Author counterpart of QuoteGestureListener, toggling the author handles and opening the
     * editor for the author text.
     */
    public class AuthorGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (binding.txtAuther.getText().length() > 0) {
                toggleAuthorControls(binding.imgvAuthorZoom.getVisibility() != View.VISIBLE);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            showTextEditDialog(false);
            return true;
        }
    }
}
