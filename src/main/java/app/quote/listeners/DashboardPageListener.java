/*
 * Handles each dashboard page change. It updates the favorite icon for the shown quote, starts
 * loading more quotes near the end of the list and counts swipes toward an interstitial ad. The
 * count lives in preferences under QUOTE_SWIPE_COUNT, and the ad request is posted 2000 ms after
 * the loading dialog appears.
 */
package app.quote.listeners;

import android.os.Handler;

import androidx.viewpager2.widget.ViewPager2;

import app.prefs.Prefs;

import com.google.android.gms.ads.AdRequest;

import com.brinodex.qotivation.activity.DashboardActivity;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

public class DashboardPageListener extends ViewPager2.OnPageChangeCallback {
    public final DashboardActivity activity;

    public DashboardPageListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        try {
            // An index out of range or a failed lookup is only printed, so paging carries on.
            activity.updateFavoriteIcon(activity.favoriteStore.hasQuote(activity.quotes.get(position).id));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // load the next page when twelve quotes are left
        if (position == (activity.quotes.size() - 12))
            if (!activity.isLoading) {
                // With 30 quotes loaded this fires when page 18 is selected; the match must be
                // exact, so skipping past that page loads nothing. An empty categoryId uses the
                // static loadMoreQuotes, and any other id uses loadQuotes.
                if (activity.categoryId.equals("")) {
                    DashboardActivity.loadMoreQuotes(activity);
                } else {
                    activity.loadQuotes();
                }
            }

        // A missing counter, or interstitialAdSwitch other than "1", resets it to 1. With interstitialAdCount 5
        // the dialog comes every fifth swipe; a limit of 0 or less never matches.
        if (Prefs.getValue(activity.context, "QUOTE_SWIPE_COUNT") != null && GlobalAppConfiguration.interstitialAdSwitch.equals("1")) {
            Prefs.putValue(activity.context, "QUOTE_SWIPE_COUNT",
                    Integer.parseInt(Prefs.getValue(activity.context, "QUOTE_SWIPE_COUNT").toString()) + 1);
            if (Integer.parseInt(Prefs.getValue(activity.context, "QUOTE_SWIPE_COUNT").toString()) == GlobalAppConfiguration.interstitialAdCount) {
                Prefs.putValue(activity.context, "QUOTE_SWIPE_COUNT", 0);
                activity.adLoadingDialog.show();
                // Handler() is bound to the calling thread's looper, which here is the thread that
                // delivers the page callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }, 2000);
            }
        } else {
            Prefs.putValue(activity.context, "QUOTE_SWIPE_COUNT", 1);
        }
    }
}
