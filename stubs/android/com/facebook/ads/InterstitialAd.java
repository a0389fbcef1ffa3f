/*
 * Stand-in for the Audience Network SDK: no ad network is here, so every load ends, on the main
 * thread, in the listener's onError, as a request that no ad fills.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private InterstitialAdListener mListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mListener.onError(InterstitialAd.this, new AdError());
            }
        });
    }

    public boolean show() {
        return false;
    }
}
