/*
 * Any non-empty unit id loads, and show rewards at once; real AdMob fetches and displays an ad.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the AdMob rewarded ad: a non-empty unit id loads; no ad server. */
public class RewardedAd {
    private final String unitId;
    private boolean loaded;

    public RewardedAd(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callbacks) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = unitId != null && !unitId.isEmpty();
            if (loaded) callbacks.onRewardedAdLoaded();
            else callbacks.onRewardedAdFailedToLoad(new LoadAdError());
        });
    }

    public void show(Activity activity, RewardedAdCallback listener) {
        if (!loaded) return;
        loaded = false;
        Log.i("AdMob", "rewarded ad shown: " + unitId);
        listener.onUserEarnedReward(new RewardItem());
    }
}
