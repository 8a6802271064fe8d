/*
 * Checks the app's own start-up. With the server answering CONFIG_URL with the unmodified config,
 * whose primaryKey is "admob", the test expects AdMob as the network and an AdMob banner as the
 * layout's first child.
 */
package com.lanteto.adoptmepetsfakecall.Applications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RelativeLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the app as Robolectric boots it from the manifest, with stubs/ad_config.json at CONFIG_URL. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void serveConfig() throws Exception {
        ConfigServer.start(true);
    }

    @AfterClass
    public static void stopServer() {
        ConfigServer.stop();
    }

    @Test
    public void startFetchesConfigAndSetsUpTheNetworkItNames() throws Exception {
        MyApplication1 app = (MyApplication1) RuntimeEnvironment.getApplication();
        // No fetch is started here; settle waits for downloads already queued on AsyncTask's
        // serial executor and runs their results.
        ConfigServer.settle();

        assertEquals("admob", app.primaryAdNetwork);
        RelativeLayout layout = new RelativeLayout(app);
        app.showBanner(Robolectric.buildActivity(Activity.class).get(), layout);
        assertTrue(layout.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }
}
