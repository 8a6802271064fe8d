package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Stand-in for the AdMob native ad loader, with its Builder: a non-empty unit id loads. */
public class AdLoader {
    private final Builder settings;

    AdLoader(Builder settings) {
        this.settings = settings;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Any non-empty id loads here without a network request.
            if (settings.unitId != null && !settings.unitId.isEmpty()) {
                settings.onLoaded.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
            } else if (settings.listener != null) {
                settings.listener.onAdFailedToLoad(3);
            }
        });
    }

    public static class Builder {
        private final String unitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded;
        private AdListener listener;

        public Builder(Context context, String unitId) {
            this.unitId = unitId;
        }

        /**
         * Returns nothing here; the real Builder returns itself for chaining.
         */
        public void forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded) {
            this.onLoaded = onLoaded;
        }

        public void withAdListener(AdListener listener) {
            this.listener = listener;
        }

        public void withNativeAdOptions(NativeAdOptions options) {
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
