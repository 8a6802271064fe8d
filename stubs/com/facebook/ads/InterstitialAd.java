package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network interstitial. */
public class InterstitialAd extends LoadableAd {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public void show() {
        // No screen opens here; both callbacks fire at once.
        if (!show("interstitial")) return;
        InterstitialAdListener interstitialListener = (InterstitialAdListener) listener;
        interstitialListener.onInterstitialDisplayed(this);
        interstitialListener.onInterstitialDismissed(this);
    }
}
