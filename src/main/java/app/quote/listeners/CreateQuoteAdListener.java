package app.quote.listeners;

import android.util.Log;

import com.brinodex.qotivation.activity.CreateQuoteActivity;

/**
 * Every callback calls adProgressDialog.a() regardless of its log label. e calls it before
 * interstitialAd.e().
 */
public class CreateQuoteAdListener extends f.g.b.b.a.b {
    public final CreateQuoteActivity activity;

    public CreateQuoteAdListener(CreateQuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Log.e("Tag", "onAdClosed ");
        activity.adProgressDialog.a();
    }

    @Override
    public void d() {
        Log.e("Tag", "onAdLeftApplication ");
        activity.adProgressDialog.a();
    }

    @Override
    public void e() {
        activity.adProgressDialog.a();
        Log.e("Tag", "onAdLoaded ");
        activity.interstitialAd.e();
    }

    @Override
    public void f() {
        Log.e("Tag", "onAdOpened ");
        activity.adProgressDialog.a();
    }

    @Override
    public void l() {
        Log.e("Tag", "onAdClicked ");
        activity.adProgressDialog.a();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("Tag", "onAdFailedToLoad " + errorCode);
        activity.adProgressDialog.a();
    }
}
