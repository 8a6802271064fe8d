package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for the AdMob SDK's start call; there is no ad server here. */
public class MobileAds {
    public static void initialize(Context context) {
        Log.i("AdMob", "SDK started");
    }
}
