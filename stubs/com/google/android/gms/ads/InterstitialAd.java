// Stand-in for AdMob's InterstitialAd (com.google.android.gms.ads.InterstitialAd); also what the
// app's short name f.g.b.b.a.i_2 stood for, so the short method names are kept as aliases.
// Plain: a load reports loaded, show reports opened then closed; nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. Listener calls are posted on the main thread.
 */
public class InterstitialAd {
    public Context context;
    public String adUnitId;
    public f.g.b.b.a.b listener;
    public boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void c(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void setAdListener(f.g.b.b.a.b listener) {
        this.listener = listener;
    }

    public void b(f.g.b.b.a.b listener) {
        setAdListener(listener);
    }

    /**
     * Marks the ad loaded and reports onAdLoaded (e()).
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.e();
                }
            }
        });
    }

    public void a(AdRequest request) {
        loadAd(request);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Uses up a loaded ad and reports onAdOpened (f()) then onAdClosed (a()).
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.f();
                    listener.a();
                }
            }
        });
    }

    public void e() {
        show();
    }
}
