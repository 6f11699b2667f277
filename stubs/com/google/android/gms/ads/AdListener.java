// Stand-in for the ad service's listener: the ad service is not rebuilt here.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** An ad was loaded. */
    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    /** The shown ad was closed. */
    public void b() {
    }
}
