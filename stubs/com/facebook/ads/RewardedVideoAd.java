package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network rewarded video. */
public class RewardedVideoAd extends LoadableAd {
    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void show() {
        // No video plays; completion and close fire at once.
        if (!show("rewarded video")) return;
        RewardedVideoAdListener rewardedListener = (RewardedVideoAdListener) listener;
        rewardedListener.onRewardedVideoCompleted();
        rewardedListener.onRewardedVideoClosed();
    }
}
