package com.brinodex.qotivation;

import static com.brinodex.qotivation.AppTestSupport.advance;
import static com.brinodex.qotivation.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinodex.qotivation.activity.CreateQuoteActivity;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

import java.io.File;

import app.model.BackgroundItem;
import app.model.CategoryItem;
import app.prefs.Prefs;
import app.quote.editor.model.ImageItem;
import app.quote.editor.view.StickerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 8: creating a quote picture in CreateQuoteActivity, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CreateQuoteTest {
    // the configuration is static and outlives the test: put back what a test changes
    final String codeB = GlobalAppConfiguration.defaultCodeB;
    final int[] thresholds = {GlobalAppConfiguration.batchSize, GlobalAppConfiguration.cacheSizeLevel,
            GlobalAppConfiguration.minVersion, GlobalAppConfiguration.maxVersion};
    CreateQuoteActivity a;

    @After
    public void restoreConfiguration() {
        setThresholds(thresholds);
        GlobalAppConfiguration.defaultCodeB = codeB;
    }

    /** The thresholds of the image, font, share and download counters. */
    static void setThresholds(int... t) {
        GlobalAppConfiguration.batchSize = t[0];
        GlobalAppConfiguration.cacheSizeLevel = t[1];
        GlobalAppConfiguration.minVersion = t[2];
        GlobalAppConfiguration.maxVersion = t[3];
    }

    void open() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a = Robolectric.buildActivity(CreateQuoteActivity.class).setup().get();
    }

    /** Types into the add-quote/add-author dialog the tap opened and presses OK. */
    void typeAndOk(View opener, String text) {
        opener.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_quote)).setText(text);
        dialog.findViewById(R.id.txt_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    void tapRow(RecyclerView list, int position, int id) {
        advance(50);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        advance(50);
    }

    String count(String key) {
        return (String) Prefs.getValue(a, key);
    }

    @Test
    public void typeStyleAndBackgroundAQuoteThenDownloadAndShareIt() {
        GlobalAppConfiguration.emptyText = AppTestSupport.startServer();
        GlobalAppConfiguration.sdkItems.clear();
        GlobalAppConfiguration.sdkItems.add(new CategoryItem("101", "Nature", null));
        GlobalAppConfiguration.defaultCodeB = "0";
        open();
        typeAndOk(a.binding.textView3, "Stay hungry");
        typeAndOk(a.binding.textView1, "Jobs");
        assertEquals("Stay hungry", a.binding.autoResizeTextView2.getText().toString());
        assertEquals("Jobs", a.binding.autoResizeTextView1.getText().toString());

        tapRow(a.binding.recyclerView4, 1, R.id.ll_main);
        tapRow(a.binding.recyclerView2, 3, R.id.ll_main);
        assertSame(a.quoteFonts.get(3).typeface, a.binding.autoResizeTextView2.getTypeface());
        a.binding.hslPicker6.setProgress(120);
        assertEquals(Color.GREEN, a.binding.autoResizeTextView2.getCurrentTextColor());
        a.binding.appSeekBar2.setProgress(30);
        assertEquals(30 * a.getResources().getDisplayMetrics().scaledDensity, a.binding.autoResizeTextView2.getTextSize(), 0.01);
        a.binding.imageView2.performClick();
        assertEquals(Gravity.CENTER, a.binding.autoResizeTextView2.getGravity());

        tapRow(a.binding.recyclerView4, 3, R.id.ll_main);
        waitUntil("the category's images", () -> a.binding.recyclerView3.getAdapter().getItemCount() == 3);
        tapRow(a.binding.recyclerView3, 1, R.id.imgv_icon);
        waitUntil("the background image", () -> a.binding.imageView10.getDrawable() != null && !a.progressDialog.isShowing());
        assertTrue(a.imageItems.get(1).imageUrl.endsWith("images/meadow.png"));

        a.binding.imageView13.performClick();
        assertTrue(new File(a.savedFilePath).isFile());
        // the canvas is opaque (the dark layer over the picture), so the crop keeps all of it
        Bitmap saved = BitmapFactory.decodeFile(a.savedFilePath);
        assertEquals(a.binding.frameLayout2.getWidth(), saved.getWidth());
        assertEquals(a.binding.frameLayout2.getHeight(), saved.getHeight());
        assertEquals("Image downloaded successfully", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        a.binding.imageView15.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " image/jpeg", send.getAction() + " " + send.getType());
        assertEquals(Uri.fromFile(new File(a.savedFilePath)), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(new File(a.savedFilePath).isFile());
    }

    @Test
    public void aPictureThatCannotBeWrittenIsNeitherAnnouncedNorShared() throws Exception {
        GlobalAppConfiguration.defaultCodeB = "0";
        open();
        // a file stands where the pictures' folder would be made
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Qotivation").createNewFile());
        a.binding.imageView13.performClick();
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        a.binding.imageView15.performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aBackgroundImageOrShapeThatFailsToLoadEndsTheLoadingDialog() {
        String url = AppTestSupport.startServer();
        GlobalAppConfiguration.defaultCodeB = "0";
        GlobalAppConfiguration.pendingItems.clear();
        GlobalAppConfiguration.pendingItems.add(new BackgroundItem(url + "images/missing.png", 0, false));
        open();
        a.imageItems.add(new ImageItem("", "", url + "images/missing.png", false));
        a.onImageSelected(0);
        waitUntil("the image's failure", () -> !a.progressDialog.isShowing());
        assertNull(a.binding.imageView10.getDrawable());
        a.onBackgroundSelected(0);
        waitUntil("the shape's failure", () -> !a.progressDialog.isShowing());
    }

    void assertAligned(TextView text, ImageView[] icons, int gravity, int highlighted) {
        assertEquals(gravity, text.getGravity());
        for (int i = 0; i < 3; i++) {
            int colour = a.getColor(i == highlighted ? R.color.theme : R.color.white_image);
            assertEquals("icon " + i, new PorterDuffColorFilter(colour, PorterDuff.Mode.SRC_ATOP), icons[i].getColorFilter());
        }
    }

    @Test
    public void alignmentIconsSetTheGravityAndHighlightTheirIconOnly() {
        open();
        int[] gravity = {Gravity.CENTER_VERTICAL | Gravity.LEFT, Gravity.CENTER, Gravity.CENTER_VERTICAL | Gravity.RIGHT};
        TextView[] texts = {a.binding.autoResizeTextView2, a.binding.autoResizeTextView1};
        ImageView[][] icons = {{a.binding.imageView4, a.binding.imageView2, a.binding.imageView6},
                {a.binding.imageView3, a.binding.imageView1, a.binding.imageView5}};
        for (int t = 0; t < 2; t++) {
            // opens left-aligned, and the quote's taps leave the author as it was
            assertAligned(texts[t], icons[t], gravity[0], 0);
            for (int i : new int[]{1, 2, 0, 2}) {
                icons[t][i].performClick();
                assertAligned(texts[t], icons[t], gravity[i], i);
            }
        }
        // an unknown alignment keeps the gravity and highlights no icon
        a.quoteAlign = "justify";
        a.authorAlign = "";
        a.updateQuoteAlignment();
        a.updateAuthorAlignment();
        assertAligned(texts[0], icons[0], gravity[2], -1);
        assertAligned(texts[1], icons[1], gravity[2], -1);
    }

    /** Image and font taps: counted only while defaultCodeB is "1"; the HUD and an ad at the threshold. */
    void checkTapCounter(String key, int threshold, Runnable tap) {
        GlobalAppConfiguration.defaultCodeB = "1";
        for (int n = 1; n < threshold; n++) {
            tap.run();
            assertEquals(String.valueOf(n), count(key));
        }
        assertFalse(a.adProgressDialog.isShowing());
        tap.run();
        assertEquals("0", count(key));
        assertTrue(a.adProgressDialog.isShowing());
        advance(1999);
        assertTrue(a.adProgressDialog.isShowing());
        advance(1);
        // the interstitial requested 2 s later has loaded, and its listener ended the HUD
        assertFalse(a.adProgressDialog.isShowing());
        GlobalAppConfiguration.defaultCodeB = "0";
        for (int n = 0; n <= threshold; n++) {
            tap.run();
            assertEquals("1", count(key));
        }
        assertFalse(a.adProgressDialog.isShowing());
    }

    /** Taps the save or share button at the given count: the count after, and whether it saved at once. */
    void saveAt(View button, String key, int before, String codeB, int after, boolean savedAtOnce) {
        GlobalAppConfiguration.defaultCodeB = codeB;
        Prefs.putValue(a, key, before);
        a.savedFilePath = null;
        button.performClick();
        assertEquals(String.valueOf(after), count(key));
        assertEquals(savedAtOnce, a.savedFilePath != null);
        assertEquals(!savedAtOnce, a.adProgressDialog.isShowing());
    }

    /** Shares and downloads: saved at once unless the count reaches the threshold with "1"; then the HUD, and 2 s later the save and an ad. */
    void checkSaveCounter(String key, int threshold, View button) {
        saveAt(button, key, threshold - 2, "1", threshold - 1, true);
        saveAt(button, key, threshold - 1, "0", threshold, true);
        saveAt(button, key, threshold - 1, "1", 0, false);
        advance(1999);
        assertNull(a.savedFilePath);
        advance(1);
        assertNotNull(a.savedFilePath);
        assertFalse(a.adProgressDialog.isShowing());
    }

    @Test
    public void adCountersShowTheHudAndRequestAnInterstitialAtTheirThresholds() {
        open();
        a.imageItems.add(new ImageItem("", "", "", false));
        setThresholds(3, 4, 5, 6);
        checkTapCounter("IMAGE_CLICK_COUNT", 3, () -> a.onImageSelected(0));
        checkTapCounter("FONT_CLICK_COUNT", 4, () -> a.onFontSelected(0, false));
        checkSaveCounter("SHARE_COUNT", 5, a.binding.imageView15);
        checkSaveCounter("DOWNLOAD_COUNT", 6, a.binding.imageView13);
    }

    @Test
    public void emptyTextHidesItsBoxAndShowingOneBoxHidesTheOthersHandles() {
        open();
        typeAndOk(a.binding.textView3, "");
        assertEquals(View.GONE, a.binding.relativeLayout2.getVisibility());
        typeAndOk(a.binding.textView1, "");
        assertEquals(View.GONE, a.binding.relativeLayout1.getVisibility());
        typeAndOk(a.binding.textView1, "Seneca");
        assertEquals(View.VISIBLE, a.binding.relativeLayout1.getVisibility());
        assertEquals(View.VISIBLE, a.binding.imageView8.getVisibility());
        typeAndOk(a.binding.textView3, "Luck is preparation");
        assertEquals(View.VISIBLE, a.binding.relativeLayout2.getVisibility());
        assertEquals(View.VISIBLE, a.binding.imageView12.getVisibility());
        assertEquals(View.INVISIBLE, a.binding.imageView8.getVisibility());
        assertEquals(View.INVISIBLE, a.binding.imageView7.getVisibility());
    }

    @Test
    public void theSizeSliderKeepsTheSelectedBoxAndItsHandleInsideThePicture() {
        open();
        typeAndOk(a.binding.textView3, "Be brief");
        a.binding.appSeekBar2.setProgress(12);
        advance(100);
        View box = a.binding.relativeLayout2;
        assertTrue(box.getRight() <= a.binding.frameLayout3.getWidth());
        assertTrue(box.getBottom() <= a.binding.frameLayout3.getHeight());
    }

    @Test
    public void galleryPicksNeedStorageAndSetTheBackgroundOrAddAStickerHiddenBeforeASave() {
        a = Robolectric.buildActivity(CreateQuoteActivity.class).setup().get();
        assertEquals(120, shadowOf(a).getNextStartedActivityForResult().requestCode);
        a.binding.textView6.performClick();
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        open();
        Intent picked = new Intent().setData(Uri.fromFile(new File("stubs/stubserver/images/lavender.png").getAbsoluteFile()));
        a.binding.textView6.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1006, pick.requestCode);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        waitUntil("the sticker", () -> a.binding.frameLayout1.getChildCount() == 1);
        StickerView sticker = (StickerView) a.binding.frameLayout1.getChildAt(0);
        assertNotNull(sticker.getDrawable());
        assertFalse(sticker.controlItemsHidden);
        a.binding.textView2.performClick();
        pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1005, pick.requestCode);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        waitUntil("the background", () -> a.binding.imageView10.getDrawable() != null);
        assertEquals(View.VISIBLE, a.binding.imageView10.getVisibility());
        assertEquals(1, a.binding.frameLayout1.getChildCount());
        GlobalAppConfiguration.defaultCodeB = "0";
        a.binding.imageView13.performClick();
        assertNotNull(a.savedFilePath);
        assertTrue(sticker.controlItemsHidden);
    }
}
