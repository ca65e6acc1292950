/*
 * Checks interstitial pacing in the feed and favourites screens. Each category click, edit click,
 * quote swipe and favourite swipe raises a count kept as a string in Prefs. The action that brings
 * a count to its threshold in GlobalAppConfiguration stores "0" and shows the adLoadingDialog HUD.
 * Two seconds later on the main looper's clock an interstitial is requested; its listener logs
 * each callback at error level, which adEvents reads back, and ends the HUD whether the ad closes
 * or fails to load. The thresholds and switch are static fields, so each test sets the ones it
 * relies on before acting.
 */
package com.brinodex.qotivation;

import static com.brinodex.qotivation.AppTestSupport.advance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;

import com.brinodex.qotivation.activity.DashboardActivity;
import com.brinodex.qotivation.activity.FavoriteActivity;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

import java.util.ArrayList;
import java.util.List;

import app.database.QuoteDatabase;
import app.prefs.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The ad counters show the "Showing Ad..." HUD and request an interstitial at their thresholds. */
@RunWith(RobolectricTestRunner.class)
public class AdPacingTest {
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * The stub server is started before every test; startServer starts it only once, so repeating
     * the call costs nothing.
     */
    @Before
    public void server() {
        AppTestSupport.startServer();
        GlobalAppConfiguration.mainUrl = "";
    }

