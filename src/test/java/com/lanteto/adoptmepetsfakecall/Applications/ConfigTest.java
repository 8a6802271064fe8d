package com.lanteto.adoptmepetsfakecall.Applications;

import static com.lanteto.adoptmepetsfakecall.Applications.ConfigServer.configured;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.List;

/** Job 2: a downloaded config sets up the network it names; a bad one sets up nothing. */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    @BeforeClass
    public static void serveConfigs() throws Exception {
        ConfigServer.start(false);
    }

    @AfterClass
    public static void stopServer() {
        ConfigServer.stop();
    }

    @Test
    public void configSetsUpTheNetworkItNames() throws Exception {
        MyApplication1 app = configured((MyApplication1) RuntimeEnvironment.getApplication(), "facebook");
        assertTrue(app.interstitialAd.isAdLoaded());
        assertNull(app.interstitialHelper);

        configured(app, "unity");
        List<String> calls = AdsTest.record(app);
        app.showPrimaryInterstitial(Robolectric.buildActivity(Activity.class).get());
        assertEquals(List.of("unity"), calls);
        assertEquals("sample-unity-game", app.unityGameId);

        configured(app, "random");
        assertTrue(app.interstitialHelper.b());
    }

    @Test
    public void configWithoutKeyOrFromAFailedServerSetsUpNothing() throws Exception {
        MyApplication1 app = (MyApplication1) RuntimeEnvironment.getApplication();
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        app.fetchRemoteConfig(ConfigServer.url("nokey"));
        app.fetchRemoteConfig(ConfigServer.url("error"));
        app.fetchRemoteConfig("http://127.0.0.1:" + closed.getLocalPort() + "/");
        ConfigServer.settle();

        assertEquals("", app.primaryAdNetwork);
        assertNull(app.adMobBannerView);
        assertNull(app.facebookBannerView);

        configured(app, "facebook");
        configured(app, "nokey");
        assertEquals("facebook", app.primaryAdNetwork);
    }
}
