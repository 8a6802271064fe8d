package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import l2.c_2;
import l2.e_2;
import l2.f_2;

/** Stand-in for the AdMob banner: a solid AdMob-green placeholder; a non-empty unit id loads. */
public class AdView extends View {
    private String adUnitId;
    private c_2 adListener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(0xFF2E7D32);
    }

    public void setAdSize(f_2 size) {
        int height = Math.round(size.heightDp * getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    public void b(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) return;
            if (adUnitId != null && !adUnitId.isEmpty()) adListener.V();
            else adListener.E(3);
        });
    }
}
