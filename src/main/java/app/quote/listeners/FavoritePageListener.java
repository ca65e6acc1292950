/*
 * Handles each page change on the favorites screen. It updates the bookmark icon from the quote
 * database and counts swipes under FAVORITE_SWIPE_COUNT toward an interstitial ad. When the count
 * reaches favoriteSwipeCount it is reset, the loading dialog is shown and the ad is requested 2000
 * ms later; FavoriteAdListener then closes the dialog and shows the ad.
 */
package app.quote.listeners;

import android.os.Handler;

import androidx.viewpager2.widget.ViewPager2;

import app.prefs.Prefs;

import com.google.android.gms.ads.AdRequest;

import com.brinodex.qotivation.activity.FavoriteActivity;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

public class FavoritePageListener extends ViewPager2.OnPageChangeCallback {
    public final FavoriteActivity activity;

    public FavoritePageListener(FavoriteActivity activity) {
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
            // hasQuote queries the database on each swipe; errors such as an index out of range
            // are only printed.
            activity.updateBookmark(activity.dbHelper.hasQuote(activity.quotes.get(position).id));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same counter rule as the dashboard, but against favoriteSwipeCount: with 4, every fourth
        // swipe shows the dialog and requests an ad 2000 ms later.
        if (Prefs.getValue(activity.context, "FAVORITE_SWIPE_COUNT") != null && GlobalAppConfiguration.interstitialAdSwitch.equals("1")) {
            Prefs.putValue(activity.context, "FAVORITE_SWIPE_COUNT",
                    Integer.parseInt(Prefs.getValue(activity.context, "FAVORITE_SWIPE_COUNT").toString()) + 1);

            if (Integer.parseInt(Prefs.getValue(activity.context, "FAVORITE_SWIPE_COUNT").toString()) == GlobalAppConfiguration.favoriteSwipeCount) {
                // The reset is to 0, not 1, because the next swipe adds one before comparing: with
                // 4 the count runs 1, 2, 3, 4, reset, then 1 again.
                Prefs.putValue(activity.context, "FAVORITE_SWIPE_COUNT", 0);
                activity.adLoadingDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }, 2000);
            }
        } else
            Prefs.putValue(activity.context, "FAVORITE_SWIPE_COUNT", 1);
    }
}
