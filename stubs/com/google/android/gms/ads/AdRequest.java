// Stand-in for AdMob's AdRequest (com.google.android.gms.ads.AdRequest).
package com.google.android.gms.ads;

/**
 * An ad request; carries nothing.
 */
public class AdRequest {

    /**
     * Builds an AdRequest.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
