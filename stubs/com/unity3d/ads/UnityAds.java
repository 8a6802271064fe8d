package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Unity Ads: no ad server; a non-empty placement shows and completes at once. */
public class UnityAds {
    public enum FinishState { COMPLETED }

    public enum UnityAdsError { SHOW_ERROR }

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();

    public static void initialize(Context context, String gameId, boolean testMode) {
        Log.i("Unity", "initialized game " + gameId + (testMode ? " in test mode" : ""));
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    // Calls the listeners registered at this moment; one added meanwhile hears of the next show.
    public static void show(Activity activity, String placementId) {
        List<IUnityAdsListener> registered = new ArrayList<>(listeners);
        if (placementId == null || placementId.isEmpty()) {
            for (IUnityAdsListener listener : registered) {
                listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "no placement");
            }
            return;
        }
        Log.i("Unity", "ad shown: " + placementId);
        for (IUnityAdsListener listener : registered) {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}
