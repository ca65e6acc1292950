// Stand-in for AdMob's MobileAds (com.google.android.gms.ads.MobileAds).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * initialize reports completion to the listener, posted on the main thread.
 */
public class MobileAds {
    public static void initialize(Context context, final f.g.b.b.a.t.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete();
            }
        });
    }
}
