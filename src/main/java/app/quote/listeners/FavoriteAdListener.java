/*
 * Closes the favorites screen's ad loading dialog on each interstitial event and shows the ad once
 * it has loaded, so the dialog opened by FavoritePageListener is closed whichever event arrives.
 */
package app.quote.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.brinodex.qotivation.activity.FavoriteActivity;

/**
 * Every callback logs and calls adLoadingDialog.dismiss(). Only onAdLoaded() also calls
 * interstitialAd.show(), and it does so after the dialog call.
 */
public class FavoriteAdListener extends AdListener {
    
    public final FavoriteActivity activity;

    public FavoriteAdListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.adLoadingDialog.dismiss();
        Log.e("Tag", "onAdLoaded ");
        // The ad is shown as soon as loading finishes, with no further user action.
        activity.interstitialAd.show();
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
        // The error code is only logged; no retry is made, so the next attempt waits for the swipe
        // counter.
        Log.e("Tag", "onAdFailedToLoad " + errorCode);
        activity.adLoadingDialog.dismiss();
    }
}
