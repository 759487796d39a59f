// Stand-in for Google Mobile Ads' AdView, a plain one: no ad network is reached, so every load
// fails with "no fill" and the banner stays as the app left it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Reports the failure after the call returns, to the listener set by then. */
    public void loadAd(AdRequest request) {
        // Google's throws without ad size or unit id.
        post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}
