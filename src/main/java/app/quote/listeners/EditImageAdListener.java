/*
 * Reacts to interstitial ad events for EditImageActivity through its adDialog and interstitialAd
 * fields. Each event writes one error-level log line under the tag "Tag", and only the load event
 * displays the ad.
 */
package app.quote.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.brinodex.qotivation.activity.EditImageActivity;

/**
 * Every callback calls adDialog.dismiss() whatever its log label. onAdLoaded calls it before
 * interstitialAd.show().
 */
public class EditImageAdListener extends AdListener {
        /**
         * The activity whose dialog and ad these callbacks act on. It is kept for the listener's
         * lifetime.
         */
        public final EditImageActivity activity;

        public EditImageAdListener(EditImageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdClosed() {
            Log.e("Tag", "onAdClosed ");
            activity.adDialog.dismiss();
        }

        @Override
        public void onAdLeftApplication() {
            Log.e("Tag", "onAdLeftApplication ");
            activity.adDialog.dismiss();
        }

        @Override
        public void onAdLoaded() {
            activity.adDialog.dismiss();
            Log.e("Tag", "onAdLoaded ");
            // The ad is displayed from its own load callback, so it appears as soon as loading
            // finishes and the dialog is already gone.
            activity.interstitialAd.show();
        }

        @Override
        public void onAdOpened() {
            Log.e("Tag", "onAdOpened ");
            activity.adDialog.dismiss();
        }

        @Override
        public void onAdClicked() {
            Log.e("Tag", "onAdClicked ");
            activity.adDialog.dismiss();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // errorCode is the ad library's numeric failure code. It only goes into the log
            // message.
            Log.e("Tag", "onAdFailedToLoad " + errorCode);
            activity.adDialog.dismiss();
        }
}
