/*
 * Lets the user style a quote over a background and export the result as a JPEG. onCreate reads
 * the intent's "data" JSON, fills the quote and author text, and builds the tool grid and the
 * font, image and shape lists from GlobalAppConfiguration. It also wires sliders and color pickers
 * to listener objects that are each given this activity. Each selection callback clears the shared
 * selected flags, marks one item, refreshes its adapter and updates the preview. Font, image,
 * share and download clicks also advance counters kept in Prefs, which can trigger an interstitial
 * ad request after a 2 s dialog. saveBitmap renders the preview, crops transparent edges and
 * writes the file, and DragTouchListener lets the two text views be dragged inside their parent.
 */
package com.brinodex.qotivation.activity;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import codes.side.andcolorpicker.group.PickerGroup;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brinodex.qotivation.R;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

import app.editor.adapter.FontListAdapter;
import app.editor.adapter.ImageListAdapter;
import app.editor.adapter.OptionListAdapter;
import app.editor.adapter.ShapeListAdapter;
import app.quote.databinding.QuoteEditorBinding;
import app.quote.editor.listener.BackgroundSelectListener;
import app.quote.editor.listener.FontSelectListener;
import app.quote.editor.listener.ImageClickListener;
import app.quote.editor.listener.ToolSelectListener;
import app.quote.listeners.BaseScreenHolder;
import app.quote.listeners.EditImageAdListener;
import app.quote.listeners.EditImageAlphaSeekListener;
import app.quote.listeners.EditImageBackgroundPickListener;
import app.quote.listeners.EditImageColorListener;
import app.quote.listeners.EditImageFilterPickListener;
import app.quote.listeners.EditImageLetterSpacingListener;
import app.quote.listeners.EditImageLineSpacingListener;
import app.quote.listeners.EditImageSecondShadowListener;
import app.quote.listeners.EditImageSeekListener;
import app.quote.listeners.EditImageShadowColorListener;
import app.quote.listeners.EditImageShadowListener;
import app.quote.listeners.EditImageTabListener;
import app.quote.listeners.EditImageTabSelectListener;
import app.quote.listeners.EditImageThirdShadowListener;
import app.quote.listeners.EditImageToggleListener;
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
 * Passes itself as the click listener to the tool, image, font and shape adapters, so a tap in any
 * list comes back through onToolSelected, onImageSelected, onFontSelected or onBackgroundSelected.
 * The listener objects built in onCreate receive this activity and can reach its public fields,
 * such as binding, the adapters and alignment.
 */
public class EditImageActivity extends BaseScreenHolder implements View.OnClickListener, ToolSelectListener, ImageClickListener, FontSelectListener, BackgroundSelectListener {

    public static final int DEFAULT_VALUE = 0;

    public OptionListAdapter toolAdapter;
    public ImageListAdapter imageAdapter;
    public FontListAdapter fontAdapter;
    /**
     * Shows GlobalAppConfiguration.shapes, the shared list whose selected flags
     * onBackgroundSelected rewrites.
     */
    public ShapeListAdapter backgroundAdapter;

    /**
     * Holds the three entries added in onCreate. Their titles "1", "2" and "3" are the keys
     * onToolSelected uses to pick a panel, and at most one entry has selected set.
     */
    public ArrayList<CategoryItem2> toolItems = new ArrayList<>();
    /**
     * The list behind imageAdapter. onImageSelected indexes into it by adapter position, so it
     * must be the same list the current adapter was built with. loadCategoryImages replaces it
     * with a new list.
     */
    public ArrayList<ImageItem> imageItems;

    public Context context;
    /**
     * Parsed from the intent extra "data" in onCreate and read again by applyBackground for its
     * "image" and "color" keys.
     */
    public JSONObject dataJson;
    /**
     * alignment is compared case-insensitively with "left", "center" and "right" in
     * updateAlignment. Any other value, including the initial empty string, changes no gravity and
     * highlights no icon.
     */
    public String alignment = "", defaultColor = "#000000";
    public QuoteEditorBinding binding;

    /**
     * loadCategoryImages, onImageSelected and onBackgroundSelected each put a new dialog here.
     * Their callbacks dismiss whatever this field holds when they run.
     */
    public ProgressDialog progressDialog;
    public ImageLoader imageLoader;
    public RestApiClient apiClient;
    /**
     * A request is made only after adDialog has been shown for 2 s. Its events go to the
     * EditImageAdListener set in onCreate.
     */
    public InterstitialAd interstitialAd;
    public KProgressHUD adDialog;

    /**
     * Set to this in onCreate. Inside the anonymous RestCallback in loadCategoryImages, the word
     * this would name the callback, so the adapter built there is given this field instead.
     */
    public ImageClickListener itemListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later step goes through binding, so it is inflated first. Its root is only
        // attached by setContentView at the end of this method.
        binding = QuoteEditorBinding.inflate(getLayoutInflater());
        context = EditImageActivity.this;
        imageItems = new ArrayList<ImageItem>();
        AppUtils.applyHeaderStatusBar(EditImageActivity.this);
        imageLoader = ImageLoader.getInstance();

