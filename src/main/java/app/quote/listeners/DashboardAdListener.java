/*
 * Listens for interstitial ad events on DashboardActivity through its adLoadingDialog and
 * interstitialAd fields. Each event writes one error-level log line under the tag "Tag".
 */
package app.quote.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.brinodex.qotivation.activity.DashboardActivity;

/**
 * Every callback calls adLoadingDialog.dismiss() whatever its log label, so the dialog is handled
 * alike on every path. onAdLoaded also calls interstitialAd.show() after it.
 */
public class DashboardAdListener extends AdListener {

        /**
         * The activity whose loading dialog and interstitial ad these callbacks act on. It is held
         * for the listener's lifetime.
         */
        public final DashboardActivity activity;

        public DashboardAdListener(DashboardActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdClosed() {
            Log.e("Tag", "onAdClosed ");
            activity.adLoadingDialog.dismiss();
        }

        @Override
        public void onAdLeftApplication() {
            Log.e("Tag", "onAdLeftApplication ");
            activity.adLoadingDialog.dismiss();
        }

        @Override
        public void onAdLoaded() {
            activity.adLoadingDialog.dismiss();
            Log.e("Tag", "onAdLoaded ");
            // The ad is shown from within its own load callback, so it is displayed as soon as
            // loading completes.
            activity.interstitialAd.show();
        }

        @Override
        public void onAdOpened() {
            Log.e("Tag", "onAdOpened ");
            activity.adLoadingDialog.dismiss();
        }

        @Override
        public void onAdClicked() {
            Log.e("Tag", "onAdClicked ");
            activity.adLoadingDialog.dismiss();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // errorCode is the ad library's numeric failure code. It is only added to the log text
            // and does not change what happens next.
            Log.e("Tag", "onAdFailedToLoad " + errorCode);
            activity.adLoadingDialog.dismiss();
        }


}
