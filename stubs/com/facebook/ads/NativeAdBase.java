package com.facebook.ads;

/** Stand-in for the Audience Network native ad base. */
public abstract class NativeAdBase extends LoadableAd {
    public enum MediaCacheFlag { ALL }

    NativeAdBase(String placementId) {
        super(placementId);
    }
}
