package app.quote.listeners;

import android.util.Log;

import com.brinodex.qotivation.activity.FavoriteActivity;

/**
 * Every callback logs and calls progressDialog.a(). Only e() also calls interstitialAd.e(), and it
 * does so after the dialog call.
 */
public class FavoriteAdListener extends f.g.b.b.a.b {
    
    public final FavoriteActivity activity;

    public FavoriteAdListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void e() {
        activity.progressDialog.a();
        Log.e("Tag", "onAdLoaded ");
        activity.interstitialAd.e();
    }

    @Override
    public void a() {
        Log.e("Tag", "onAdClosed ");
        activity.progressDialog.a();
    }

    @Override
    public void d() {
        Log.e("Tag", "onAdLeftApplication ");
        activity.progressDialog.a();
    }

    @Override
    public void f() {
        Log.e("Tag", "onAdOpened ");
        activity.progressDialog.a();
    }

    @Override
    public void l() {
        Log.e("Tag", "onAdClicked ");
        activity.progressDialog.a();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("Tag", "onAdFailedToLoad " + errorCode);
        activity.progressDialog.a();
    }
}