    /**
     * Keeps only error-level items under the tag "Tag", trimmed and in logged order, so other log
     * output cannot enter the comparison with the callback names.
     */
    static List<String> adEvents() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tag")) {
            if (item.type == Log.ERROR) {
                events.add(item.msg.trim());
            }
        }
        return events;
    }

    @Test
    public void everyThirdCategoryClickShowsTheHudAndTwoSecondsLaterAnInterstitial() {
        // loadedFeed comes with interstitials on and a category threshold of 3, which the next
        // asserts pin down before the counting starts.
        DashboardActivity feed = FeedTest.loadedFeed();
        assertEquals("1", GlobalAppConfiguration.interstitialAdSwitch);
        assertEquals(3, GlobalAppConfiguration.categoryOpenCount);
        assertNotNull("the banner is loaded when enabled", feed.adView);

        // Clicks one and two store "1" and "2"; below the threshold nothing is shown.
        feed.categoryButton.performClick();
        feed.categoryButton.performClick();
        assertEquals("2", Prefs.getValue(app, "CATEGORY_CLICK_COUNT"));
        assertFalse(feed.adLoadingDialog.isShowing());

        // The third click reaches 3, so the count is stored as "0" and the HUD appears at once,
        // while no ad callback has been logged yet.
        feed.categoryButton.performClick();
        assertEquals("0", Prefs.getValue(app, "CATEGORY_CLICK_COUNT"));
        assertTrue(feed.adLoadingDialog.isShowing());
        assertEquals(0, adEvents().size());
        // After 2000 ms the delayed request runs: the interstitial loads, opens and closes, and
        // closing it dismisses the HUD.
        advance(2000);
        assertEquals(List.of("onAdLoaded", "onAdOpened", "onAdClosed"), adEvents());
        assertFalse(feed.adLoadingDialog.isShowing());
    }

    @Test
    public void swipeAndEditCountersFireOnlyAtTheirOwnThresholdAndRestartWhenAdsAreOff() {
        DashboardActivity feed = FeedTest.loadedFeed();
        // Swipes use interstitialAdCount and edit clicks use editIconClickCount, set low here so
        // each counter reaches its own threshold without touching the other.
        GlobalAppConfiguration.interstitialAdCount = 3;
        GlobalAppConfiguration.editIconClickCount = 2;

        // the first page shown counts as the first swipe
        assertEquals("1", Prefs.getValue(app, "QUOTE_SWIPE_COUNT"));
        feed.quotePager.setCurrentItem(1, false);
        assertEquals("2", Prefs.getValue(app, "QUOTE_SWIPE_COUNT"));
        assertFalse(feed.adLoadingDialog.isShowing());
        // Page 2 is the third page shown, so the swipe count hits 3, resets to "0" and brings up
        // the HUD.
        feed.quotePager.setCurrentItem(2, false);
        assertEquals("0", Prefs.getValue(app, "QUOTE_SWIPE_COUNT"));
        assertTrue(feed.adLoadingDialog.isShowing());
        advance(2000);
        assertFalse(feed.adLoadingDialog.isShowing());

        // The edit counter, threshold 2, is unaffected by the swipes: the first click stores "1",
        // and the second resets the count and shows the HUD.
        feed.editButton.performClick();
        assertEquals("1", Prefs.getValue(app, "EDIT_CLICK_COUNT"));
        feed.editButton.performClick();
        assertEquals("0", Prefs.getValue(app, "EDIT_CLICK_COUNT"));
        assertTrue(feed.adLoadingDialog.isShowing());
        advance(2000);

        // with interstitials off every count starts again at 1 and never fires
        GlobalAppConfiguration.interstitialAdSwitch = "0";
        // Pages 4 to 7 each differ from the current page, so every call is a real page change and
        // counts as a swipe.
        for (int i = 0; i < 4; i++) {
            feed.editButton.performClick();
            feed.quotePager.setCurrentItem(4 + i, false);
        }
        assertEquals("1", Prefs.getValue(app, "EDIT_CLICK_COUNT"));
        assertEquals("1", Prefs.getValue(app, "QUOTE_SWIPE_COUNT"));
        assertFalse(feed.adLoadingDialog.isShowing());
    }

    /** Stores quotes 1 to count as favourites. */
    void storeFavorites(int count) {
        QuoteDatabase db = new QuoteDatabase(app);
        for (int i = 1; i <= count; i++) {
            // Each quote is stored under its id as JSON text carrying the same id, so count rows
            // give the favourites pager count pages, which the swipe tests rely on.
            db.insertQuote(String.valueOf(i), "{\"id\":\"" + i + "\",\"quote\":\"q" + i + "\",\"authorname\":\"a\",\"alignment\":\"left\",\"image\":\"\",\"color\":\"#123456\"}");
        }
    }

    @Test
    public void anInterstitialThatFailsToLoadEndsTheHud() {
        // Two favourites and a threshold of 2: the first page counts 1, and moving to page 1
        // reaches the threshold.
        storeFavorites(2);
        GlobalAppConfiguration.interstitialAdSwitch = "1";
        GlobalAppConfiguration.favoriteSwipeCount = 2;
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        favorites.viewPager.setCurrentItem(1, false);
        assertTrue(favorites.adLoadingDialog.isShowing());
        // the ad SDK reports a failed load (2: network error), as it does offline
        favorites.interstitialAd.listener.onAdFailedToLoad(2);
        // The failure ends the HUD at once, without the two-second wait.
        assertFalse(favorites.adLoadingDialog.isShowing());

        DashboardActivity feed = FeedTest.loadedFeed();
        // A fresh feed's category count starts at 0, so categoryOpenCount clicks reach the
        // threshold exactly once.
        for (int i = 0; i < GlobalAppConfiguration.categoryOpenCount; i++) {
            feed.categoryButton.performClick();
        }
        assertTrue(feed.adLoadingDialog.isShowing());
        feed.interstitialAd.listener.onAdFailedToLoad(2);
        assertFalse(feed.adLoadingDialog.isShowing());
    }

    @Test
    public void favoriteSwipesFireAtTheirOwnThreshold() {
        // Four favourites give pages 0 to 3. With a threshold of 3, page 0 counts 1, page 1 counts
        // 2, and page 2 resets the count to "0" and shows the HUD.
        storeFavorites(4);
        GlobalAppConfiguration.interstitialAdSwitch = "1";
        GlobalAppConfiguration.favoriteSwipeCount = 3;
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();

        assertEquals("1", Prefs.getValue(app, "FAVORITE_SWIPE_COUNT"));
        favorites.viewPager.setCurrentItem(1, false);
        assertEquals("2", Prefs.getValue(app, "FAVORITE_SWIPE_COUNT"));
        assertFalse(favorites.adLoadingDialog.isShowing());
        favorites.viewPager.setCurrentItem(2, false);
        assertEquals("0", Prefs.getValue(app, "FAVORITE_SWIPE_COUNT"));
        assertTrue(favorites.adLoadingDialog.isShowing());
        // The same two-second delay applies as in the feed: after it the ad loads, opens and
        // closes, and the HUD is gone.
        advance(2000);
        assertEquals(List.of("onAdLoaded", "onAdOpened", "onAdClosed"), adEvents());
        assertFalse(favorites.adLoadingDialog.isShowing());
    }
}
