// Stand-in for AdMob's AdListener (com.google.android.gms.ads.AdListener), under the short name the
// app calls.
package f.g.b.b.a;

/**
 * Ad events, all empty until overridden: a() onAdClosed, d() onAdLeftApplication, e() onAdLoaded,
 * f() onAdOpened, l() onAdClicked, onAdFailedToLoad(errorCode).
 */
public abstract class b {
    public void a() {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }

    public void l() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
