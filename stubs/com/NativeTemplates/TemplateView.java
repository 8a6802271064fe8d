package com.NativeTemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import f2.a_2;
import o2.g_2;

/** Stand-in for the AdMob native template: it shows its ad as a solid AdMob-green placeholder. */
public class TemplateView extends FrameLayout {
    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(a_2 styles) {
    }

    public void setNativeAd(g_2 nativeAd) {
        setBackgroundColor(0xFF2E7D32);
    }
}
