package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the Audience Network native renderer: a solid Facebook-blue placeholder. */
public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        View view = new View(context);
        view.setBackgroundColor(0xFF1565C0);
        return view;
    }
}
