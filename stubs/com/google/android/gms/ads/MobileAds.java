// Stand-in for AdMob's MobileAds (com.google.android.gms.ads.MobileAds).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * initialize reports completion to the listener, posted on the main thread.
 */
public class MobileAds {
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete();
            }
        });
    }
}
