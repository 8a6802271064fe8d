package com.google.android.gms.ads;

/** Stand-in for an AdMob ad size; BANNER is 50 dp high. */
public class AdSize {
    public static final AdSize BANNER = new AdSize(50);

    public final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
