package com.google.android.gms.ads.formats;

/** Stand-in for an AdMob native ad; OnUnifiedNativeAdLoadedListener hears of each one loaded. */
public class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd);
    }
}
