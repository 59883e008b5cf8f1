package com.welsatra.photofiltterandeffect;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Every callback here is a no-op, so subclasses override only what they need. GalleryActivity
 * calls super before showing the ad.
 */
public class ToastAdListener extends AdListener {
    private Context mContext;

    public ToastAdListener(Context context) {
        mContext = context;
    }

    @Override
    public void onAdLoaded() {
        // Code to be executed when an ad finishes loading.
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A failed load is ignored, whatever the error code.
    }

    @Override
    public void onAdOpened() {
        // Code to be executed when the ad becomes visible.
    }

    @Override
    public void onAdLeftApplication() {
        // Code to be executed when the user has left the app.
    }

    @Override
    public void onAdClosed() {
        // Code to be executed when the interstitial ad is closed.
    }

}
