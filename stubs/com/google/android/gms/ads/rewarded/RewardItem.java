package com.google.android.gms.ads.rewarded;

/** Stand-in for an AdMob reward item. */
public class RewardItem {
}
