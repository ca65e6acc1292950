// Stand-in for AdMob's OnInitializationCompleteListener
// (com.google.android.gms.ads.initialization.OnInitializationCompleteListener).
package com.google.android.gms.ads.initialization;

/**
 * Told by MobileAds.initialize when set-up is done; does nothing unless overridden.
 */
public interface OnInitializationCompleteListener {
    /**
     * The real one receives an InitializationStatus.
     */
    default void onInitializationComplete() {
    }
}
