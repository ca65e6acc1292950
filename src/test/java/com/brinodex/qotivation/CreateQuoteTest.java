/*
 * Drives CreateQuoteActivity under Robolectric with native graphics on a fixed 360 by 640 dp xhdpi
 * screen, so views get real sizes and a saved picture is really drawn. Tests type the quote and
 * author through the add dialogs, tap rows of the option, font and image lists, fetch backgrounds
 * from the stub API server, then save and share the picture. They also pin down the Prefs counters
 * behind the interstitials. Tap counters reset to "0" at their threshold, show the HUD and end it
 * 2 s later; share and download defer the save by the same 2 s. Shared static configuration is
 * captured per test and put back after it.
 */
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

/** Creating a quote picture in CreateQuoteActivity, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CreateQuoteTest {
    // the configuration is static and outlives the test: put back what a test changes
    final String codeB = GlobalAppConfiguration.interstitialAdSwitch;
    /**
     * JUnit makes a new instance for each test, so these fields hold the values from before that
     * test, in the order setThresholds takes.
     */
    final int[] thresholds = {GlobalAppConfiguration.galleryOpenCount, GlobalAppConfiguration.fontsOpenCount,
            GlobalAppConfiguration.shareImageClickCount, GlobalAppConfiguration.downloadImageClickCount};
    CreateQuoteActivity a;

    @After
    public void restoreConfiguration() {
        // Runs even when the test fails, so a changed threshold or switch cannot leak into later
        // tests.
        setThresholds(thresholds);
        GlobalAppConfiguration.interstitialAdSwitch = codeB;
    }

    /** The thresholds of the image, font, share and download counters. */
    static void setThresholds(int... t) {
        // The array needs at least four entries, in the order gallery, fonts, share, download;
        // fewer throw an index error.
        GlobalAppConfiguration.galleryOpenCount = t[0];
        GlobalAppConfiguration.fontsOpenCount = t[1];
        GlobalAppConfiguration.shareImageClickCount = t[2];
        GlobalAppConfiguration.downloadImageClickCount = t[3];
    }

    void open() {
        // Storage permissions go in before the activity is built. Built without them, it asks with
        // request code 120 at start and a gallery tap opens nothing, as the gallery test shows.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a = Robolectric.buildActivity(CreateQuoteActivity.class).setup().get();
    }

    /** Types into the add-quote/add-author dialog the tap opened and presses OK. */
    void typeAndOk(View opener, String text) {
        opener.performClick();
        // The tap must have opened a dialog, and the newest one is taken; the same edt_quote field
        // serves both the quote dialog and the author dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_quote)).setText(text);
        dialog.findViewById(R.id.txt_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    void tapRow(RecyclerView list, int position, int id) {
        // The first 50 ms lets the list lay out its rows, since findViewHolderForAdapterPosition
        // returns null for a row that is not bound; the second 50 ms runs work the click posts.
        advance(50);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        advance(50);
    }

    String count(String key) {
        // Counters are stored as strings, so the value is cast and compared as text.
        return (String) Prefs.getValue(a, key);
    }

    @Test
    public void typeStyleAndBackgroundAQuoteThenDownloadAndShareIt() {
        // mainUrl points at the stub server, and the category list holds only category 101, whose
        // images the background step loads.
        GlobalAppConfiguration.mainUrl = AppTestSupport.startServer();
        GlobalAppConfiguration.imageCategories.clear();
        GlobalAppConfiguration.imageCategories.add(new CategoryItem("101", "Nature", null));
        GlobalAppConfiguration.interstitialAdSwitch = "0";
        open();
        typeAndOk(a.binding.txtAddQuote, "Stay hungry");
        typeAndOk(a.binding.txtAddAuthor, "Jobs");
        assertEquals("Stay hungry", a.binding.txtQuote.getText().toString());
        assertEquals("Jobs", a.binding.txtAuther.getText().toString());

        // Option row 1 is tapped before the font row; picking font 3 must set exactly that
        // Typeface object on the quote.
        tapRow(a.binding.rvOption, 1, R.id.ll_main);
        tapRow(a.binding.rvFontQuote, 3, R.id.ll_main);
        assertSame(a.quoteFonts.get(3).typeface, a.binding.txtQuote.getTypeface());
        a.binding.cpMainQuote.setProgress(120);
        assertEquals(Color.GREEN, a.binding.txtQuote.getCurrentTextColor());
        // Size is in sp: progress 30 at xhdpi and the default font scale gives 30 × 2 = 60 px.
        a.binding.sbTextSizeQuote.setProgress(30);
        assertEquals(30 * a.getResources().getDisplayMetrics().scaledDensity, a.binding.txtQuote.getTextSize(), 0.01);
        a.binding.imgvAlignmentCenterQuote.performClick();
        assertEquals(Gravity.CENTER, a.binding.txtQuote.getGravity());

        // Option row 3 lists the category's images from the stub server; three arrive for category
        // 101, and picking row 1 loads it as the background.
        tapRow(a.binding.rvOption, 3, R.id.ll_main);
        waitUntil("the category's images", () -> a.binding.rvImage.getAdapter().getItemCount() == 3);
        tapRow(a.binding.rvImage, 1, R.id.imgv_icon);
        waitUntil("the background image", () -> a.binding.imgvBg.getDrawable() != null && !a.progressDialog.isShowing());
        assertTrue(a.imageItems.get(1).imageUrl.endsWith("images/meadow.png"));

        // Saving writes the picture to savedFilePath, announces it with a toast, and starts no
        // other activity.
        a.binding.imgvSave.performClick();
        assertTrue(new File(a.savedFilePath).isFile());
        // the canvas is opaque (the dark layer over the picture), so the crop keeps all of it
        Bitmap saved = BitmapFactory.decodeFile(a.savedFilePath);
        assertEquals(a.binding.llMainQuote.getWidth(), saved.getWidth());
        assertEquals(a.binding.llMainQuote.getHeight(), saved.getHeight());
        assertEquals("Image downloaded successfully", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Sharing wraps an ACTION_SEND of type image/jpeg in a chooser whose stream is the file
        // Uri of the saved picture, and the file stays on disk.
        a.binding.imgvShare.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " image/jpeg", send.getAction() + " " + send.getType());
        assertEquals(Uri.fromFile(new File(a.savedFilePath)), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(new File(a.savedFilePath).isFile());
    }

    @Test
    public void aPictureThatCannotBeWrittenIsNeitherAnnouncedNorShared() throws Exception {
        GlobalAppConfiguration.interstitialAdSwitch = "0";
        open();
        // a file stands where the pictures' folder would be made
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Qotivation").createNewFile());
        // With the folder blocked the save fails and reports it; sharing then shows a second toast
        // and starts no chooser.
        a.binding.imgvSave.performClick();
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        a.binding.imgvShare.performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aBackgroundImageOrShapeThatFailsToLoadEndsTheLoadingDialog() {
        String url = AppTestSupport.startServer();
        GlobalAppConfiguration.interstitialAdSwitch = "0";
        GlobalAppConfiguration.shapes.clear();
        // The shape and the image both point at a path the stub server does not serve, so each
        // load fails.
        GlobalAppConfiguration.shapes.add(new BackgroundItem(url + "images/missing.png", 0, false));
        open();
        a.imageItems.add(new ImageItem("", "", url + "images/missing.png", false));
        // Selecting the image raises the progress dialog; the waits pass only once the failure
        // path has dismissed it.
        a.onImageSelected(0);
        waitUntil("the image's failure", () -> !a.progressDialog.isShowing());
        assertNull(a.binding.imgvBg.getDrawable());
        a.onBackgroundSelected(0);
        waitUntil("the shape's failure", () -> !a.progressDialog.isShowing());
    }

    void assertAligned(TextView text, ImageView[] icons, int gravity, int highlighted) {
        // Icon i must carry the theme colour if it is the highlighted one and white_image
        // otherwise; -1 matches no icon, so all three must be white. Filters are compared by
        // colour and mode.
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
        TextView[] texts = {a.binding.txtQuote, a.binding.txtAuther};
        ImageView[][] icons = {{a.binding.imgvAlignmentLeftQuote, a.binding.imgvAlignmentCenterQuote, a.binding.imgvAlignmentRightQuote},
                {a.binding.imgvAlignmentLeftAuthor, a.binding.imgvAlignmentCenterAuthor, a.binding.imgvAlignmentRightAuthor}};
        for (int t = 0; t < 2; t++) {
            // opens left-aligned, and the quote's taps leave the author as it was
            assertAligned(texts[t], icons[t], gravity[0], 0);
            // The order 1, 2, 0, 2 visits every icon, returns to the first and ends both texts
            // right-aligned, which the unknown-alignment check below starts from.
            for (int i : new int[]{1, 2, 0, 2}) {
                icons[t][i].performClick();
                assertAligned(texts[t], icons[t], gravity[i], i);
            }
        }
        // an unknown alignment keeps the gravity and highlights no icon
        a.quoteAlign = "justify";
        a.authorAlign = "";
        // Calling the update methods directly applies the unknown values without any tap.
        a.updateQuoteAlignment();
        a.updateAuthorAlignment();
        assertAligned(texts[0], icons[0], gravity[2], -1);
        assertAligned(texts[1], icons[1], gravity[2], -1);
    }

    /** Image and font taps: counted only while interstitialAdSwitch is "1"; the HUD and an ad at the threshold. */
    void checkTapCounter(String key, int threshold, Runnable tap) {
        GlobalAppConfiguration.interstitialAdSwitch = "1";
        // With threshold 3, taps one and two store "1" and "2"; the third stores "0" and shows the
        // HUD.
        for (int n = 1; n < threshold; n++) {
            tap.run();
            assertEquals(String.valueOf(n), count(key));
        }
        assertFalse(a.adProgressDialog.isShowing());
        tap.run();
        assertEquals("0", count(key));
        assertTrue(a.adProgressDialog.isShowing());
        // At 1999 ms the HUD is still up; the last 1 ms reaches the 2000 ms delay.
        advance(1999);
        assertTrue(a.adProgressDialog.isShowing());
        advance(1);
        // the interstitial requested 2 s later has loaded, and its listener ended the HUD
        assertFalse(a.adProgressDialog.isShowing());
        GlobalAppConfiguration.interstitialAdSwitch = "0";
        // With the switch at "0", every one of threshold + 1 taps stores "1", so the count never
        // climbs and no HUD appears.
        for (int n = 0; n <= threshold; n++) {
            tap.run();
            assertEquals("1", count(key));
        }
        assertFalse(a.adProgressDialog.isShowing());
    }

    /** Taps the save or share button at the given count: the count after, and whether it saved at once. */
    void saveAt(View button, String key, int before, String codeB, int after, boolean savedAtOnce) {
        GlobalAppConfiguration.interstitialAdSwitch = codeB;
        // The count is preset and savedFilePath is cleared, so a non-null path after the click
        // means the save ran at once.
        Prefs.putValue(a, key, before);
        a.savedFilePath = null;
        button.performClick();
        assertEquals(String.valueOf(after), count(key));
        assertEquals(savedAtOnce, a.savedFilePath != null);
        // The HUD shows exactly when the save was deferred.
        assertEquals(!savedAtOnce, a.adProgressDialog.isShowing());
    }

    /** Shares and downloads: saved at once unless the count reaches the threshold with "1"; then the HUD, and 2 s later the save and an ad. */
    void checkSaveCounter(String key, int threshold, View button) {
        // For threshold 5: from 3 with "1" the count becomes 4 and saves. From 4 with "0" it
        // becomes 5 without a reset and saves. From 4 with "1" it reaches 5, resets to "0" and
        // defers the save.
        saveAt(button, key, threshold - 2, "1", threshold - 1, true);
        saveAt(button, key, threshold - 1, "0", threshold, true);
        saveAt(button, key, threshold - 1, "1", 0, false);
        // The deferred save lands at 2000 ms and ends the HUD.
        advance(1999);
        assertNull(a.savedFilePath);
        advance(1);
        assertNotNull(a.savedFilePath);
        assertFalse(a.adProgressDialog.isShowing());
    }

    @Test
    public void adCountersShowTheHudAndRequestAnInterstitialAtTheirThresholds() {
        open();
        // Gives onImageSelected(0) an item to select.
        a.imageItems.add(new ImageItem("", "", "", false));
        // Distinct thresholds keep one counter's check from passing by another's value.
        setThresholds(3, 4, 5, 6);
        checkTapCounter("IMAGE_CLICK_COUNT", 3, () -> a.onImageSelected(0));
        checkTapCounter("FONT_CLICK_COUNT", 4, () -> a.onFontSelected(0, false));
        checkSaveCounter("SHARE_COUNT", 5, a.binding.imgvShare);
        checkSaveCounter("DOWNLOAD_COUNT", 6, a.binding.imgvSave);
    }

    @Test
    public void emptyTextHidesItsBoxAndShowingOneBoxHidesTheOthersHandles() {
        open();
        // Empty text hides its whole box.
        typeAndOk(a.binding.txtAddQuote, "");
        assertEquals(View.GONE, a.binding.rlQuote.getVisibility());
        typeAndOk(a.binding.txtAddAuthor, "");
        assertEquals(View.GONE, a.binding.rlAuthor.getVisibility());
        // Filling a box shows it with its handles; filling the quote afterwards makes the author's
        // handles invisible, which keeps their place in the layout.
        typeAndOk(a.binding.txtAddAuthor, "Seneca");
        assertEquals(View.VISIBLE, a.binding.rlAuthor.getVisibility());
        assertEquals(View.VISIBLE, a.binding.imgvAuthorZoom.getVisibility());
        typeAndOk(a.binding.txtAddQuote, "Luck is preparation");
        assertEquals(View.VISIBLE, a.binding.rlQuote.getVisibility());
        assertEquals(View.VISIBLE, a.binding.imgvQuoteZoom.getVisibility());
        assertEquals(View.INVISIBLE, a.binding.imgvAuthorZoom.getVisibility());
        assertEquals(View.INVISIBLE, a.binding.imgvAuthorRotate.getVisibility());
    }

    @Test
    public void theSizeSliderKeepsTheSelectedBoxAndItsHandleInsideThePicture() {
        open();
        typeAndOk(a.binding.txtAddQuote, "Be brief");
        // After the size change and a layout pass, the box's right and bottom edges must lie
        // within llQuote.
        a.binding.sbTextSizeQuote.setProgress(12);
        advance(100);
        View box = a.binding.rlQuote;
        assertTrue(box.getRight() <= a.binding.llQuote.getWidth());
        assertTrue(box.getBottom() <= a.binding.llQuote.getHeight());
    }

    @Test
    public void galleryPicksNeedStorageAndSetTheBackgroundOrAddAStickerHiddenBeforeASave() {
        // Built without granting storage, the activity asks at once with request code 120, and the
        // gallery tap launches nothing; open() then grants the permissions and rebuilds.
        a = Robolectric.buildActivity(CreateQuoteActivity.class).setup().get();
        assertEquals(120, shadowOf(a).getNextStartedActivityForResult().requestCode);
        a.binding.txtOtherImage.performClick();
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        open();
        // The relative path resolves against the working directory, so the test must run from the
        // directory that holds stubs/.
        Intent picked = new Intent().setData(Uri.fromFile(new File("stubs/stubserver/images/lavender.png").getAbsoluteFile()));
        a.binding.txtOtherImage.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // Request 1006 adds the picked image as a sticker view in flAddImage, with its controls
        // shown.
        assertEquals(1006, pick.requestCode);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        waitUntil("the sticker", () -> a.binding.flAddImage.getChildCount() == 1);
        StickerView sticker = (StickerView) a.binding.flAddImage.getChildAt(0);
        assertNotNull(sticker.getDrawable());
        assertFalse(sticker.controlItemsHidden);
        a.binding.txtAddBackgroundImage.performClick();
        pick = shadowOf(a).getNextStartedActivityForResult();
        // Request 1005 sets the same file as the background instead, leaving the single sticker in
        // place.
        assertEquals(1005, pick.requestCode);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        waitUntil("the background", () -> a.binding.imgvBg.getDrawable() != null);
        assertEquals(View.VISIBLE, a.binding.imgvBg.getVisibility());
        assertEquals(1, a.binding.flAddImage.getChildCount());
        GlobalAppConfiguration.interstitialAdSwitch = "0";
        // With ads off the save runs at once and hides the sticker's controls.
        a.binding.imgvSave.performClick();
        assertNotNull(a.savedFilePath);
        assertTrue(sticker.controlItemsHidden);
    }
}
