// Stand-in for Google Mobile Ads' AdListener.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** An ad loaded. */
    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
