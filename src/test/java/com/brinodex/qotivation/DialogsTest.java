/*
 * Robolectric tests of the rate dialog and the update dialog that the dashboard raises from the
 * server's configuration. One test runs the whole feed against the stub server. The others build
 * an offline dashboard and call DashboardLoadCallback.onSuccess by hand with JSON from config(),
 * so each load is one step the test controls. The preferences APP_OPEN_COUNT and RATE_NOW_CLICK
 * carry state from one load to the next. ShadowDialog.reset clears the latest dialog, so each
 * assertNull looks only at what the following call shows.
 */
package com.brinodex.qotivation;

import static com.brinodex.qotivation.AppTestSupport.advance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brinodex.qotivation.activity.DashboardActivity;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

import app.prefs.Prefs;
import app.quote.listeners.DashboardLoadCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The rate dialog after the configured number of opens, and the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * Application context, used both for the preferences the callback writes and for the
     * connectivity shadow.
     */
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds a configuration answer with a single entry, varying only the rate threshold, the
     * server version and the force flag. Version "1.0.7" counts as no update: even with force "1"
     * it shows no dialog.
     */
    static String config(String rateCount, String version, String force) {
        return "{\"type\":\"sucess\",\"quotes\":[{\"enable_ad\":\"1\",\"banner_ad\":\"0\",\"interstial_ad\":\"0\","
                + "\"interstital_ad_count\":\"5\",\"category_open_count\":\"3\",\"fonts_open_count\":\"3\","
                + "\"gallery_open_count\":\"3\",\"edit_icon_click\":\"3\",\"download_image_click\":\"3\","
                + "\"share_image_click\":\"3\",\"favorite_swipe_count\":\"5\",\"current_android_v\":\"" + version + "\","
                + "\"force_update_android\":\"" + force + "\",\"update_app_message\":\"Please update\","
                + "\"android_rate_us_count\":\"" + rateCount + "\"}]}";
    }

    /**
     * With no active network the dashboard makes no request of its own, so only the hand-fed loads
     * change its state. The reset drops any dialog shown during setup.
     */
    DashboardActivity offlineFeed() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        DashboardActivity feed = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ShadowDialog.reset();
        return feed;
    }

    @Test
    public void rateDialogShowsOnceTheOpenCountReachesTheSettingAndRateNowOpensTheStore() {
        // mainUrl is left empty; the feed's configuration load fills it in from the stub server's
        // answer.
        AppTestSupport.startServer();
        GlobalAppConfiguration.mainUrl = "";
        // The stored count starts at 3, so the first load finds it at the threshold and shows the
        // dialog at once.
        Prefs.putValue(app, "APP_OPEN_COUNT", "3");

        DashboardActivity feed = FeedTest.loadedFeed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The count goes back to 0 when the dialog is shown, before any button is pressed.
        assertEquals("0", Prefs.getValue(app, "APP_OPEN_COUNT"));

        dialog.findViewById(R.id.txt_rate_now).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("true", Prefs.getValue(app, "RATE_NOW_CLICK"));
        assertEquals("market://details?id=com.brinodex.qotivation", shadowOf(feed).getNextStartedActivity().getDataString());
    }

    @Test
    public void openCountRisesBelowTheSettingOrAfterRateNowAndNotNowStartsItAgain() throws Exception {
        DashboardActivity feed = offlineFeed();
        DashboardLoadCallback load = new DashboardLoadCallback(feed);

        // Each load below the threshold adds one to the count: the first load takes it from
        // nothing to 1, and two more take it to 3.
        load.onSuccess(new JSONObject(config("3", "1.0.7", "0")));
        assertEquals("1", Prefs.getValue(app, "APP_OPEN_COUNT"));
        load.onSuccess(new JSONObject(config("3", "1.0.7", "0")));
        load.onSuccess(new JSONObject(config("3", "1.0.7", "0")));
        assertEquals("3", Prefs.getValue(app, "APP_OPEN_COUNT"));
        assertNull(ShadowDialog.getLatestDialog());

        // The fourth load finds the stored 3 equal to the threshold of 3 and shows the dialog,
        // rather than counting to 4.
        load.onSuccess(new JSONObject(config("3", "1.0.7", "0")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txt_not_now).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("0", Prefs.getValue(app, "APP_OPEN_COUNT"));
        assertNull(Prefs.getValue(app, "RATE_NOW_CLICK"));

        // Once Rate Now has been pressed, even a count past the threshold only goes up: 7 becomes
        // 8 and no dialog appears.
        Prefs.putValue(app, "APP_OPEN_COUNT", "7");
        Prefs.putValue(app, "RATE_NOW_CLICK", "true");
        ShadowDialog.reset();
        load.onSuccess(new JSONObject(config("3", "1.0.7", "0")));
        assertEquals("8", Prefs.getValue(app, "APP_OPEN_COUNT"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void updateDialogShowsWhenTheServerVersionDiffersAndOnlyAForcedOneLacksCancel() throws Exception {
        DashboardActivity feed = offlineFeed();
        DashboardLoadCallback load = new DashboardLoadCallback(feed);

        // Same version as the app: no dialog, even though the force flag is set.
        load.onSuccess(new JSONObject(config("99", "1.0.7", "1")));
        assertNull(ShadowDialog.getLatestDialog());

        // A differing version that is not forced gives a dialog carrying the server's message and
        // a visible cancel button.
        load.onSuccess(new JSONObject(config("99", "1.0.8", "0")));
        AlertDialog optional = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(optional.isShowing());
        assertEquals("Please update", ((TextView) optional.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.VISIBLE, optional.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        optional.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the dismissal posted by the click run before the dialog's state is checked.
        advance(100);
        assertFalse(optional.isShowing());

        ShadowDialog.reset();
        // After an optional dialog is cancelled, resuming the dashboard does not bring it back.
        feed.onResume();
        assertNull(ShadowDialog.getLatestDialog());

        // A lower version also counts as different. When it is forced, the cancel button is
        // hidden, leaving the update button as the only way out.
        load.onSuccess(new JSONObject(config("99", "1.0.6", "1")));
        AlertDialog forced = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        forced.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(100);
        assertEquals("market://details?id=com.brinodex.qotivation", shadowOf(feed).getNextStartedActivity().getDataString());

        // a forced update comes back on every resume
        ShadowDialog.reset();
        feed.onResume();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
