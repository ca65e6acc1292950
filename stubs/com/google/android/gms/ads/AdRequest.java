// Stand-in for AdMob's AdRequest (com.google.android.gms.ads.AdRequest); also what the app's short
// name f.g.b.b.a.d_2 stood for.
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
