/*
 * Robolectric tests that drive MyApplication1 through configs from ConfigServer, whose request
 * path sets the primaryKey, and check the ad views, log lines and callbacks that follow. The stub
 * ads report loads through posts to the main looper, so tests idle it before reading loaded state.
 * Shown ads are read back from log lines with ShadowLog, and callbacks are recorded in order by
 * record.
 */
package com.lanteto.adoptmepetsfakecall.Applications;

import static com.lanteto.adoptmepetsfakecall.Applications.ConfigServer.configured;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.NativeTemplates.TemplateView;
import com.facebook.ads.NativeAdLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Jobs 2 to 6: a downloaded config, then banners, interstitials, rewarded and native ads of each network it names. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    @BeforeClass
    public static void serveConfigs() throws Exception {
        // false makes the server answer CONFIG_URL with 500, so only configs fetched by key can
        // set a network.
        ConfigServer.start(false);
    }

    @AfterClass
    public static void stopServer() {
        ConfigServer.stop();
    }

    private static MyApplication1 app() {
        return (MyApplication1) RuntimeEnvironment.getApplication();
    }

    /**
     * Appends one word per AdCallback call, so a test can compare the exact order of callbacks,
     * such as reward then fallback, against a list.
     */
    static List<String> record(MyApplication1 app) {
        List<String> calls = new ArrayList<>();
        app.setAdCallback(new MyApplication1.AdCallback() {
            public void onRewardEarned() {
                calls.add("reward");
            }

            public void onUnityAdFinished() {
                calls.add("unity");
            }

            public void onFallbackAdRequested() {
                calls.add("fallback");
            }
        });
        return calls;
    }

    /**
     * Keeps only this tag's log lines containing "shown", such as "interstitial shown: ...", so
     * the SDK start-up lines drop out.
     */
    private static List<String> shown(String network) {
        return ShadowLog.getLogsForTag(network).stream().map(log -> log.msg)
                .filter(msg -> msg.contains("shown")).collect(Collectors.toList());
    }

    @Test
    public void configSetsUpTheNetworkItNames() throws Exception {
        // The /facebook path serves the config with primaryKey "facebook"; the Facebook
        // interstitial should be loaded and no AdMob one created.
        MyApplication1 app = configured(app(), "facebook");
        assertTrue(app.interstitialAd.isAdLoaded());
        assertNull(app.adMobInterstitialAd);

        // Refetching on the same app switches it to Unity; one interstitial show should give
        // exactly one onUnityAdFinished call.
        configured(app, "unity");
        List<String> calls = record(app);
        app.showPrimaryInterstitial(activity);
        assertEquals(List.of("unity"), calls);
        assertEquals("sample-unity-game", app.unityGameId);

        configured(app, "random");
        assertTrue(app.adMobInterstitialAd.isLoaded());
    }

    @Test
    public void configWithoutKeyOrFromAFailedServerSetsUpNothing() throws Exception {
        MyApplication1 app = app();
        // Binding port 0 takes a free port, and closing it leaves nothing listening there, so the
        // third fetch fails to connect.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        app.fetchRemoteConfig(ConfigServer.url("nokey"));
        app.fetchRemoteConfig(ConfigServer.url("error"));
        app.fetchRemoteConfig("http://127.0.0.1:" + closed.getLocalPort() + "/");
        // settle queues its latch on AsyncTask's serial executor behind all three downloads, then
        // runs their results on the main looper.
        ConfigServer.settle();

        assertEquals("", app.primaryAdNetwork);
        assertNull(app.adMobBannerView);
        assertNull(app.facebookBannerView);

        // A config without primaryKey must leave the network set by the earlier config, so
        // "facebook" survives the /nokey fetch.
        configured(app, "facebook");
        configured(app, "nokey");
        assertEquals("facebook", app.primaryAdNetwork);
    }

    @Test
    public void bannerOfTheNamedNetworkStandsAloneInTheLayout() throws Exception {
        MyApplication1 app = configured(app(), "random");
        RelativeLayout layout = new RelativeLayout(activity);
        app.showBanner(activity, layout);
        // Idling runs the posted banner load results before the child count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, layout.getChildCount());

        String[] keys = {"admob", "facebook", "unity"};
        Class<?>[] banners = {com.google.android.gms.ads.AdView.class, com.facebook.ads.AdView.class, View.class};
        for (int i = 0; i < keys.length; i++) {
            app.primaryAdNetwork = keys[i];
            // Each network's banner is shown twice, yet the layout must hold one child of that
            // network's class, with Unity's being a plain View.
            app.showBanner(activity, layout);
            app.showBanner(activity, layout);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, layout.getChildCount());
            assertEquals(banners[i], layout.getChildAt(0).getClass());
        }
    }

    @Test
    public void unityBannerThatFailsIsNotLoadedAgainAtOnce() throws Exception {
        // settle empties the main looper first, so after one task runs, an idle looper shows that
        // the failed Unity banner queued nothing more.
        ConfigServer.settle();
        app().showUnityBanner("", activity, new RelativeLayout(activity));
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void bannerBeforeAnyConfigOrForAKeyNamingNoNetworkShowsNothing() throws Exception {
        RelativeLayout layout = new RelativeLayout(activity);
        app().showBanner(activity, layout);
        configured(app(), "nonetwork").showBanner(activity, layout);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, layout.getChildCount());
    }

    @Test
    public void loadedInterstitialIsShownOnceThenLoadsAgain() throws Exception {
        MyApplication1 app = configured(app(), "random");
        for (String key : new String[]{"admob", "facebook"}) {
            app.primaryAdNetwork = key;
            // For AdMob, the first show logs and clears loaded, the second finds nothing loaded,
            // idling runs the reload, and the third logs again, giving two lines per network.
            app.showPrimaryInterstitial(activity);
            app.showPrimaryInterstitial(activity);
            shadowOf(Looper.getMainLooper()).idle();
            app.showPrimaryInterstitial(activity);
        }
        assertEquals(List.of("interstitial shown: sample-admob-interstitial", "interstitial shown: sample-admob-interstitial"), shown("AdMob"));
        assertEquals(List.of("interstitial shown: sample-facebook-interstitial", "interstitial shown: sample-facebook-interstitial"), shown("Facebook"));

        app.primaryAdNetwork = "unity";
        app.showPrimaryInterstitial(activity);
        assertEquals(List.of("ad shown: sample-unity-interstitial"), shown("Unity"));
    }

    @Test
    public void rewardedAdEarnsTheRewardFallsBackToTheInterstitialUntilTheNextOneLoads() throws Exception {
        String[] keys = {"admob", "facebook"};
        String[] tags = {"AdMob", "Facebook"};
        for (int i = 0; i < keys.length; i++) {
            MyApplication1 app = configured(app(), keys[i]);
            List<String> calls = record(app);
            // The first show earns the reward. The second comes before the next rewarded ad loads,
            // so the test expects fallback, reward and unity, and a second "shown" line for the
            // interstitial.
            app.showPrimaryRewarded(activity);
            assertEquals(List.of("reward"), calls);
            app.showPrimaryRewarded(activity);
            assertEquals(List.of("reward", "fallback", "reward", "unity"), calls);
            assertEquals("interstitial shown: sample-" + keys[i] + "-interstitial", shown(tags[i]).get(1));
            // Idling lets the rewarded reload finish, so the third show adds only a reward.
            shadowOf(Looper.getMainLooper()).idle();
            app.showPrimaryRewarded(activity);
            assertEquals(List.of("reward", "fallback", "reward", "unity", "reward"), calls);
        }
    }

    @Test
    public void unityRewardedAdReachesTheCallbackOnceEachTime() throws Exception {
        MyApplication1 app = configured(app(), "unity");
        List<String> calls = record(app);
        app.showPrimaryRewarded(activity);
        app.showPrimaryRewarded(activity);
        assertEquals(List.of("unity", "unity"), calls);
    }

    @Test
    public void nativeAdOfAdMobFillsTheTemplateAndOfFacebookTheContainer() throws Exception {
        MyApplication1 app = configured(app(), "random");
        TemplateView template = new TemplateView(activity);
        FrameLayout container = new FrameLayout(activity);
        app.primaryAdNetwork = "admob";
        // 0xFF2E7D32 is the colour the TemplateView stub sets in setNativeAd, so it shows that the
        // AdMob ad reached the template.
        app.showNativeAdTemplate(template, container);
        assertEquals(View.VISIBLE, template.getVisibility());
        assertEquals(0xFF2E7D32, ((ColorDrawable) template.getBackground()).getColor());

        app.primaryAdNetwork = "facebook";
        app.showNativeAdTemplate(template, container);
        assertEquals(View.GONE, template.getVisibility());
        assertEquals(1, ((NativeAdLayout) container.getChildAt(0)).getChildCount());
    }

    @Test
    public void nativeAdNotLoadedLeavesTemplateAndContainerAsTheyWere() {
        MyApplication1.nativeAdLoaded = false;
        TemplateView template = new TemplateView(activity);
        FrameLayout container = new FrameLayout(activity);
        for (String key : new String[]{"admob", "facebook"}) {
            app().primaryAdNetwork = key;
            app().showNativeAdTemplate(template, container);
        }
        // Only the stub's setNativeAd sets a background, so null means that no ad reached the
        // template.
        assertNull(template.getBackground());
        assertEquals(0, container.getChildCount());
    }
}
