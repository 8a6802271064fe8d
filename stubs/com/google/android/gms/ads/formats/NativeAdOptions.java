package com.google.android.gms.ads.formats;

/** Stand-in for AdMob native ad options, with its Builder. */
public class NativeAdOptions {
    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
