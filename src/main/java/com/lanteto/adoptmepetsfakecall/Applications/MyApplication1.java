/*
 * Fetches an ad setup from a remote config at startup and then loads banner, interstitial, native
 * and rewarded ads from the network it names: AdMob, Facebook Audience Network, Unity Ads, or all
 * three under the "random" key. The path runs from onCreate to startAdConfigFetch to
 * fetchRemoteConfig, whose onConfigLoaded stores primaryAdNetwork and the Unity placements and
 * calls the matching init methods. Activities later call showBanner, showPrimaryInterstitial,
 * showPrimaryRewarded and showNativeAdTemplate, which route on primaryAdNetwork to per-network
 * show methods that read the ad objects kept in public fields. Ad events reach the app through the
 * one AdCallback set with setAdCallback. Sounds are played one at a time through a static
 * MediaPlayer.
 */
package com.lanteto.adoptmepetsfakecall.Applications;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.NativeTemplates.NativeTemplateStyle;
import com.NativeTemplates.TemplateView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.onesignal.OneSignal;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;

import constants.AdConstants;

import java.util.Random;

import remoteconfig.RemoteConfigTask;

public class MyApplication1 extends Application {
    /**
     * Created by initRewardedAd. showAdMobRewarded requires it to be non-null, so before the first
     * init every AdMob rewarded request takes the fallback path.
     */
    public RewardedAdCallback rewardedAdCallback;
    public RewardedAd adMobRewardedAd;
    public String rewardedAdUnitId;
    /**
     * Set true by the load callback and cleared by showAdMobRewarded just before show(), so each
     * loaded AdMob rewarded ad is shown at most once.
     */
    public boolean rewardedAdLoaded;
    /**
     * The single event receiver; setAdCallback replaces any earlier one, and while it is null
     * every event is dropped.
     */
    public AdCallback adCallback;

    /**
     * onRewardEarned fires on an AdMob earned reward, on a completed Facebook rewarded video, and
     * on the fallback path. onUnityAdFinished fires on every Unity finish and on fallback.
     * onFallbackAdRequested fires only on fallback.
     */
    public interface AdCallback {
        void onRewardEarned();

        void onUnityAdFinished();

        void onFallbackAdRequested();
    }

    // AdMob
    public AdView adMobBannerView;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
    public AdLoader adMobNativeLoader;
    public UnifiedNativeAd nativeAd;
    /**
     * Static and set true by the first native load; nothing in this class sets it back to false.
     */
    public static boolean nativeAdLoaded;

    // Facebook
    public com.facebook.ads.AdView facebookBannerView;
    public InterstitialAd interstitialAd;
    public NativeAd facebookNativeAd;
    public RewardedVideoAd rewardedVideoAd;

    // Unity
    public String unityGameId;
    /**
     * Stays "" until the config supplies a value, and that "" is what the banner and interstitial
     * routers pass to Unity.
     */
    public String unityBannerPlacement = "";
    public String unityInterstitialPlacement = "";

    // Ключи сетей
    public String primaryAdNetwork = "";
    public String fallbackId = "";
    /**
     * Banner routing and the "random" key compare ignoring case. The interstitial, native and
     * rewarded routers compare these three keys with exact case.
     */
    public String adMobNetwork = "admob";
    public String facebookNetwork = "facebook";
    public String unityNetwork = "unity";
    public String randomNetwork = "random";

    /**
     * Shared by every caller in the process. The completion listeners set it to null once a sound
     * has ended.
     */
    public static MediaPlayer mediaPlayer;

