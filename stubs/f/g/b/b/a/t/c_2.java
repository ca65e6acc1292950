// Stand-in for AdMob's OnInitializationCompleteListener
// (com.google.android.gms.ads.initialization.OnInitializationCompleteListener), under the short name
// the app calls.
package f.g.b.b.a.t;

/**
 * Told by MobileAds.initialize when set-up is done; does nothing unless overridden.
 */
public interface c_2 {
    default void onInitializationComplete() {
    }
}
