// Stand-in for AdMob's AdListener (com.google.android.gms.ads.AdListener).
package com.google.android.gms.ads;

/**
 * Ad events, all empty until overridden.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