        // ImageLoader must be initialised before applyBackground calls displayImage a few lines
        // below.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        apiClient = new RestApiClient(context);

        itemListener = this;
        // Tool "1" is created as the selected tool below, so its panel (llTextEffect) is
        // the only one shown at start.
        hideToolPanels();
        binding.llTextEffect.setVisibility(View.VISIBLE);
        try {
            // Only the first key present among "quote", "fact" and "proverb" sets the quote text.
            // "authorname" and "alignment" are read with getString, so if either is missing a
            // JSONException skips the rest of this block, including the author switch and
            // applyBackground.
            dataJson = new JSONObject(getIntent().getStringExtra("data"));
            if (dataJson.has("quote"))
                binding.txtQuote.setText(dataJson.getString("quote"));
            else if (dataJson.has("fact"))
                binding.txtQuote.setText(dataJson.getString("fact"));
            else if (dataJson.has("proverb"))
                binding.txtQuote.setText(dataJson.getString("proverb"));

            binding.txtAuther.setText(dataJson.getString("authorname"));
            alignment = dataJson.getString("alignment");

            // The switch listener is attached only at the end of onCreate, so this setChecked does
            // not reach EditImageToggleListener.
            binding.switchAutherVisible.setChecked(true);
            // applyBackground ends by calling updateAlignment, so the alignment read just above is
            // applied here.
            applyBackground();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The grid below has 3 columns, so the three tools sit in one row.
        toolItems.add(new CategoryItem2("1", R.drawable.ic_text, true));
        toolItems.add(new CategoryItem2("2", R.drawable.ic_image, false));
        toolItems.add(new CategoryItem2("3", R.drawable.ic_if_filter, false));

        toolAdapter = new OptionListAdapter(context, toolItems, this);
        binding.rvOption.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvOption.setAdapter(toolAdapter);


        binding.tabTextEffectMenu.addTab(binding.tabTextEffectMenu.newTab().setText("Font"));
        binding.tabTextEffectMenu.addTab(binding.tabTextEffectMenu.newTab().setText("Style & Size"));
        binding.tabTextEffectMenu.addTab(binding.tabTextEffectMenu.newTab().setText("Color"));
        binding.tabTextEffectMenu.addTab(binding.tabTextEffectMenu.newTab().setText("Shadow"));
        binding.tabTextEffectMenu.addTab(binding.tabTextEffectMenu.newTab().setText("Author"));


        // Tab i is added for category i, so tab and category indices match unless a failed addTab
        // is skipped. That shifts every later tab back by one.
        for (int i = 0; i < GlobalAppConfiguration.imageCategories.size(); i++)
            try {
                binding.tabImageCategory.addTab(binding.tabImageCategory.newTab().setText(GlobalAppConfiguration.imageCategories.get(i).name));
            } catch (Exception e) {
                e.printStackTrace();
            }

        // If imageCategories is empty, get(0) throws and the catch leaves imageItems as the empty list
        // created earlier. The adapter below is then built over that list.
        try {
            if (GlobalAppConfiguration.imageCategories.get(0).images != null) {
                imageItems = new ArrayList<>();
                imageItems.addAll(GlobalAppConfiguration.imageCategories.get(0).images);

                imageAdapter = new ImageListAdapter(context, imageItems, itemListener);
                binding.rvImage.setAdapter(imageAdapter);
            }
        } catch (Exception e) {
        }

        // This runs whether or not the block above did, so it replaces any adapter set at that
        // point. Both adapters are built over the same imageItems list.
        imageAdapter = new ImageListAdapter(context, imageItems, this);
        AppUtils.setRecyclerOrientation(context, binding.rvImage, true);
        binding.rvImage.setAdapter(imageAdapter);

        // fonts is global, so a font chosen on an earlier visit would still be marked as
        // selected without this reset.
        for (FontItem fontItem : GlobalAppConfiguration.fonts)
            fontItem.selected = false;

        // The adapter is given the quote text as it stands at this point, after the JSON was
        // applied.
        fontAdapter = new FontListAdapter(context, GlobalAppConfiguration.fonts, this, binding.txtQuote.getText().toString(), true);
        AppUtils.setRecyclerOrientation(context, binding.rvFont, true);
        binding.rvFont.setAdapter(fontAdapter);
        // The Font tab is the first tab added above, so its list is shown from the start.
        binding.llFont.setVisibility(View.VISIBLE);

        backgroundAdapter = new ShapeListAdapter(context, GlobalAppConfiguration.shapes, this);
        AppUtils.setRecyclerOrientation(context, binding.rvShapes, true);
        binding.rvShapes.setAdapter(backgroundAdapter);

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.indust_id));

        adDialog = new KProgressHUD(context);
        adDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        adDialog.setDimAmount(0.6f);
        adDialog.setLabel("Showing Ad...");

        interstitialAd.setAdListener(new EditImageAdListener(this));
        // Each text view gets its own listener instance, so each keeps its own drag offsets and
        // bounds.
        binding.txtAuther.setOnTouchListener(new DragTouchListener(binding.txtAuther));
        binding.txtQuote.setOnTouchListener(new DragTouchListener(binding.txtQuote));

        binding.imgvBack.setOnClickListener(this);
        binding.imgvSave.setOnClickListener(this);
        binding.imgvShare.setOnClickListener(this);

        binding.imgvAlignmentLeft.setOnClickListener(this);
        binding.imgvAlignmentCenter.setOnClickListener(this);
        binding.imgvAlignmentRight.setOnClickListener(this);

        binding.txtImageBg.setOnClickListener(this);
        binding.txtColorBg.setOnClickListener(this);

        binding.tabTextEffectMenu.setOnTabSelectedListener(new EditImageTabListener(this));

        // The four quote pickers are registered in one group, so they work on one shared color.
        // Changes reach EditImageColorListener through the group, not through each picker.
        PickerGroup quoteColorGroup = new PickerGroup<>();
            quoteColorGroup.registerPicker(binding.quoteLightPicker);
            quoteColorGroup.registerPicker(binding.quoteMainPicker);
            quoteColorGroup.registerPicker(binding.quoteSaturationPicker);
            quoteColorGroup.registerPicker(binding.quoteAlphaPicker);
            quoteColorGroup.addListener(new EditImageColorListener(this));

            binding.sbTextLineSpacing.setOnSeekBarChangeListener(new EditImageLineSpacingListener(this));
            binding.sbTextCharacterSpacing.setOnSeekBarChangeListener(new EditImageLetterSpacingListener(this));
            binding.sbShadowBlur.setOnSeekBarChangeListener(new EditImageShadowListener(this));
            binding.sbShadowHorizontal.setOnSeekBarChangeListener(new EditImageSecondShadowListener(this));
            binding.sbShadowVertical.setOnSeekBarChangeListener(new EditImageThirdShadowListener(this));
            PickerGroup shadowColorGroup = new PickerGroup<>();
            shadowColorGroup.registerPicker(binding.shadowColorPicker);
            shadowColorGroup.addListener(new EditImageShadowColorListener(this));

            // The size and slider position are set before the seek listener is attached, so
            // setProgress(8) does not go through EditImageSeekListener. The author text follows
            // the same order with size 12, progress 4 and EditImageAlphaSeekListener.
            setTextSizeSdp(binding.txtQuote, 16);
            binding.sbQuoteTextSize.setProgress(8);
            binding.sbQuoteTextSize.setOnSeekBarChangeListener(new EditImageSeekListener(this));
            binding.tabImageCategory.setOnTabSelectedListener(new EditImageTabSelectListener(this));
            binding.switchAutherVisible.setOnCheckedChangeListener(new EditImageToggleListener(this));
            setTextSizeSdp(binding.txtAuther, 12);
            binding.sbAutherTextSize.setProgress(4);
            binding.sbAutherTextSize.setOnSeekBarChangeListener(new EditImageAlphaSeekListener(this));
            PickerGroup backgroundColorGroup = new PickerGroup<>();
            backgroundColorGroup.registerPicker(binding.backgroundAlphaPicker);
            backgroundColorGroup.registerPicker(binding.backgroundMainPicker);
            backgroundColorGroup.registerPicker(binding.backgroundLightPicker);
            backgroundColorGroup.addListener(new EditImageBackgroundPickListener(this));
            PickerGroup shapeColorGroup = new PickerGroup<>();
            shapeColorGroup.registerPicker(binding.shapeAlphaPicker);
            shapeColorGroup.registerPicker(binding.shapeColorPicker);
            shapeColorGroup.addListener(new EditImageFilterPickListener(this));

            // All views were configured through binding before this call, so the screen appears
            // already filled in.
            setContentView(binding.getRoot());
    }

    /**
     * Maps a slider value from 5 to 36 to the matching _Nsdp dimension. The unit is
     * TypedValue.COMPLEX_UNIT_PX, which fits getDimension() returning pixels. Any value outside 5
     * to 36 leaves the text size unchanged.
     */
    public void setTextSizeSdp(TextView textView, int progress) {
        // onCreate calls this with 16 for the quote and 12 for the author. For example, 16 takes
        // the branch that loads R.dimen._16sdp.
        if (progress == 5) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._5sdp));
        } else if (progress == 6) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._6sdp));
        } else if (progress == 7) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._7sdp));
        } else if (progress == 8) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._8sdp));
        } else if (progress == 9) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._9sdp));
        } else if (progress == 10) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._10sdp));
        } else if (progress == 11) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._11sdp));
        } else if (progress == 12) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sdp));
        } else if (progress == 13) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._13sdp));
        } else if (progress == 14) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sdp));
        } else if (progress == 15) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._15sdp));
        } else if (progress == 16) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._16sdp));
        } else if (progress == 17) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._17sdp));
        } else if (progress == 18) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._18sdp));
        } else if (progress == 19) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._19sdp));
        } else if (progress == 20) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._20sdp));
        } else if (progress == 21) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._21sdp));
        } else if (progress == 22) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._22sdp));
        } else if (progress == 23) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._23sdp));
        } else if (progress == 24) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._24sdp));
        } else if (progress == 25) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._25sdp));
        } else if (progress == 26) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._26sdp));
        } else if (progress == 27) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._27sdp));
        } else if (progress == 28) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._28sdp));
        } else if (progress == 29) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._29sdp));
        } else if (progress == 30) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._30sdp));
        } else if (progress == 31) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._31sdp));
        } else if (progress == 32) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._32sdp));
        } else if (progress == 33) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._33sdp));
        } else if (progress == 34) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._34sdp));
        } else if (progress == 35) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._35sdp));
        } else if (progress == 36) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._36sdp));
        }
    }


    /**
     * Callers hide all three panels first and then show at most one, so only one panel is visible
     * at a time.
     */
    public void hideToolPanels() {
        binding.llTextEffect.setVisibility(View.GONE);
        binding.llBackground.setVisibility(View.GONE);
        binding.llStyle.setVisibility(View.GONE);
    }

    /**
     * position must be a valid index into toolItems, or get() throws. Every flag is cleared and
     * one is set before the refresh, so the grid highlights exactly one tool. A title other than
     * "1", "2" or "3" would leave every panel hidden.
     */
    @Override
    public void onToolSelected(int position) {
        LinearLayout layout = null;
        hideToolPanels();
        for (CategoryItem2 entry : toolItems) {
            entry.selected = false;
        }

        toolItems.get(position).selected = true;
        toolAdapter.notifyDataSetChanged();
        if (toolItems.get(position).title.equals("1")) {
            layout = binding.llTextEffect;
        } else if (toolItems.get(position).title.equals("2")) {
            // Only category 0 is fetched from here. After one successful fetch its images are
            // cached in imageCategories, so later selections just refresh the adapter.
            if (GlobalAppConfiguration.imageCategories.get(0).images == null) {
                // The fetch is asynchronous, and the panel below is shown at once. The new adapter
                // with the images replaces the old one when the response arrives.
                loadCategoryImages(0);
            } else
                imageAdapter.notifyDataSetChanged();
            layout = binding.llBackground;
        } else if (toolItems.get(position).title.equals("3")) {
            layout = binding.llStyle;
        }

        // layout stays null only when no title matched.
        if (layout != null)
            layout.setVisibility(View.VISIBLE);
    }

    /**
     * The chosen typeface is applied to both the quote and the author text. The selected flags
     * live in the global fonts list, which onCreate resets on the next visit.
     */
    @Override
    public void onFontSelected(int position, boolean isQuote) {

        for (FontItem entry : GlobalAppConfiguration.fonts) {
            entry.selected = false;
        }
        GlobalAppConfiguration.fonts.get(position).selected = true;
        fontAdapter.notifyDataSetChanged();
        binding.txtQuote.setTypeface(GlobalAppConfiguration.fonts.get(position).typeface);
        binding.txtAuther.setTypeface(GlobalAppConfiguration.fonts.get(position).typeface);

        // Font-click ad counter. Each click adds 1, and when the count equals fontsOpenCount it is
        // reset to 0 and an ad is requested 2 s after the dialog shows. For example, with
        // fontsOpenCount 5 the fifth counted click triggers it. If no count is stored yet or
        // interstitialAdSwitch is not "1", the count is set to 1 instead.
        if (Prefs.getValue(context, "FONT_CLICK_COUNT") != null && GlobalAppConfiguration.interstitialAdSwitch.equals("1")) {

            // The stored value is read back through toString() and parsed. A stored value that is
            // not an integer string makes parseInt throw NumberFormatException.
            Prefs.putValue(context, "FONT_CLICK_COUNT", Integer.parseInt(Prefs.getValue(context, "FONT_CLICK_COUNT").toString()) + 1);
            // Only exact equality triggers the ad. A fontsOpenCount of 0 or less is never reached,
            // because the count is at least 1 after the increment.
            if (Integer.parseInt(Prefs.getValue(context, "FONT_CLICK_COUNT").toString()) == GlobalAppConfiguration.fontsOpenCount) {
                Prefs.putValue(context, "FONT_CLICK_COUNT", 0);
                adDialog.show();
                // A no-argument Handler posts to the current thread's looper, here the main
                // thread. The 2 s delay lets adDialog appear before loadAd is called.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }, 2000);
            }
        } else {
            Prefs.putValue(context, "FONT_CLICK_COUNT", 1);
        }
    }

    /**
     * A non-empty "image" URL is shown in imgvBg under the image_black_layer color. An empty one
     * colors the layer from "color", or black_background if that key is missing or cannot be
     * parsed. A missing "image" key throws a JSONException that skips both branches, but
     * updateAlignment still runs.
     */
    public void applyBackground() {
        try {
            if (!dataJson.getString("image").equals("")) {
                // The background image is shown in the view bound as imgvBg, the
                // same view onImageSelected() fills.
                imageLoader.displayImage(dataJson.getString("image"), new ImageViewAware(binding.imgvBg), AppUtils.createImageOptions(), null, null);
                binding.viewBlackLayer.setBackgroundColor(context.getResources().getColor(R.color.image_black_layer));
            } else {
                try {
                    // Color.parseColor takes forms such as "#RRGGBB" and "#AARRGGBB". The catch
                    // covers both a missing "color" key (JSONException) and a bad format
                    // (IllegalArgumentException).
                    binding.viewBlackLayer.setBackgroundColor(Color.parseColor(dataJson.getString("color")));
                } catch (Exception e) {
                    binding.viewBlackLayer.setBackgroundColor(context.getResources().getColor(R.color.black_background));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        updateAlignment();
    }

    /**
     * Fetches the images of category index and, on a reply whose "type" matches the literal
     * checked below, stores them in imageItems and in the global category. It then installs a new
     * adapter over them. On every path that returns, the progress dialog is dismissed.
     */
    public void loadCategoryImages(final int index) {
        imageItems = new ArrayList<ImageItem>();

        if (imageItems.size() == 0) {
            progressDialog = AppUtils.createProgressDialog(context);
        }

        // The id is read outside the try, so an out-of-range index throws from here before any
        // request is made.
        final String catId = GlobalAppConfiguration.imageCategories.get(index).id;
        try {
            apiClient.fetchCategoryImages(new RestCallback() {
                @Override
                public void onSuccess(JSONObject response) {

                    try {
                        // A reply with any other "type" leaves imageItems empty and the current
                        // adapter unchanged, and only the dialog is dismissed.
                        if (response.getString("type").equals("sucess")) {
                            JSONArray images = response.getJSONArray("images");
                            for (int i = 0; i < images.length(); i++) {
                                imageItems.add(new ImageItem("", images.getJSONObject(i).getString("thumbnail"), images.getJSONObject(i).getString("full"), false));

                            }
                            // Storing the list on the category is what lets onToolSelected skip
                            // the fetch next time.
                            GlobalAppConfiguration.imageCategories.get(index).images = imageItems;
                            imageAdapter = new ImageListAdapter(context, imageItems, itemListener);
                            binding.rvImage.setAdapter(imageAdapter);
                        }
                        if (progressDialog != null) progressDialog.dismiss();
                    } catch (JSONException e) {
                        // If one entry is malformed, the entries added before it stay in
                        // imageItems. The list is not stored on the category, and the exception
                        // text is shown in a toast.
                        e.printStackTrace();
                        if (progressDialog != null) progressDialog.dismiss();
                        Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onError(String error) {
                    if (progressDialog != null) progressDialog.dismiss();
                }
            }, catId, "0");
        } catch (Exception e) {
            e.printStackTrace();
            if (progressDialog != null) progressDialog.dismiss();
        }

    }

    /**
     * position indexes imageItems, which must be the list the clicked adapter shows. The full
     * image is loaded asynchronously. The adapter refresh and the ad counter below run at once,
     * before the bitmap arrives.
     */
    @Override
    public void onImageSelected(final int position) {
        for (ImageItem entry : imageItems) {
            entry.selected = false;
        }

        imageItems.get(position).selected = true;

        progressDialog = AppUtils.createProgressDialog(context);
        imageLoader.loadImage(imageItems.get(position).imageUrl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                binding.imgvBg.setVisibility(View.VISIBLE);
                binding.viewBlackLayer.setBackgroundColor(context.getResources().getColor(R.color.image_black_layer));
                // Alpha 1 makes the dark layer fully opaque again, whatever alpha it had.
                binding.viewBlackLayer.setAlpha(1);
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

        for (ImageItem entry : imageItems) {
            entry.selected = false;
        }

        imageItems.get(position).selected = true;
        // The highlight moves as soon as the item is tapped, even if the bitmap load later fails.
        imageAdapter.notifyDataSetChanged();

        // Same counter rule as for fonts, but the threshold is galleryOpenCount.
        if (Prefs.getValue(context, "IMAGE_CLICK_COUNT") != null && GlobalAppConfiguration.interstitialAdSwitch.equals("1")) {

            Prefs.putValue(context, "IMAGE_CLICK_COUNT", Integer.parseInt(Prefs.getValue(context, "IMAGE_CLICK_COUNT").toString()) + 1);
            if (Integer.parseInt(Prefs.getValue(context, "IMAGE_CLICK_COUNT").toString()) == GlobalAppConfiguration.galleryOpenCount) {
                Prefs.putValue(context, "IMAGE_CLICK_COUNT", 0);
                adDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }, 2000);
            }
        } else {
            Prefs.putValue(context, "IMAGE_CLICK_COUNT", 1);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // imageItems may hold the same item objects cached in imageCategories, since addAll copies
        // references and loadCategoryImages stores the list itself. Clearing the flags here is
        // what keeps an old selection from showing on the next visit.
        for (ImageItem entry : imageItems) {
            entry.selected = false;
        }
        // The activity hands off to AppUtils.finishWithSlideLeft instead of calling
        // super.onBackPressed().
        AppUtils.finishWithSlideLeft(context);
    }

    /**
     * Shape flags live on the global shapes list and, unlike fonts, are not reset in onCreate, so
     * the last shape stays marked across visits.
     */
    @Override
    public void onBackgroundSelected(final int position) {

        for (BackgroundItem entry : GlobalAppConfiguration.shapes) {
            entry.selected = false;
        }
        GlobalAppConfiguration.shapes.get(position).selected = true;
        backgroundAdapter.notifyDataSetChanged();
        // The shape bitmap goes into imgvShape once it loads; the global selection flag is
        // updated right away.
        progressDialog = AppUtils.createProgressDialog(context);
        imageLoader.loadImage(GlobalAppConfiguration.shapes.get(position).image, new SimpleImageLoadingListener() {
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

    /**
     * Renders llMainQuote to a file under Android/media/<package>/<app name> and registers it
     * with the media store. The toast or share chooser runs only once the file was written.
     */
    public void saveBitmap(boolean isSave) {
        // getDrawingCache() returns the rendered view only while the drawing cache is enabled, so
        // the cache is turned on before the copy and off after it.
        binding.llMainQuote.setDrawingCacheEnabled(true);
        Bitmap bitmapMerge = Bitmap.createBitmap(binding.llMainQuote.getDrawingCache());
        bitmapMerge.setConfig(Bitmap.Config.ARGB_8888);
        binding.llMainQuote.setDrawingCacheEnabled(false); // clear drawing cache

        // Crop to the bounds of the non-transparent pixels
        int top = bitmapMerge.getHeight();
        int bottom = top;
        int left = bitmapMerge.getWidth();
        int right = left;

        // Finds the outermost non-transparent pixels. Here right and bottom are distances from the
        // far edge, not coordinates. Example: with width 100 and content from x = 10 to x = 89,
        // left = 10, right = 100 - 89 - 1 = 10 and the crop width is 100 - 10 - 10 = 80. If no pixel
        // is non-transparent, the width works out negative and createBitmap() throws.
        for (int x = 0; x < bitmapMerge.getWidth(); x++) {
            // The scan reads every pixel, width times height getPixel calls. For a 1080 by 1080
            // view that is 1,166,400 calls on the calling thread.
            for (int y = 0; y < bitmapMerge.getHeight(); y++) {
                if (bitmapMerge.getPixel(x, y) != Color.TRANSPARENT) {
                    if (x < left) left = x;
                    if (bitmapMerge.getWidth() - x - 1 < right) right = bitmapMerge.getWidth() - x - 1;
                    if (y < top) top = y;
                    if (bitmapMerge.getHeight() - y - 1 < bottom) bottom = bitmapMerge.getHeight() - y - 1;
                }
            }
        }

        // If all four edges hold an opaque pixel, every margin stays 0 and the crop keeps the full
        // size.
        Bitmap croppedBitmap = Bitmap.createBitmap(bitmapMerge, left, top, bitmapMerge.getWidth() - left - right, bitmapMerge.getHeight() - top - bottom);
        // The file name carries the time only to the minute. Two saves in the same minute use the
        // same name, and FileOutputStream overwrites the first file.
        File imgFile = new File(Environment.getExternalStorageDirectory()
                + "/Android/media/"
                + getApplicationContext().getPackageName()
                + "/" + context.getString(R.string.app_name));
        File pictureFile = null;
        // mkdirs() runs only when the directory is missing. An existing directory goes straight to
        // building the file name.
        if (!imgFile.exists()) {
            if (imgFile.mkdirs()) {
                pictureFile = new File(imgFile.getPath() + File.separator
                        + "Qotivation_"
                        + new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date()) + ".jpg");
            }
        } else {
            pictureFile = new File(imgFile.getPath() + File.separator
                    + "Qotivation_"
                    + new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date()) + ".jpg");
        }
        // A null file means mkdirs() failed. A log line is written, and the end of the method
        // tells the user the picture was not saved.
        if (pictureFile == null) {
            Log.e("Tag", "Error creating media file, check storage permissions: ");
        } else {
            try {
                FileOutputStream fos = new FileOutputStream(pictureFile);
                // JPEG keeps no alpha channel, so transparent pixels left inside the crop are not
                // stored as transparent.
                croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.close();
                // The media scan broadcast and the media store row both point at the file just
                // written.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(pictureFile)));
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, pictureFile.getAbsolutePath());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                // From API 29 the media store refuses a file path (_data); the file is saved all
                // the same.
            } catch (IOException e) {
                // Not written: told below like a directory that could not be made
                pictureFile = null;
            } catch (IllegalArgumentException e) {
            }
        }

        // pictureFile is null here when the directory could not be made or the write threw
        // IOException. An IllegalArgumentException from the media store insert still counts as
        // saved.
        if (pictureFile == null) {
            Toast.makeText(context, "Image could not be saved", Toast.LENGTH_SHORT).show();
        } else if (isSave) {
            Toast.makeText(context, "Image downloaded successfully", Toast.LENGTH_SHORT).show();
        } else {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("image/jpeg");
            i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(pictureFile));
            startActivity(Intent.createChooser(i, "Share Image"));
        }
    }


    /**
     * Views are matched by identity against the binding fields. A view with no branch below does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        if (view == binding.imgvBack) {
            onBackPressed();
        } else if (view == binding.imgvAlignmentLeft) {
            // The view-to-alignment mapping is the one set here: imgvAlignmentLeft sets left,
            // imgvAlignmentCenter sets center and imgvAlignmentRight sets right.
            // updateAlignment() highlights icons with the same mapping.
            alignment = "left";
            updateAlignment();
        } else if (view == binding.imgvAlignmentCenter) {
            alignment = "center";
            updateAlignment();
        } else if (view == binding.imgvAlignmentRight) {
            alignment = "right";
            updateAlignment();
        } else if (view == binding.txtImageBg) {
            // Both panels are hidden first and then the chosen one is shown. The txtColorBg branch
            // mirrors this, with the theme color moved to the chosen label.
            binding.llImageList.setVisibility(View.GONE);
            binding.llBackgroundColor.setVisibility(View.GONE);
            binding.txtImageBg.setTextColor(context.getResources().getColor(R.color.theme));
            binding.txtColorBg.setTextColor(context.getResources().getColor(R.color.white_font));
            binding.llImageList.setVisibility(View.VISIBLE);
        } else if (view == binding.txtColorBg) {
            binding.llImageList.setVisibility(View.GONE);
            binding.llBackgroundColor.setVisibility(View.GONE);

            binding.txtImageBg.setTextColor(context.getResources().getColor(R.color.white_font));
            binding.txtColorBg.setTextColor(context.getResources().getColor(R.color.theme));
            binding.llBackgroundColor.setVisibility(View.VISIBLE);
        } else if (view == binding.imgvShare) {
            // Share counter, with shareImageClickCount as the threshold. Only the ad path resets it to 0, so
            // with ads off the count keeps rising past the threshold. The save always happens, and
            // on the ad path it is delayed until the 2 s ad dialog delay ends.
            if (Prefs.getValue(context, "SHARE_COUNT") == null) {
                Prefs.putValue(context, "SHARE_COUNT", 0);
            }

            // Example with shareImageClickCount 3 and ads on: clicks 1 and 2 save and share at
            // once. Click 3 resets the count to 0, shows adDialog, and 2 s later saves and
            // requests the ad.
            Prefs.putValue(context, "SHARE_COUNT", Integer.parseInt(Prefs.getValue(context, "SHARE_COUNT").toString()) + 1);
            if (Integer.parseInt(Prefs.getValue(context, "SHARE_COUNT").toString()) == GlobalAppConfiguration.shareImageClickCount) {
                if (GlobalAppConfiguration.interstitialAdSwitch.equals("1")) {
                    Prefs.putValue(context, "SHARE_COUNT", 0);
                    adDialog.show();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            saveBitmap(false);
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                        }
                    }, 2000);
                } else {
                    saveBitmap(false);
                }
            } else {
                saveBitmap(false);
            }
        } else if (view == binding.imgvSave) {
            // Download counter, with downloadImageClickCount as the threshold. It follows the same rule as the
            // share counter above.
            if (Prefs.getValue(context, "DOWNLOAD_COUNT") == null) {
                Prefs.putValue(context, "DOWNLOAD_COUNT", 0);
            }

            // Example with downloadImageClickCount 2 and ads off: click 1 saves, and click 2
            // matches but still saves directly without a reset. Click 3 and later never match
            // again.
            Prefs.putValue(context, "DOWNLOAD_COUNT", Integer.parseInt(Prefs.getValue(context, "DOWNLOAD_COUNT").toString()) + 1);

            if (Integer.parseInt(Prefs.getValue(context, "DOWNLOAD_COUNT").toString()) == GlobalAppConfiguration.downloadImageClickCount) {
                if (GlobalAppConfiguration.interstitialAdSwitch.equals("1")) {
                    Prefs.putValue(context, "DOWNLOAD_COUNT", 0);
                    adDialog.show();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            saveBitmap(true);
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                        }
                    }, 2000);
                } else {
                    saveBitmap(true);
                }
            } else {
                saveBitmap(true);
            }
        }
    }

    /**
     * All three icons are reset to white_image first, so only the current alignment's icon keeps
     * the theme tint. Both the llQuote container and the txtQuote text get the gravity. Left and
     * right keep vertical centering, and center uses CENTER on both axes.
     */
    private void updateAlignment() {
        binding.imgvAlignmentLeft.setColorFilter(context.getResources().getColor(R.color.white_image));
        binding.imgvAlignmentCenter.setColorFilter(context.getResources().getColor(R.color.white_image));
        binding.imgvAlignmentRight.setColorFilter(context.getResources().getColor(R.color.white_image));
        if (alignment.equalsIgnoreCase("left")) {
            binding.llQuote.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            binding.txtQuote.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            binding.imgvAlignmentLeft.setColorFilter(context.getResources().getColor(R.color.theme));
        } else if (alignment.equalsIgnoreCase("center")) {
            binding.llQuote.setGravity(Gravity.CENTER);
            binding.txtQuote.setGravity(Gravity.CENTER);
            binding.imgvAlignmentCenter.setColorFilter(context.getResources().getColor(R.color.theme));
        } else if (alignment.equalsIgnoreCase("right")) {
            binding.llQuote.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            binding.txtQuote.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            binding.imgvAlignmentRight.setColorFilter(context.getResources().getColor(R.color.theme));
        }
    }

    /**
     * Moves the target with the finger and keeps it within the parent's width and height. The
     * class is static, so it holds no reference to the activity.
     */
    public static class DragTouchListener implements View.OnTouchListener {
        public float offsetX, offsetY, maxX, maxY;
        public int viewWidth, viewHeight;
        public boolean dragging, initialized;

        public DragCallback callback;
        public View target;
        public View parentView;

        public DragTouchListener(View target) {
            super();
            this.target = target;
            // The target must already have a parent when the listener is built, because parentView
            // is used on the first ACTION_DOWN to compute the drag limits.
            this.parentView = (View) target.getParent();

            this.dragging = false;
            this.initialized = false;

            // No setter is shown, so the callback stays null unless the public field is assigned.
            // Every use checks for null.
            this.callback = null;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // While a drag is active, every event is consumed, so the touch is not passed on to
            // other handling.
            if (dragging) {
                float[] bounds = {
                        0.0f, 0.0f, 0.0f, 0.0f};

                // X Bound
                bounds[0] = motionEvent.getRawX() + offsetX;
                if (bounds[0] < 0.0f) {
                    bounds[0] = 0.0f;
                }
                bounds[2] = bounds[0] + viewWidth;
                if (bounds[2] > maxX) {
                    bounds[2] = maxX;
                    bounds[0] = bounds[2] - viewWidth;
                }

                // Y Bound
                bounds[1] = motionEvent.getRawY() + offsetY;
                if (bounds[1] < 0.0f) {
                    bounds[1] = 0.0f;
                }
                bounds[3] = bounds[1] + viewHeight;
                if (bounds[3] > maxY) {
                    bounds[3] = maxY;
                    bounds[1] = bounds[3] - viewHeight;
                }


                // The clamped bounds are worked out for every event, but only ACTION_MOVE uses
                // them.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (callback != null) {
                            callback.onDragEnd(target);
                        }
                        offsetX = offsetY = 0.0f;
                        dragging = false;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // A zero-duration animation places the view at the new x and y at once.
                        target.animate()
                                .x(bounds[0])
                                .y(bounds[1])
                                .setDuration(0L)
                                .start();
                        break;
                }

                return true;
            } else { // If not dragging
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dragging = true;

                        // Initialize
                        if (!initialized) {
                            // Size and limits are captured only on the first ACTION_DOWN. A later
                            // change to the text size or parent size is not reflected in the
                            // clamp.
                            viewWidth = target.getWidth();
                            offsetX = 0.0f;
                            viewHeight = target.getHeight();
                            offsetY = 0.0f;
                            // offsetX and offsetY are 0 at this point, so the limits are simply
                            // the parent's width and height.
                            maxX = parentView.getWidth() + offsetX;
                            maxY = parentView.getHeight() + offsetY;

                            initialized = true;
                        }

                        // Offset
                        offsetX = view.getX() - motionEvent.getRawX();
                        offsetY = view.getY() - motionEvent.getRawY();

                        if (callback != null) {
                            callback.onDragStart(target);
                        }
                        break;

                    // Events other than ACTION_DOWN are not consumed while no drag is active.
                    default:
                        return false;
                }
            }

            return true;
        }

        /**
         * Both methods are called with the target view, onDragStart on ACTION_DOWN and onDragEnd
         * on ACTION_UP or ACTION_CANCEL.
         */
        public interface DragCallback {
            void onDragStart(View view);
            void onDragEnd(View view);
        }
    }
}
