package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network native ad; NativeAdView renders it. */
public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    // Nothing registers a view with the stand-in, so there is nothing to unregister.
    public void unregisterView() {
    }
}
