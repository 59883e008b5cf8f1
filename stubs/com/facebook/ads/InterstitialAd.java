// Stand-in for the Facebook Audience Network SDK (an ad service): loading reaches no network and reports
// "loaded" on the main thread; showing logs the ad and reports it displayed; destroy drops the listener.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String mPlacementId;
    private InterstitialAdListener mListener;

    public InterstitialAd(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public void show() {
        Log.i("Ads", "Interstitial shown: Facebook " + mPlacementId);
        mListener.onInterstitialDisplayed(this);
    }

    public void destroy() {
        mListener = null;
    }
}