    /**
     * Plays a sound resource once on the media stream at full relative volume. The player frees
     * itself when playback completes.
     */
    public void playSound(Context context, int soundResource) {
        // Only one player is tracked, so any earlier sound is stopped and released before this
        // assignment replaces its reference.
        stopSound();
        mediaPlayer = MediaPlayer.create(context, soundResource);

        // STREAM_MUSIC makes the sound follow the device media volume. setVolume(1, 1) is the
        // maximum relative level for both channels.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setVolume(1, 1);
        try {
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resetting, releasing and nulling the field here means a later stopSound finds null and
        // skips the player that has finished.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {

                mp.reset();
                mp.release();
                mediaPlayer = null;

            }
        });
        mediaPlayer.start();

    }

    /**
     * Repeats a sound by restarting it from its own completion listener, which builds a fresh
     * player each time. stopSound ends the loop because stop() does not trigger onCompletion.
     */
    public void playSoundLooped(Context context, int soundResource) {
        stopSound();
        mediaPlayer = MediaPlayer.create(context, soundResource);

        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setVolume(1, 1);
        try {
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {

                mp.reset();
                mp.release();
                mediaPlayer = null;
                // The lambda captures context and soundResource, so every repeat uses the same
                // resource and the same context as the first call.
                playSoundLooped(context, soundResource);

            }
        });
        mediaPlayer.start();

    }


    /**
     * Stops and frees the current player if there is one. Exceptions from a player in an
     * unexpected state are logged under the tag "motya" and not rethrown, so callers such as
     * playSound go on.
     */
    public void stopSound() {

        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
            }
        } catch (Exception e) {
            Log.d("motya", "MediaPlayer : " + e);
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        c1.a_2.k(this);

        // Installs a VM policy built with no detections enabled, replacing any VM policy set
        // earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Push setup: notifications are shown as system notifications even while the app is in the
        // foreground, and the device is unsubscribed when the user turns notifications off.
        OneSignal.Builder oneSignalBuilder = OneSignal.startInit(this);
        oneSignalBuilder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        oneSignalBuilder.unsubscribeWhenNotificationsAreDisabled(true);
        oneSignalBuilder.init();

        // The config fetch runs last. Until its result arrives every ad field is null and
        // primaryAdNetwork is "", so early show calls do nothing.
        startAdConfigFetch();
    }

    /**
     * Initializes the AdMob SDK, then starts loads for one interstitial and one banner and hands
     * the native and rewarded units to their own init methods. Each id comes straight from the
     * remote config.
     */
    public void initAdMobAds(String bannerId, String interstitialId, String nativeId, String rewardedId) {
        MobileAds.initialize(this);

        // Interstitial
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId(interstitialId);
        // Kept final so the onAdClosed listener can reuse this same request for each reload.
        final AdRequest request = new AdRequest.Builder().build();
        adMobInterstitialAd.loadAd(request);
        // onAdClosed() reloads with the same request. It reads the field at that moment, so the
        // reload acts on whatever adMobInterstitialAd holds then.
        adMobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                adMobInterstitialAd.loadAd(request);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });

        // Banner
        adMobBannerView = new AdView(this);
        adMobBannerView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adMobBannerView.setAdUnitId(bannerId);
        final AdRequest bannerReq = new AdRequest.Builder().build();
        adMobBannerView.loadAd(bannerReq);
        adMobBannerView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });

        // Native
        initAdMobNative(nativeId);

        // Rewarded
        initRewardedAd(rewardedId);
    }

    /**
     * Registers the receiver for reward, Unity finish and fallback events, replacing any earlier
     * one.
     */
    public void setAdCallback(AdCallback callback) {
        this.adCallback = callback;
    }

    /**
     * Same flow as initAdMobAds for Facebook: initialize the SDK, load a 50 dp banner and an
     * interstitial, then delegate native and rewarded.
     */
    public void initFacebookAds(String bannerId, String interstitialId, String nativeId, String rewardedId) {
        AudienceNetworkAds.initialize(this);

        facebookBannerView = new com.facebook.ads.AdView(this, bannerId, AdSize.BANNER_HEIGHT_50);
        AdListener facebookBannerListener = new AdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // The banner listener is attached through the load config, and all of its callbacks are
        // empty, so load failures leave the view blank.
        facebookBannerView.loadAd(facebookBannerView.buildLoadAdConfig().withAdListener(facebookBannerListener).build());

        interstitialAd = new InterstitialAd(this, interstitialId);
        InterstitialAdListener fInterstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Loads the next interstitial once the current one is dismissed, so
                // showFacebookInterstitial can find one ready. Only the first load carries the
                // listener in its config.
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(fInterstitialAdListener)
                        .build());

        initFacebookNative(nativeId);
        initFacebookRewarded(rewardedId);
    }

    /**
     * Loads one AdMob native ad. Each successful load replaces nativeAd and marks nativeAdLoaded,
     * which showAdMobNativeTemplate reads.
     */
    public void initAdMobNative(String unitId) {
        AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), unitId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                nativeAd = unifiedNativeAd;
                nativeAdLoaded = true;
            }
        });
        com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        };
        builder.withAdListener(adListener);
        NativeAdOptions options = new NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(options);
        adMobNativeLoader = builder.build();
        adMobNativeLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Each call makes a new RewardedAd for the unit and starts its load. showAdMobRewarded calls
     * this again after a show, reusing the stored rewardedAdUnitId.
     */
    public final void initRewardedAd(String unitId) {
        rewardedAdUnitId = unitId;
        adMobRewardedAd = new RewardedAd(this, unitId);
        RewardedAdLoadCallback rewardedCallbacks = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                super.onRewardedAdFailedToLoad(adError);
            }

            @Override
            public void onRewardedAdLoaded() {
                super.onRewardedAdLoaded();
                rewardedAdLoaded = true;
            }
        };

        adMobRewardedAd.loadAd(new AdRequest.Builder().build(), rewardedCallbacks);
        // The listener is assigned right after the load request; showAdMobRewarded uses it only
        // while rewardedAdLoaded says a loaded ad waits. onUserEarnedReward fires when the reward was
        // earned.
        rewardedAdCallback = new RewardedAdCallback() {
            @Override
            public void onUserEarnedReward(RewardItem reward) {
                if (adCallback != null) {
                    adCallback.onRewardEarned();
                }
            }
        };
    }

    /**
     * Loads one Facebook native ad with every media asset cached. showFacebookNativeTemplate
     * renders it only after isAdLoaded() turns true.
     */
    public final void initFacebookNative(String placementId) {
        facebookNativeAd = new NativeAd(getApplicationContext(), placementId);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        facebookNativeAd.loadAd(
                facebookNativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                        .build());
    }

    /**
     * Loads a Facebook rewarded video. The listener turns a completed video into onRewardEarned
     * and loads the next video on close.
     */
    public final void initFacebookRewarded(String id) {
        rewardedVideoAd = new RewardedVideoAd(this, id);
        RewardedVideoAdListener listener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Completion of the video, not closing it, is what grants the reward.
                if (adCallback != null) {
                    adCallback.onRewardEarned();
                }
            }

            @Override
            public void onRewardedVideoClosed() {
                // Loads the next video, so a later showRewardedVideo finds one loaded.
                rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(this).build());
            }
        };
        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    /**
     * Registers a new Unity Ads listener on each call. Its onUnityAdsFinish fires
     * onUnityAdFinished for any FinishState, since finishState is not inspected.
     */
    public final void addUnityAdsListener() {
        UnityAds.addListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
            }

            @Override
            public void onUnityAdsStart(String placementId) {
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                if (adCallback != null) {
                    adCallback.onUnityAdFinished();
                }
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
            }
        });
    }

    /**
     * Starts a RemoteConfigTask for the URL and handles its results in the overrides below.
     * onConfigLoaded receives thirteen values: the network key, a fallback id, four AdMob unit
     * ids, four Facebook placement ids and three Unity values.
     */
    public final void fetchRemoteConfig(String configUrl) {
        @SuppressLint("StaticFieldLeak") RemoteConfigTask configuration = new RemoteConfigTask(getApplicationContext(), configUrl) {
            @Override
            public void onConfigLoaded(
                    String primaryKey,
                    String fallbackKey,
                    String adMobBanner,
                    String adMobInterstitial,
                    String adMobNative,
                    String adMobRewarded,
                    String facebookBanner,
                    String facebookInterstitial,
                    String facebookNative,
                    String facebookRewarded,
                    String unityGame,
                    String unityBanner,
                    String unityInterstitial) {
                // A null value keeps the field's current value, so a partial config does not blank
                // out the Unity placements or the network key.
                try {
                    if (primaryKey != null) {
                        primaryAdNetwork = primaryKey;
                    }
                    if (unityGame != null) {
                        unityGameId = unityGame;
                    }
                    if (unityBanner != null) {
                        unityBannerPlacement = unityBanner;
                    }
                    if (unityInterstitial != null) {
                        unityInterstitialPlacement = unityInterstitial;
                    }
                    if (fallbackKey != null) {
                        fallbackId = fallbackKey;
                    }

                    // Exactly one branch runs, chosen by the key ignoring case. For example
                    // "Facebook" initializes only the Facebook ads, and a key matching none of the
                    // four initializes nothing.
                    if (primaryKey.equalsIgnoreCase(adMobNetwork)) {
                        try {
                            initAdMobAds(adMobBanner, adMobInterstitial, adMobNative, adMobRewarded);
                        } catch (Exception e) {
                            // ignored
                        }
                    } else if (primaryKey.equalsIgnoreCase(facebookNetwork)) {
                        try {
                            initFacebookAds(facebookBanner, facebookInterstitial, facebookNative, facebookRewarded);
                        } catch (Exception e) {
                            // ignored
                        }
                    } else if (primaryKey.equalsIgnoreCase(unityNetwork)) {
                        try {
                            // The Unity game id comes straight from the config parameter. Test
                            // mode is a compile-time setting from AdConstants.
                            UnityAds.initialize(getApplicationContext(), unityGame, AdConstants.UNITY_TEST_MODE);
                            addUnityAdsListener();
                        } catch (Exception e) {
                            // ignored
                        }
                    } else if (primaryKey.equalsIgnoreCase(randomNetwork)) {
                        // All three SDKs start inside one try in the order AdMob, Facebook, Unity.
                        // An exception in one skips the ones after it, and the show routers then
                        // pick among all three at random.
                        try {
                            initAdMobAds(adMobBanner, adMobInterstitial, adMobNative, adMobRewarded);
                            initFacebookAds(facebookBanner, facebookInterstitial, facebookNative, facebookRewarded);
                            UnityAds.initialize(getApplicationContext(), unityGame, AdConstants.UNITY_TEST_MODE);
                            addUnityAdsListener();
                        } catch (Exception e) {
                            // ignored
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Extra config values are received but not stored.
            @Override
            public void onExtraConfig(String banner, String interstitial) {
            }

            // On failure primaryAdNetwork stays "", so every show router takes no branch.
            @Override
            public void onConfigFailed() {
            }

        };
        configuration.execute();
    }

    /**
     * Called from onCreate. Exceptions thrown while building or starting the task are printed so
     * application startup goes on.
     */
    public final void startAdConfigFetch() {
        try {
            fetchRemoteConfig(AdConstants.CONFIG_URL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The null check guards the field. The default "" passes it but matches no network in
     * showBannerAd.
     */
    public void showBanner(Activity activity, RelativeLayout layout) {
        if (primaryAdNetwork != null)
            showBannerAd(primaryAdNetwork, unityBannerPlacement, activity, layout);
    }

    public void showPrimaryInterstitial(Activity activity) {
        if (primaryAdNetwork != null)
            showInterstitialAd(primaryAdNetwork, activity, unityInterstitialPlacement);
    }

    public void showPrimaryRewarded(Activity activity) {
        if (primaryAdNetwork != null)
            showRewardedAd(primaryAdNetwork, activity);
    }

    /**
     * Exceptions while filling the native views are printed and do not reach the calling activity.
     */
    public void showNativeAdTemplate(TemplateView nativeAdTemplate, FrameLayout bannerCustomAd) {
        try {

            if (primaryAdNetwork != null)
                showNativeAd(primaryAdNetwork, nativeAdTemplate, bannerCustomAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes to one network's banner by key, ignoring case. For "random" randomNetworkIndex picks
     * AdMob, Facebook or Unity each time it is called, so the banner's network can differ between
     * calls.
     */
    public final void showBannerAd(String primaryKey, String unityBannerPlacement, Activity activity, RelativeLayout layout) {
        if (primaryKey.equalsIgnoreCase(adMobNetwork)) {
            showAdMobBanner(layout);
        } else if (primaryKey.equalsIgnoreCase(facebookNetwork)) {
            showFacebookBanner(layout);
        } else if (primaryKey.equalsIgnoreCase(unityNetwork)) {
            showUnityBanner(unityBannerPlacement, activity, layout);
        } else if (primaryKey.equalsIgnoreCase(randomNetwork)) {
            showRandomBanner(randomNetworkIndex(), unityBannerPlacement, activity, layout);
        }
    }

    /**
     * Does nothing if AdMob banners were never initialized.
     */
    public final void showAdMobBanner(RelativeLayout layout) {
        if (adMobBannerView == null) return;
        // A view can have only one parent, and addView would throw if the shared banner were still
        // attached to a previous screen's layout.
        if (adMobBannerView.getParent() != null) {
            ((ViewGroup) adMobBannerView.getParent()).removeView(adMobBannerView);
        }
        // Clears the target so the banner is its only child.
        layout.removeAllViews();
        layout.addView(adMobBannerView);
        layout.invalidate();
    }

    public final void showFacebookBanner(RelativeLayout layout) {
        if (facebookBannerView == null) return;
        if (facebookBannerView.getParent() != null) {
            ((ViewGroup) facebookBannerView.getParent()).removeView(facebookBannerView);
        }
        layout.removeAllViews();
        layout.addView(facebookBannerView);
        layout.invalidate();
    }

    /**
     * Destroys any current Unity banner, then requests a new one for the placement. The listener
     * places the view it receives into the layout.
     */
    public final void showUnityBanner(String placementId, Activity activity, RelativeLayout layout) {
        UnityBanners.destroy();
        UnityBanners.loadBanner(activity, placementId);
        UnityBanners.setBannerListener(new IUnityBannerListener() {
            @Override
            public void onUnityBannerLoaded(String placementId, View view) {
                // A null view leaves the layout unchanged.
                if (view == null) return;
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                layout.removeAllViews();
                layout.addView(view);
                layout.invalidate();
            }

            @Override
            public void onUnityBannerClick(String placementId) {

            }

            @Override
            public void onUnityBannerUnloaded(String placementId) {
            }

            @Override
            public void onUnityBannerShow(String placementId) {
            }

            @Override
            public void onUnityBannerHide(String placementId) {
            }

            @Override
            public void onUnityBannerError(String errorPlacementId) {
                UnityBanners.destroy();
                // placementId is the outer parameter, not errorPlacementId. The retry reloads the
                // same placement into the same layout after 30 s, so a banner that keeps failing
                // (offline, no fill) is not requested again at once, over and over.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showUnityBanner(placementId, activity, layout);
                    }
                }, 30000);
            }
        });
    }

    /**
     * Index 0, 1 or 2 selects AdMob, Facebook or Unity; any other value shows nothing.
     */
    public final void showRandomBanner(int index, String unityBannerPlacement, Activity activity, RelativeLayout layout) {
        switch (index) {
            case 0:
                showAdMobBanner(layout);
                break;
            case 1:
                showFacebookBanner(layout);
                break;
            case 2:
                showUnityBanner(unityBannerPlacement, activity, layout);
                break;
        }
    }

    /**
     * Keys are matched with exact case apart from "random". Each network's method checks its own
     * readiness, except Unity's.
     */
    public final void showInterstitialAd(String primaryKey, Activity activity, String unityInterstitialPlacement) {
        if (primaryKey.equals(adMobNetwork)) {
            showAdMobInterstitial();
        } else if (primaryKey.equals(facebookNetwork)) {
            showFacebookInterstitial();
        } else if (primaryKey.equals(unityNetwork)) {
            showUnityInterstitial(activity, unityInterstitialPlacement);
        } else if (primaryKey.equalsIgnoreCase(randomNetwork)) {
            showRandomInterstitial(randomNetworkIndex(), activity, unityInterstitialPlacement);
        }
    }

    public final void showAdMobInterstitial() {
        // isLoaded() is checked before show(), so a show with nothing loaded is skipped.
        if (adMobInterstitialAd != null && adMobInterstitialAd.isLoaded()) {
            adMobInterstitialAd.show();
        }
    }

    public final void showFacebookInterstitial() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Calls UnityAds.show with no readiness check here, using whatever placement id it is given.
     * The routers pass unityInterstitialPlacement, which is "" until the config sets it.
     */
    public final void showUnityInterstitial(Activity activity, String placementId) {
        UnityAds.show(activity, placementId);
    }

    public final void showRandomInterstitial(int index, Activity activity, String placementId) {
        switch (index) {
            case 0:
                showAdMobInterstitial();
                break;
            case 1:
                showFacebookInterstitial();
                break;
            case 2:
                showUnityInterstitial(activity, placementId);
                break;
        }
    }

    /**
     * Unity has no native path. For "random" nextInt(2) yields 0 or 1, so only AdMob or Facebook
     * is chosen.
     */
    public final void showNativeAd(String primaryKey, TemplateView containerLayout, FrameLayout bannerLayout) {
        if (primaryKey.equals(adMobNetwork)) {
            showAdMobNativeTemplate(containerLayout, bannerLayout);
        } else if (primaryKey.equals(facebookNetwork)) {
            showFacebookNativeTemplate(containerLayout, bannerLayout);
        } else if (primaryKey.equalsIgnoreCase(randomNetwork)) {
            Random rnd = new Random();
            int random = rnd.nextInt(2);
            showRandomNativeTemplate(random, containerLayout, bannerLayout);
        }
    }

    /**
     * Only acts once an AdMob native ad has loaded. Before that the template's visibility is left
     * as it was.
     */
    public final void showAdMobNativeTemplate(TemplateView nativeTemplateView, FrameLayout fallbackLayout) {
        if (nativeAdLoaded == true) {
            if (nativeAd != null) {
                NativeTemplateStyle nativeStyles = new NativeTemplateStyle.Builder().build();
                // The template is made visible with default styles and bound to the most recently
                // loaded ad.
                nativeTemplateView.setVisibility(View.VISIBLE);
                nativeTemplateView.setStyles(nativeStyles);
                nativeTemplateView.setNativeAd(nativeAd);
            } else {
                nativeTemplateView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the AdMob template first, so that view stays hidden even when no Facebook ad is loaded
     * and the method returns early.
     */
    public final void showFacebookNativeTemplate(TemplateView templateView, FrameLayout nativeContainer) {
        templateView.setVisibility(View.GONE);
        if (facebookNativeAd == null || !facebookNativeAd.isAdLoaded()) {
            return;
        }
        renderFacebookNativeAd(nativeContainer, facebookNativeAd);
    }

    public final void showRandomNativeTemplate(int index, TemplateView nativeTemplateView, FrameLayout bannerLayout) {
        switch (index) {
            case 0:
                showAdMobNativeTemplate(nativeTemplateView, bannerLayout);
                break;
            case 1:
                showFacebookNativeTemplate(nativeTemplateView, bannerLayout);
                break;
        }
    }

    /**
     * Unity has no rewarded path here; its branch shows the interstitial placement. For "random"
     * nextInt(3) picks from AdMob, Facebook and Unity.
     */
    public final void showRewardedAd(String primaryKey, Activity activity) {
        if (primaryKey.equals(adMobNetwork)) {
            showAdMobRewarded(activity);
        } else if (primaryKey.equals(facebookNetwork)) {
            showRewardedVideo(activity);
        } else if (primaryKey.equals(unityNetwork)) {
            showUnityInterstitial(activity, unityInterstitialPlacement);
        } else if (primaryKey.equalsIgnoreCase(randomNetwork)) {

            Random random = new Random();
            int rnd = random.nextInt(3);
            showRandomRewardedAd(rnd, activity);
        }
    }

    /**
     * Shows the loaded AdMob rewarded ad. The reward then arrives through rewardedAdCallback, not
     * from this method.
     */
    public final void showAdMobRewarded(Activity activity) {
        if (rewardedAdCallback != null && rewardedAdLoaded) {
            rewardedAdLoaded = false;
            adMobRewardedAd.show(activity, rewardedAdCallback);
            // A rewarded ad is shown only once, so a new one is loaded for the next request.
            initRewardedAd(rewardedAdUnitId);
        } else {
            // Fallback when no rewarded ad is ready: an interstitial is tried, then all three
            // callbacks fire at once, so the receiver grants the reward without a rewarded view.
            showPrimaryInterstitial(activity);
            if (adCallback != null) {
                adCallback.onFallbackAdRequested();
                adCallback.onRewardEarned();
                adCallback.onUnityAdFinished();
            }
        }
    }

    /**
     * A loaded Facebook rewarded video is shown, and the reward comes later through
     * onRewardedVideoCompleted.
     */
    public final void showRewardedVideo(Activity activity) {
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
            rewardedVideoAd.show();
        } else {
            // Same fallback as showAdMobRewarded: an interstitial, then all three callbacks,
            // reward included, when the rewarded video is not loaded.
            showPrimaryInterstitial(activity);
            if (adCallback != null) {
                adCallback.onFallbackAdRequested();
                adCallback.onRewardEarned();
                adCallback.onUnityAdFinished();
            }
        }
    }

    /**
     * Index 0, 1 or 2 picks AdMob rewarded, Facebook rewarded video, or the Unity interstitial
     * placement; any other value shows nothing.
     */
    public final void showRandomRewardedAd(int index, Activity activity) {
        switch (index) {
            case 0:
                showAdMobRewarded(activity);
                break;
            case 1:
                showRewardedVideo(activity);
                break;
            case 2:
                showUnityInterstitial(activity, unityInterstitialPlacement);
                break;
        }
    }

    /**
     * Returns 0, 1 or 2 with equal odds from a new Random on each call. The banner and
     * interstitial routers map these to AdMob, Facebook and Unity.
     */
    public final int randomNetworkIndex() {
        Random rnd = new Random();
        return rnd.nextInt(3);
    }

    /**
     * unregisterView first detaches the ad from views it was bound to earlier, so the same
     * NativeAd can be rendered again into a new layout.
     */
    public final void renderFacebookNativeAd(FrameLayout facebookNativeLayout, NativeAd facebookNativeAd) {
        facebookNativeAd.unregisterView();
        NativeAdLayout nativeAdLayout;
        nativeAdLayout = new NativeAdLayout(getApplicationContext());

        // Each call replaces the container's children with a new NativeAdLayout.
        facebookNativeLayout.removeAllViews();
        facebookNativeLayout.addView(nativeAdLayout);
        facebookNativeLayout.setVisibility(View.VISIBLE);

        // NativeAdView.render builds a ready-made view from the ad. It is added at full width and
        // 450 pixels high, since LayoutParams take pixels; on a screen with 3 px per dp that is
        // 150 dp.
        View adView = NativeAdView.render(getApplicationContext(), facebookNativeAd);
        nativeAdLayout.addView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                450));
    }
}
