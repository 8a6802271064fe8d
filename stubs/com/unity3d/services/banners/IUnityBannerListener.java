package com.unity3d.services.banners;

import android.view.View;

/** Stand-in for the Unity banner listener. */
public interface IUnityBannerListener {
    void onUnityBannerLoaded(String placementId, View view);

    void onUnityBannerClick(String placementId);

    void onUnityBannerUnloaded(String placementId);

    void onUnityBannerShow(String placementId);

    void onUnityBannerHide(String placementId);

    void onUnityBannerError(String placementId);
}
