/*
 * Reacts to interstitial ad events for CreateQuoteActivity through its adProgressDialog and
 * interstitialAd fields. Each event writes one error-level log line under the tag "Tag", and only
 * the load event goes on to display the ad.
 */
package app.quote.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.brinodex.qotivation.activity.CreateQuoteActivity;

/**
 * Every callback calls adProgressDialog.dismiss() regardless of its log label. onAdLoaded calls it
 * before interstitialAd.show().
 */
public class CreateQuoteAdListener extends AdListener {
    /**
     * The activity whose dialog and ad these callbacks act on. It is held for as long as the
     * listener lives.
     */
    public final CreateQuoteActivity activity;

    public CreateQuoteAdListener(CreateQuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Log.e("Tag", "onAdClosed ");
        activity.adProgressDialog.dismiss();
    }

    @Override
    public void onAdLeftApplication() {
        Log.e("Tag", "onAdLeftApplication ");
        activity.adProgressDialog.dismiss();
    }

    @Override
    public void onAdLoaded() {
        activity.adProgressDialog.dismiss();
        Log.e("Tag", "onAdLoaded ");
        // The ad is shown from inside its own load callback, so it appears as soon as loading
        // finishes, with the progress dialog already closed.
        activity.interstitialAd.show();
    }

    @Override
    public void onAdOpened() {
        Log.e("Tag", "onAdOpened ");
        activity.adProgressDialog.dismiss();
    }

    @Override
    public void onAdClicked() {
        Log.e("Tag", "onAdClicked ");
        activity.adProgressDialog.dismiss();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // errorCode is the ad library's numeric failure code. It is only appended to the log line.
        Log.e("Tag", "onAdFailedToLoad " + errorCode);
        activity.adProgressDialog.dismiss();
    }
}
