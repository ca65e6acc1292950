package app.quote.listeners;

import android.util.Log;

import com.brinodex.qotivation.activity.DashboardActivity;

/**
 * Every callback calls adLoadingDialog.a() whatever its log label, so the dialog is handled alike
 * on every path. e also calls interstitialAd.e() after it.
 */
public class DashboardAdListener extends f.g.b.b.a.b {

        public final DashboardActivity activity;

        public DashboardAdListener(DashboardActivity activity) {
            this.activity = activity;
        }

        @Override
        public void a() {
            Log.e("Tag", "onAdClosed ");
            activity.adLoadingDialog.a();
        }

        @Override
        public void d() {
            Log.e("Tag", "onAdLeftApplication ");
            activity.adLoadingDialog.a();
        }

        @Override
        public void e() {
            activity.adLoadingDialog.a();
            Log.e("Tag", "onAdLoaded ");
            activity.interstitialAd.e();
        }

        @Override
        public void f() {
            Log.e("Tag", "onAdOpened ");
            activity.adLoadingDialog.a();
        }

        @Override
        public void l() {
            Log.e("Tag", "onAdClicked ");
            activity.adLoadingDialog.a();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Log.e("Tag", "onAdFailedToLoad " + errorCode);
            activity.adLoadingDialog.a();
        }


}
