package com.facebook.ads;

/** Stand-in for an Audience Network ad (no ad server here); LoadAdConfig is a load's settings and its own builder. */
public interface Ad {
    class LoadAdConfig {
        AdListener listener;

        public LoadAdConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig withMediaCacheFlag(NativeAdBase.MediaCacheFlag flag) {
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
