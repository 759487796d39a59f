// Stand-in for Google Mobile Ads' InterstitialAd, a plain one: no ad network is reached, so a load
// fails soon after it starts and there is never an ad to show.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private boolean loading;
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Google's throws without an ad unit id set.
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> loading = false);
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return false;
    }

    /** Whether an ad is loading. */
    public boolean b() {
        return loading;
    }

    /** Shows the loaded ad; there is none. */
    public void c() {
    }
}
