/*
 * Robolectric tests of DashboardActivity, the quote feed, against the stub API server. They cover
 * paging, a category picked through CategoryListActivity's result, favourites shared with
 * FavoriteActivity, the navigation drawer and a delayed device registration. Before each test the
 * server is started and mainUrl is blanked; the feed's configuration load then sets mainUrl back
 * to the server's URL, which the first test checks. loadedFeed() builds a feed and waits for its
 * first page, and DialogsTest uses it too. The stub server answers with pages of 20 quotes and
 * four quote categories, the third of which holds 10 quotes.
 */
package com.brinodex.qotivation;

import static com.brinodex.qotivation.AppTestSupport.advance;
import static com.brinodex.qotivation.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodex.qotivation.activity.CategoryListActivity;
import com.brinodex.qotivation.activity.DashboardActivity;
import com.brinodex.qotivation.activity.FavoriteActivity;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

import java.util.Map;
import java.util.TimeZone;

import app.quote.core.model.QuoteItem;
import com.onesignal.OneSignal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubApiServer;

/** The quote feed and what hangs off it: categories, favourites, drawer, device registration. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    /**
     * Base URL of the stub server started for this test.
     */
    String url;

    @Before
    public void server() {
        url = AppTestSupport.startServer();
        GlobalAppConfiguration.mainUrl = "";
    }

    /**
     * Polls until the first page of 20 quotes is in and the loading dialog has closed. Callers can
     * rely on both.
     */
    static DashboardActivity loadedFeed() {
        DashboardActivity feed = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitUntil("the first page", () -> feed.quotes.size() == 20 && !feed.progressDialog.isShowing());
        return feed;
    }

    @Test
    public void feedLoadsConfigurationQuotesImageCategoriesAndShapesThenThePageTwelveFromTheEnd() {
        // The lists are cleared and the ad count zeroed, so that 5, four categories and five
        // shapes can only have come from this load.
        GlobalAppConfiguration.imageCategories.clear();
        GlobalAppConfiguration.shapes.clear();
        GlobalAppConfiguration.interstitialAdCount = 0;

        DashboardActivity feed = loadedFeed();
        assertEquals(url, GlobalAppConfiguration.mainUrl);
        assertEquals(5, GlobalAppConfiguration.interstitialAdCount);
        assertEquals(3, GlobalAppConfiguration.categoryOpenCount);
        assertEquals(20, feed.pagerAdapter.getItemCount());
        assertEquals("1", feed.quotes.get(0).id);
        waitUntil("image categories and shapes", () -> GlobalAppConfiguration.imageCategories.size() == 4
                && GlobalAppConfiguration.shapes.size() == 5);
        assertEquals("Nature", GlobalAppConfiguration.imageCategories.get(0).name);

        // With 20 quotes, position 7 is 13 from the end and loads nothing. Position 8 is 12 from
        // the end and fetches page two.
        feed.quotePager.setCurrentItem(7, false);
        advance(100);
        assertEquals(20, feed.quotes.size());
        feed.quotePager.setCurrentItem(8, false);
        waitUntil("the second page", () -> feed.quotes.size() == 40 && !feed.isLoading);
        assertEquals("40", feed.quotes.get(39).id);
        assertEquals(40, feed.quoteFragments.size());

        // past the last quote the server answers an empty page, which leaves isLoading set
        feed.quotePager.setCurrentItem(28, false);
        // 28 is 12 from the end of 40 quotes, so it asks for a third page. The 500 ms advance
        // shows the empty answer adds nothing.
        waitUntil("the empty page", () -> feed.isLoading);
        advance(500);
        assertEquals(40, feed.quotes.size());
    }

    @Test
    public void categoryPickReturnsItsIdAndTheFeedReloadsWithThatCategoryOnly() {
        DashboardActivity feed = loadedFeed();
        feed.categoryButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(feed).getNextStartedActivityForResult();
        assertEquals(CategoryListActivity.class.getName(), request.intent.getComponent().getClassName());
        // Request code 2 is the one the feed matches when the category result returns.
        assertEquals(2, request.requestCode);

        CategoryListActivity list = Robolectric.buildActivity(CategoryListActivity.class, request.intent).setup().get();
        waitUntil("the categories", () -> GlobalAppConfiguration.quoteCategories.size() == 4 && !list.progressDialog.isShowing());
        ListView rows = list.categoryList;
        assertEquals(4, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(2, null, rows);
        assertEquals("Proverbs", ((android.widget.TextView) row.findViewById(R.id.txt_title)).getText().toString());
        waitUntil("the category icon", () -> ((android.widget.ImageView) row.findViewById(R.id.imgv_icon)).getDrawable() != null);

        // Row position 2, "Proverbs", returns result code 2 carrying category id "3" and closes
        // the list.
        rows.performItemClick(row, 2, 2);
        assertEquals(2, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals("3", result.getStringExtra("categoryId"));
        assertTrue(list.isFinishing());

        // another result code, or result 2 without a category, leaves the feed alone
        shadowOf(feed).receiveResult(request.intent, 0, null);
        shadowOf(feed).receiveResult(request.intent, 2, new Intent());
        assertEquals(20, feed.quotes.size());

        // With code 2 and a category, the feed reloads with just that category's 10 quotes and
        // remembers its id.
        shadowOf(feed).receiveResult(request.intent, 2, result);
        waitUntil("the category's quotes", () -> !feed.isLoading && feed.quotes.size() == 10);
        for (QuoteItem quote : feed.quotes) {
            assertEquals("3", quote.json.optString("category_id"));
        }
        assertEquals("3", feed.categoryId);
    }

    @Test
    public void afterACategoryPickFromAScrolledFeedEachPageShowsTheFeedsQuoteAndShares() throws Exception {
        DashboardActivity feed = loadedFeed();
        // Scrolled to 12 before the pick, so the new, shorter list replaces pages that had already
        // been shown.
        feed.quotePager.setCurrentItem(12, false);
        advance(100);
        feed.categoryButton.performClick();
        Intent request = shadowOf(feed).getNextStartedActivityForResult().intent;
        shadowOf(feed).receiveResult(request, 2, new Intent().putExtra("categoryId", "3"));
        waitUntil("the category's quotes", () -> !feed.isLoading && feed.quotes.size() == 10);

        // Reads ViewPager2's first child as the RecyclerView that holds its pages.
        RecyclerView pages = (RecyclerView) feed.quotePager.getChildAt(0);
        for (int i = 0; i < feed.quotes.size(); i++) {
            feed.quotePager.setCurrentItem(i, false);
            TextView shown = EditQuoteTest.row(pages, i).findViewById(R.id.txt_quote);
            // Each page must show the text of the quote at the same index of the new list, read
            // from its "proverb" field.
            assertEquals(feed.quotes.get(i).json.getString("proverb"), shown.getText().toString());
        }
        feed.quotePager.setCurrentItem(7, false);
        advance(100);
        feed.shareButton.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(feed).getNextStartedActivity().getAction());
    }

    @Test
    public void heartAddsAndRemovesTheQuoteAndFavoritesPageThroughStoredQuotesUntilEmpty() {
        DashboardActivity feed = loadedFeed();
        feed.favoriteButton.performClick();
        assertTrue(feed.favoriteStore.hasQuote("1"));
        assertTrue(feed.quotes.get(0).favorite);
        assertEquals("Quote added in favorite", ShadowToast.getTextOfLatestToast());
        feed.favoriteButton.performClick();
        assertFalse(feed.favoriteStore.hasQuote("1"));
        assertEquals("Quote removed from favorite", ShadowToast.getTextOfLatestToast());

        // Quote 1 is added again and the quote on page 1 is added, leaving two stored favourites.
        feed.favoriteButton.performClick();
        feed.quotePager.setCurrentItem(1, false);
        feed.favoriteButton.performClick();

        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        assertEquals(2, favorites.quotes.size());
        assertEquals(2, favorites.pagerAdapter.getItemCount());
        assertEquals(View.GONE, favorites.noFavoritesLayout.getVisibility());
        // The favourites screen lists stored quotes in the order they were added, with the same
        // JSON as the feed's.
        assertEquals(feed.quotes.get(1).json.toString(), favorites.quotes.get(1).json.toString());

        // Each press removes the quote on the current favourites page, first quote 1 and then the
        // other. With none left, the empty layout shows and the button is hidden.
        favorites.bookmarkButton.performClick();
        assertEquals(1, favorites.quotes.size());
        assertFalse(favorites.dbHelper.hasQuote("1"));
        favorites.bookmarkButton.performClick();
        assertEquals(0, favorites.quotes.size());
        assertEquals(View.VISIBLE, favorites.noFavoritesLayout.getVisibility());
        assertEquals(View.INVISIBLE, favorites.bookmarkButton.getVisibility());
    }

    @Test
    public void offlineAndWithoutPushTheFeedOpensAndItsQuoteButtonsDoNothing() {
        // the push library was not initialised, so it has no subscription state
        OneSignal.appContext = null;
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted, so only the empty feed can keep the buttons from
        // acting.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        DashboardActivity feed = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertTrue(feed.quotes.isEmpty());
        feed.editButton.performClick();
        feed.favoriteButton.performClick();
        feed.shareButton.performClick();
        assertNull(shadowOf(feed).getNextStartedActivity());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /** The drawer slides only while its window is drawn. */
    static void settle(DashboardActivity feed) {
        // A 10x10 bitmap is enough to draw into. Ten rounds of 100 ms each give the drawer
        // animation a full second.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(10, 10, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            advance(100);
            feed.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void drawerOpensAndClosesWithTheStatusBarAndItsEntriesShareRateAndNavigate() {
        DashboardActivity feed = loadedFeed();
        Context context = feed;
        feed.menuButton.performClick();
        settle(feed);
        assertTrue(feed.drawerView.isDrawerOpen(feed.navigationView));
        // While the drawer is open the status bar turns white_background; once it closes it goes
        // back to black_background.
        assertEquals(ContextCompat.getColor(context, R.color.white_background), feed.getWindow().getStatusBarColor());

        String[] titles = new String[feed.drawerItems.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = feed.drawerItems.get(i).title;
        }
        assertEquals("Home,Category,Favorite,Share App,Rate Us", String.join(",", titles));

        // Entry 3, Share App, opens a chooser whose text ends with the app's store page.
        feed.drawerList.performItemClick(null, 3, 3);
        Intent chooser = shadowOf(feed).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.brinodex.qotivation"));

        // Entry 4 opens the store, entry 2 opens favourites, and entry 1 starts the category list
        // with the same request code 2 as the category button.
        feed.drawerList.performItemClick(null, 4, 4);
        assertEquals("market://details?id=com.brinodex.qotivation", shadowOf(feed).getNextStartedActivity().getDataString());
        feed.drawerList.performItemClick(null, 2, 2);
        assertEquals(FavoriteActivity.class.getName(), shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
        feed.drawerList.performItemClick(null, 1, 1);
        assertEquals(2, shadowOf(feed).getNextStartedActivityForResult().requestCode);

        settle(feed);
        // After an entry has been picked the drawer has closed.
        assertFalse(feed.drawerView.isDrawerOpen(feed.navigationView));
        assertEquals(ContextCompat.getColor(context, R.color.black_background), feed.getWindow().getStatusBarColor());
    }

    @Test
    public void fiveSecondsAfterTheFeedStartsTheDeviceIsRegisteredWithPlayerIdTimeZoneAndCountryName() {
        Context app = RuntimeEnvironment.getApplication();
        // Fixes the device id and the network country so that the registered record can be checked
        // against known values.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-under-test");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("fr");
        int before = StubApiServer.devices().size();

        loadedFeed();
        // Nothing is sent at 4900 ms. Only the 5000 ms mark triggers the request, which then
        // arrives asynchronously.
        advance(4900);
        assertEquals(before, StubApiServer.devices().size());
        advance(100);
        waitUntil("the registration", () -> StubApiServer.devices().size() == before + 1);
        Map<String, String> device = StubApiServer.devices().get(before);
        assertEquals("device-under-test", device.get("deviceId"));
        // The country is sent as a full name: "fr" is registered as "France".
        assertEquals("France", device.get("country"));
        assertEquals(TimeZone.getDefault().getID(), device.get("timezone"));
        // The token is the push library's user id, and it must be present.
        assertEquals(OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId(), device.get("token"));
        assertNotNull(device.get("token"));
        assertEquals("android", device.get("device_type"));
        assertEquals("1.0.7", device.get("app_version"));
    }
}
