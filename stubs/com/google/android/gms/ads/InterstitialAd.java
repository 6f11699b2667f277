// Stand-in for the ad service's full-screen ad. With no ad network, it serves a blank ad: loading
// makes it ready at once, and showing it shows nothing and closes it.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean ready;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener. */
    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean a() {
        return ready;
    }

    public void loadAd(AdRequest request) {
        ready = true;
        if (listener != null) listener.a();
    }

    public void show() {
        if (!ready) return;
        ready = false;
        if (listener != null) listener.b();
    }
}
