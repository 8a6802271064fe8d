package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** Stand-in helper: the load and show state of the Audience Network ads here. A non-empty placement id loads. */
abstract class LoadableAd implements Ad {
    final String placementId;
    AdListener listener;
    boolean loaded;

    LoadableAd(String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        loadAd();
    }

    public void loadAd() {
        load(this, placementId, listener, () -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    // Shows a loaded ad once: logs it and leaves it unloaded.
    boolean show(String kind) {
        if (!loaded) return false;
        loaded = false;
        Log.i("Facebook", kind + " shown: " + placementId);
        return true;
    }

    // The result comes later on the main looper, as the SDK calls back.
    static void load(Ad ad, String placementId, AdListener listener, Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean ok = placementId != null && !placementId.isEmpty();
            if (ok) onLoaded.run();
            if (listener == null) return;
            if (ok) listener.onAdLoaded(ad);
            else listener.onError(ad, new AdError());
        });
    }
}
