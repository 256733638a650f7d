/*
 * Starts a local HTTP server on a free port that serves a fixed ad config, and points the
 * adconfig.url system property at it, which GameConfig.initURL reads. It then checks that
 * NetManager keeps served values or its defaults. It also checks how the served numbers drive the
 * app: a pause of at least backTime brings the splash back, and with the interstitial slot emptied
 * an automatic interstitial turns into a reward video after inserAdAuto.
 */
package com.hd.sdk.ng;

import static com.evvario.main.Host.ads;
import static com.evvario.main.Host.idle;
import static com.evvario.main.Host.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evvario.main.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.InetSocketAddress;

/** The ad config served by the test's own server, and the ad rules that rest on it. */
@RunWith(RobolectricTestRunner.class)
public class NgAdsTest {
    private static HttpServer server;
    private static String url;

    @BeforeClass
    public static void serveConfig() throws Exception {
        final byte[] config = "{\"interTime\":20000,\"inserAdAuto\":45000,\"backTime\":10000,\"interFailShowReward\":true}".getBytes("UTF-8");
        // Port 0 lets the system pick a free port; the real port is read back for the URL.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/adconfig.json", exchange -> {
            exchange.sendResponseHeaders(200, config.length);
            exchange.getResponseBody().write(config);
            exchange.close();
        });
        server.start();
        url = "http://localhost:" + server.getAddress().getPort() + "/adconfig.json";
        System.setProperty("adconfig.url", url);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /**
     * Polls up to 500 times, 10 ms apart, for about 5 s in all. It runs due main-looper tasks each
     * time, because NetManager posts its callback there.
     */
    private static void waitFor(boolean[] done) throws InterruptedException {
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(10);
            idle(0);
        }
    }

    private static boolean fetch(NetManager netManager, String from) throws InterruptedException {
        // Slot 0 marks that the callback ran and slot 1 holds its result; waitFor watches slot 0.
        final boolean[] result = new boolean[2];
        netManager.init(from, inited -> {
            result[0] = true;
            result[1] = inited;
        });
        waitFor(result);
        return result[1];
    }

    @Test
    public void netManagerKeepsTheServedConfigOrItsDefaults() throws Exception {
        NetManager served = new NetManager();
        assertTrue(fetch(served, url));
        assertEquals(20000, served.getInterTime());
        assertEquals(45000, served.getInserAdAuto());
        assertEquals(10000, served.getBackTime());
        assertTrue(served.isInterFailShowReward());

        NetManager unreachable = new NetManager();
        // The test expects nothing to answer on port 1, so the fetch fails and every default
        // stays.
        assertFalse(fetch(unreachable, "http://localhost:1/adconfig.json"));
        assertEquals(60000, unreachable.getInterTime());
        assertEquals(90000, unreachable.getInserAdAuto());
        assertEquals(30000, unreachable.getBackTime());
        assertFalse(unreachable.isInterFailShowReward());
    }

    @Test
    public void servedConfigDrivesSplashAutoInterstitialAndFallback() throws Exception {
        // Waits until a NetManager logs a loaded config, then lets its callback run on the main
        // looper before the activity starts.
        for (int i = 0; i < 500 && !logged("ad config loaded"); i++) Thread.sleep(10);
        Thread.sleep(100);
        idle(0);
        // An empty slot makes AdNetwork.show report error 40001 and return null. With
        // interFailShowReward true, that is expected to lead to the reward video at the end.
        NgAds.mNGConfigBase.AD_INTERSTITIAL_SLOTID = "";
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(5500);
        assertEquals("AD wyym_banner", ads());

        // A 9000 ms pause is under the served backTime of 10000, so no splash appears. The 10000
        // ms pause that follows reaches backTime, and the splash returns.
        controller.pause();
        idle(9000);
        controller.resume();
        assertEquals("AD wyym_banner", ads());
        controller.pause();
        idle(10000);
        controller.resume();
        assertEquals("AD wyym_banner|AD splash", ads());

        // The 2000 ms pause is below backTime, so there is no splash. Timed from this resume, the
        // reward video appears between 43 s and 45 s, which matches the served inserAdAuto of
        // 45000 ms.
        idle(19500);
        controller.pause();
        idle(2000);
        controller.resume();
        idle(43000);
        assertEquals("AD wyym_banner", ads());
        idle(2000);
        assertEquals("AD wyym_banner|AD VIDEO wyym_reward", ads());
    }
}
