/*
 * Robolectric tests of the quote editor, EditImageActivity, drawn with native graphics on a fixed
 * 360x640 dp screen, so views get real sizes and bitmaps get real pixels. open() starts the editor
 * with a quote's JSON in "data", and the tests then drive it through the views in its binding,
 * with a stub server serving the images. GlobalAppConfiguration is static and shared by every test
 * in the process. For that reason the ad switch and four ad thresholds are captured when the test
 * instance is built and put back after each test. Ad loads are counted by a static counter that a
 * subclass of the editor's ad listener increments.
 */
package com.brinodex.qotivation;

import static com.brinodex.qotivation.AppTestSupport.advance;
import static com.brinodex.qotivation.AppTestSupport.nextStarted;
import static com.brinodex.qotivation.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinodex.qotivation.activity.EditImageActivity;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

import java.io.File;
import java.util.ArrayList;

import app.editor.adapter.ImageListAdapter;
import app.model.BackgroundItem;
import app.model.CategoryItem;
import app.quote.databinding.QuoteEditorBinding;
import app.quote.editor.model.ImageItem;
import app.quote.listeners.EditImageAdListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** EditImageActivity, opened with a quote's JSON in "data" as the feed opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditQuoteTest {
    /**
     * JUnit builds a new instance for each test, so this and the next field capture the values as
     * they stand before the test changes them.
     */
    final String codeB = GlobalAppConfiguration.interstitialAdSwitch;
    /**
     * Order matters: restoreConfiguration reads these back by index as fonts, gallery, share,
     * download.
     */
    final int[] thresholds = {GlobalAppConfiguration.fontsOpenCount, GlobalAppConfiguration.galleryOpenCount,
            GlobalAppConfiguration.shareImageClickCount, GlobalAppConfiguration.downloadImageClickCount};

    @After
    public void restoreConfiguration() {
        GlobalAppConfiguration.interstitialAdSwitch = codeB;
        GlobalAppConfiguration.fontsOpenCount = thresholds[0];
        GlobalAppConfiguration.galleryOpenCount = thresholds[1];
        GlobalAppConfiguration.shareImageClickCount = thresholds[2];
        GlobalAppConfiguration.downloadImageClickCount = thresholds[3];
    }

    /**
     * Every quote shares id, text and author, and varies only in alignment, background image URL
     * (empty for none) and colour string. The 100 ms advance lets work posted during setup run
     * before the test reads the views.
     */
    static EditImageActivity open(String alignment, String image, String color) throws Exception {
        JSONObject quote = new JSONObject().put("id", "1").put("quote", "Start where you are.")
                .put("authorname", "Mara Ellison").put("alignment", alignment).put("image", image).put("color", color);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class);
        intent.putExtra("data", quote.toString());
        EditImageActivity activity = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        advance(100);
        return activity;
    }

    /**
     * Advancing first lets the RecyclerView lay out. Otherwise findViewHolderForAdapterPosition
     * returns null and the itemView access throws.
     */
    static View row(RecyclerView list, int position) {
        advance(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int color(EditImageActivity activity, int id) {
        return activity.getResources().getColor(id);
    }

    @Test
    public void editsTheQuoteThenDownloadsAndSharesThePicture() throws Exception {
        String url = AppTestSupport.startServer();
        GlobalAppConfiguration.mainUrl = url;
        GlobalAppConfiguration.interstitialAdSwitch = "0";
        // Known categories and shapes make tab 1 "Sky" and shape row 0 the star image on the stub
        // server.
        GlobalAppConfiguration.imageCategories.clear();
        GlobalAppConfiguration.imageCategories.add(new CategoryItem("101", "Nature", null));
        GlobalAppConfiguration.imageCategories.add(new CategoryItem("102", "Sky", null));
        GlobalAppConfiguration.shapes.clear();
        GlobalAppConfiguration.shapes.add(new BackgroundItem(url + "images/shape-star.png", 0, false));
        EditImageActivity a = open("left", "", "#263238");
        QuoteEditorBinding b = a.binding;
        assertEquals("Start where you are.", b.txtQuote.getText().toString());
        assertEquals("Mara Ellison", b.txtAuther.getText().toString());

        // Font row 1 applies the same Typeface object to both the quote and the author.
        row(b.rvFont, 1).performClick();
        assertSame(GlobalAppConfiguration.fonts.get(1).typeface, b.txtQuote.getTypeface());
        assertSame(GlobalAppConfiguration.fonts.get(1).typeface, b.txtAuther.getTypeface());
        b.tabTextEffectMenu.getTabAt(1).select();
        assertEquals(View.VISIBLE, b.llQuoteTextSize.getVisibility());
        b.sbQuoteTextSize.setProgress(16);
        assertEquals(a.getResources().getDimension(R.dimen._24sdp), b.txtQuote.getTextSize(), 0.01);
        b.tabTextEffectMenu.getTabAt(2).select();
        assertEquals(View.VISIBLE, b.llQuoteColor.getVisibility());
        // The check only asks that green be the largest channel, not that the colour match an
        // exact value, and the author's colour must follow the quote's.
        b.quoteMainPicker.setProgress(120);
        int green = b.txtQuote.getCurrentTextColor();
        assertTrue(Color.green(green) > Color.red(green) && Color.green(green) > Color.blue(green));
        assertEquals(green, b.txtAuther.getCurrentTextColor());
        b.tabTextEffectMenu.getTabAt(3).select();
        assertEquals(View.VISIBLE, b.llShadow.getVisibility());
        b.sbShadowBlur.setProgress(6);
        assertEquals(6f, b.txtQuote.getShadowRadius(), 0);
        assertEquals(6f, b.txtAuther.getShadowRadius(), 0);
        b.tabTextEffectMenu.getTabAt(4).select();
        assertEquals(View.VISIBLE, b.llAutherTextSize.getVisibility());
        b.switchAutherVisible.setChecked(false);
        assertEquals(View.GONE, b.txtAuther.getVisibility());
        // Author visibility is switched back on, so the later save and share happen with the
        // author shown.
        b.switchAutherVisible.setChecked(true);

        // background images: the first category is fetched when the image tool opens, another on its tab
        row(b.rvOption, 1).performClick();
        assertEquals(View.VISIBLE, b.llBackground.getVisibility());
        assertEquals(View.GONE, b.llTextEffect.getVisibility());
        // The category fetches are asynchronous, so the test polls until each category's image
        // list has been filled in.
        waitUntil("Nature's images", () -> GlobalAppConfiguration.imageCategories.get(0).images != null);
        b.tabImageCategory.getTabAt(1).select();
        waitUntil("Sky's images", () -> GlobalAppConfiguration.imageCategories.get(1).images != null);
        // The adapter is handed the selected category's own list, not a copy of it.
        assertSame(GlobalAppConfiguration.imageCategories.get(1).images, ((ImageListAdapter) b.rvImage.getAdapter()).items);
        row(b.rvImage, 2).findViewById(R.id.imgv_icon).performClick();
        waitUntil("the background image", () -> b.imgvBg.getDrawable() != null);
        row(b.rvOption, 2).performClick();
        assertEquals(View.VISIBLE, b.llStyle.getVisibility());
        row(b.rvShapes, 0).findViewById(R.id.imgv_icon).performClick();
        waitUntil("the shape", () -> b.imgvShape.getDrawable() != null);

        b.imgvSave.performClick();
        // The save goes under Android/media/<package>/<app name>. listFiles()[0] relies on this
        // test's picture being the only file in that folder.
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/media/" + a.getPackageName() + "/" + a.getString(R.string.app_name));
        // the frame is opaque (the black layer covers it), so the crop keeps all of it
        Bitmap saved = BitmapFactory.decodeFile(dir.listFiles()[0].getPath());
        assertEquals(b.llMainQuote.getWidth(), saved.getWidth());
        assertEquals(b.llMainQuote.getHeight(), saved.getHeight());
        assertEquals("Image downloaded successfully", ShadowToast.getTextOfLatestToast());
        b.imgvShare.performClick();
        Intent chooser = nextStarted(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream's URI path must name a file that exists on disk.
        assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).isFile());
        b.imgvBack.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aPictureThatCannotBeWrittenIsNeitherAnnouncedNorShared() throws Exception {
        GlobalAppConfiguration.interstitialAdSwitch = "0";
        EditImageActivity a = open("left", "", "#263238");
        // a file stands where the app's media folder would be made
        File media = new File(Environment.getExternalStorageDirectory(), "Android/media/" + a.getPackageName());
        media.getParentFile().mkdirs();
        assertTrue(media.createNewFile());
        a.binding.imgvSave.performClick();
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        a.binding.imgvShare.performClick();
        // Sharing also fails and shows a toast of its own, the second in all, and opens no
        // chooser.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(nextStarted(a));
    }

    @Test
    public void aBackgroundImageOrShapeThatFailsToLoadEndsTheLoadingDialog() throws Exception {
        String url = AppTestSupport.startServer();
        GlobalAppConfiguration.interstitialAdSwitch = "0";
        GlobalAppConfiguration.shapes.clear();
        // Both the only shape and the image item added below point at a path the stub server does
        // not serve.
        GlobalAppConfiguration.shapes.add(new BackgroundItem(url + "images/missing.png", 0, false));
        EditImageActivity a = open("left", "", "#263238");
        a.imageItems.add(new ImageItem("", "", url + "images/missing.png", false));
        // Selects the missing image at position 0; the load failure must close the progress
        // dialog, just as success would.
        a.onImageSelected(0);
        waitUntil("the image's failure", () -> !a.progressDialog.isShowing());
        a.onBackgroundSelected(0);
        waitUntil("the shape's failure", () -> !a.progressDialog.isShowing());
    }

    /**
     * Checks the gravity of both the quote text and its container, and that only the highlighted
     * icon carries the theme tint while the others stay white. Passing null for the highlighted
     * icon means no icon may be tinted.
     */
    static void assertAligned(EditImageActivity a, int gravity, ImageView highlighted) {
        assertEquals(gravity, a.binding.txtQuote.getGravity());
        assertEquals(gravity, a.binding.llQuote.getGravity());
        for (ImageView icon : new ImageView[]{a.binding.imgvAlignmentLeft, a.binding.imgvAlignmentCenter, a.binding.imgvAlignmentRight}) {
            int tint = color(a, icon == highlighted ? R.color.theme : R.color.white_image);
            assertEquals(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_ATOP), icon.getColorFilter());
        }
    }

    @Test
    public void alignmentFromTheQuoteAndTheIconsSetsGravityAndHighlightsOneIcon() throws Exception {
        // "RIGHT" in upper case still selects right alignment and highlights the right icon.
        EditImageActivity a = open("RIGHT", "", "#263238");
        assertAligned(a, Gravity.RIGHT | Gravity.CENTER_VERTICAL, a.binding.imgvAlignmentRight);
        a.binding.imgvAlignmentLeft.performClick();
        assertAligned(a, Gravity.LEFT | Gravity.CENTER_VERTICAL, a.binding.imgvAlignmentLeft);
        a.binding.imgvAlignmentCenter.performClick();
        assertAligned(a, Gravity.CENTER, a.binding.imgvAlignmentCenter);
        a.binding.imgvAlignmentRight.performClick();
        assertAligned(a, Gravity.RIGHT | Gravity.CENTER_VERTICAL, a.binding.imgvAlignmentRight);

        // An unknown alignment keeps the gravities from the layout. A fresh inflation of the same
        // layout supplies those defaults, and no icon is highlighted.
        EditImageActivity unknown = open("justify", "", "#263238");
        QuoteEditorBinding layout = QuoteEditorBinding.inflate(unknown.getLayoutInflater());
        assertEquals(layout.llQuote.getGravity(), unknown.binding.llQuote.getGravity());
        assertAligned(unknown, layout.txtQuote.getGravity(), null);
    }

    @Test
    public void aQuoteDraggedToTheLeftEdgeStopsThereAndShowsWhole() throws Exception {
        EditImageActivity a = open("left", "", "#263238");
        View quote = a.binding.txtQuote;
        View box = (View) quote.getParent();
        // Drags the quote 1100 px to the left; the editor must stop it at x = 0 instead of letting
        // it leave the box.
        TextBoxTest.touch(quote, MotionEvent.ACTION_DOWN, 100, 100);
        TextBoxTest.touch(quote, MotionEvent.ACTION_MOVE, -1000, 100);
        TextBoxTest.touch(quote, MotionEvent.ACTION_UP, -1000, 100);
        advance(100);
        assertEquals(0f, quote.getX(), 0);
        Bitmap shot = Bitmap.createBitmap(box.getWidth(), box.getHeight(), Bitmap.Config.ARGB_8888);
        box.draw(new Canvas(shot));
        // the white text reaches into the strip the box's padding would clip
        int lit = 0;
        // Scans only the box's left padding strip over the quote's height. A red channel above 200
        // counts as lit, because the quote is white over the dark background.
        for (int x = 0; x < box.getPaddingLeft(); x++) {
            for (int y = (int) quote.getY(); y < quote.getY() + quote.getHeight(); y++) {
                lit += Color.red(shot.getPixel(x, y)) > 200 ? 1 : 0;
            }
        }
        assertTrue(lit > 0);
    }

    /**
     * Static so that the static helpers below can read it; the ad test resets it to 0 before
     * counting.
     */
    static long loads;

    /** The ad loads this editor's own listener has had (set up by the test that counts them). */
    static long adsLoaded() {
        return loads;
    }

    /** Taps the view, checking no HUD shows before the last tap; tells whether the HUD shows after it. */
    static boolean hudAfter(EditImageActivity a, View view, int taps) {
        for (int i = 0; i < taps; i++) {
            assertFalse(a.adDialog.isShowing());
            view.performClick();
        }
        return a.adDialog.isShowing();
    }

    /** 2 s after the HUD an interstitial is requested; its loading ends the HUD. */
    static void adLoadsAfterTwoSeconds(EditImageActivity a) {
        long before = adsLoaded();
        advance(1990);
        assertEquals(before, adsLoaded());
        advance(10);
        assertEquals(before + 1, adsLoaded());
        assertFalse(a.adDialog.isShowing());
    }

    @Test
    public void adCountersShowTheHudAndRequestAnAdAtTheirThresholdsOnlyWhenAdsAreOn() throws Exception {
        String url = AppTestSupport.startServer();
        ArrayList<ImageItem> images = new ArrayList<>();
        images.add(new ImageItem("", url + "images/lake-thumb.png", url + "images/lake.png", false));
        GlobalAppConfiguration.imageCategories.clear();
        GlobalAppConfiguration.imageCategories.add(new CategoryItem("101", "Nature", images));
        GlobalAppConfiguration.fontsOpenCount = 3; // fonts
        GlobalAppConfiguration.galleryOpenCount = 2; // images
        GlobalAppConfiguration.shareImageClickCount = 2; // shares
        GlobalAppConfiguration.downloadImageClickCount = 3; // downloads
        // Ads are switched on before the editor opens, so the editor's interstitial is set up.
        GlobalAppConfiguration.interstitialAdSwitch = "1";
        EditImageActivity a = open("left", "", "#263238");
        // counts this editor's loads only, not any other screen's "onAdLoaded" log
        loads = 0;
        // Wraps the editor's own listener. The call to super keeps its behaviour, such as closing
        // the HUD, while each load is counted.
        a.interstitialAd.setAdListener(new EditImageAdListener(a) {
            @Override
            public void onAdLoaded() {
                loads++;
                super.onAdLoaded();
            }
        });
        View font = row(a.binding.rvFont, 0);
        // Opening the image tool puts the single Nature image into rvImage, so its row can be
        // fetched.
        row(a.binding.rvOption, 1).performClick();
        View image = row(a.binding.rvImage, 0).findViewById(R.id.imgv_icon);

        // fonts and images: the first tap stores 1, the count rises to the threshold, then restarts at 0
        for (int round = 0; round < 2; round++) {
            // Fonts with threshold 3: taps store 1, 2, 3, and the third shows the HUD. A second
            // round proves the count restarted at 0.
            assertTrue(hudAfter(a, font, 3));
            adLoadsAfterTwoSeconds(a);
            assertTrue(hudAfter(a, image, 2));
            adLoadsAfterTwoSeconds(a);
        }
        // with ads off every tap stores 1, so with them on again two taps reach 3 and one reaches 2
        GlobalAppConfiguration.interstitialAdSwitch = "0";
        assertFalse(hudAfter(a, font, 4));
        assertFalse(hudAfter(a, image, 3));
        GlobalAppConfiguration.interstitialAdSwitch = "1";
        // The fonts count still holds 1 from the ads-off taps, so two taps make it 2 then 3 and
        // show the HUD. The images count also holds 1, so a single tap reaches its threshold of 2.
        assertTrue(hudAfter(a, font, 2));
        adLoadsAfterTwoSeconds(a);
        assertTrue(hudAfter(a, image, 1));
        adLoadsAfterTwoSeconds(a);

        // share (shareImageClickCount 2): below it the chooser opens at once, at it only after the ad's 2 s
        assertFalse(hudAfter(a, a.binding.imgvShare, 1));
        assertNotNull(nextStarted(a));
        assertTrue(hudAfter(a, a.binding.imgvShare, 1));
        assertNull(nextStarted(a));
        adLoadsAfterTwoSeconds(a);
        assertNotNull(nextStarted(a));
        // download (downloadImageClickCount 3): the same, the toast telling of the saved file
        int toasts = ShadowToast.shownToastCount();
        // Threshold 3: the first two taps save at once (two toasts), while the third waits for the
        // ad before its toast appears.
        assertTrue(hudAfter(a, a.binding.imgvSave, 3));
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        adLoadsAfterTwoSeconds(a);
        assertEquals(toasts + 3, ShadowToast.shownToastCount());
        // with ads off, reaching the threshold saves at once and shows no HUD
        GlobalAppConfiguration.interstitialAdSwitch = "0";
        // With thresholds of 1 and ads off, each tap reaches its threshold yet acts at once. Two
        // seconds later still no ad has been requested.
        GlobalAppConfiguration.shareImageClickCount = 1;
        GlobalAppConfiguration.downloadImageClickCount = 1;
        assertFalse(hudAfter(a, a.binding.imgvShare, 1));
        assertNotNull(nextStarted(a));
        assertFalse(hudAfter(a, a.binding.imgvSave, 1));
        assertEquals(toasts + 4, ShadowToast.shownToastCount());
        long loaded = adsLoaded();
        advance(2000);
        assertEquals(loaded, adsLoaded());
    }

    /**
     * Reads the colour of the black layer drawn over the background image.
     */
    static int background(EditImageActivity a) {
        return ((ColorDrawable) a.binding.viewBlackLayer.getBackground()).getColor();
    }

    @Test
    public void backgroundIsTheQuotesImageElseItsColourElseBlack() throws Exception {
        String url = AppTestSupport.startServer();
        // With an image the layer takes the image_black_layer colour and ignores the quote's
        // colour.
        EditImageActivity withImage = open("left", url + "images/forest.png", "#1B5E20");
        waitUntil("the quote's image", () -> withImage.binding.imgvBg.getDrawable() != null);
        assertEquals(color(withImage, R.color.image_black_layer), background(withImage));

        EditImageActivity withColour = open("left", "", "#1B5E20");
        assertNull(withColour.binding.imgvBg.getDrawable());
        assertEquals(Color.parseColor("#1B5E20"), background(withColour));

        // A colour string that cannot be parsed falls back to black_background.
        EditImageActivity badColour = open("left", "", "leaf green");
        assertEquals(color(badColour, R.color.black_background), background(badColour));
    }
}
