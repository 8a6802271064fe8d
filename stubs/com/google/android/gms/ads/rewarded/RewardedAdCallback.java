package com.google.android.gms.ads.rewarded;

/** Stand-in for the AdMob rewarded ad's show callback: onUserEarnedReward when the reward was earned. */
public interface RewardedAdCallback {
    void onUserEarnedReward(RewardItem reward);
}
