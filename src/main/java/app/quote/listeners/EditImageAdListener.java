package app.quote.listeners;

import android.util.Log;

import com.brinodex.qotivation.activity.EditImageActivity;

/**
 * Every callback calls adDialog.a() whatever its log label. e calls it before interstitialAd.e().
 */
public class EditImageAdListener extends f.g.b.b.a.b {
        public final EditImageActivity activity;

        public EditImageAdListener(EditImageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void a() {
            Log.e("Tag", "onAdClosed ");
            activity.adDialog.a();
        }

        @Override
        public void d() {
            Log.e("Tag", "onAdLeftApplication ");
            activity.adDialog.a();
        }

        @Override
        public void e() {
            activity.adDialog.a();
            Log.e("Tag", "onAdLoaded ");
            activity.interstitialAd.e();
        }

        @Override
        public void f() {
            Log.e("Tag", "onAdOpened ");
            activity.adDialog.a();
        }

        @Override
        public void l() {
            Log.e("Tag", "onAdClicked ");
            activity.adDialog.a();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Log.e("Tag", "onAdFailedToLoad " + errorCode);
            activity.adDialog.a();
        }
}
