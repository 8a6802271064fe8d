package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for Unity banners: a non-empty placement id loads a solid dark-grey placeholder, 50 dp high; an empty one fails. */
public class UnityBanners {
    private static IUnityBannerListener listener;
    private static View banner;

    public static void setBannerListener(IUnityBannerListener bannerListener) {
        listener = bannerListener;
    }

    // The banner comes later on the main looper, to the listener set by then.
    public static void loadBanner(Activity activity, String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                if (listener != null) listener.onUnityBannerError(placementId);
                return;
            }
            banner = new View(activity);
            banner.setBackgroundColor(0xFF424242);
            int height = Math.round(50 * activity.getResources().getDisplayMetrics().density);
            banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            if (listener != null) listener.onUnityBannerLoaded(placementId, banner);
        });
    }

    public static void destroy() {
        if (banner != null && banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        banner = null;
    }
}
