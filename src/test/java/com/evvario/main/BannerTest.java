/*
 * Checks the banner's timing through MainActivity with Robolectric's main looper. The banner
 * appears after about 5 s at the bottom and refreshes every 30 s on the edge set last. The test
 * expects no refresh while an interstitial is open or the activity is paused, and no banner after
 * it is hidden.
 */
package com.evvario.main;

import static com.evvario.main.Host.ads;
import static com.evvario.main.Host.closeTopAd;
import static com.evvario.main.Host.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.hd.sdk.ng.NgAds;
import com.hd.sdk.ng.view.RootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    private static View banner() {
        return RootView.get().getChildAt(0);
    }

    private static int edge(View banner) {
        return ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity;
    }

    @Test
    public void bannerShowsRefreshesUnlessAnInterstitialIsUpAndHides() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // At 4900 ms there is no banner yet; 200 ms later, at 5100 ms, it is up.
        idle(4900);
        assertEquals("", ads());
        idle(200);
        assertEquals("AD wyym_banner", ads());
        assertEquals(Gravity.BOTTOM, edge(banner()));
        View first = banner();
        NgAds.setBannerTop(true);

        // This interstitial request puts nothing on screen, and the 30 s refresh has not come yet.
        idle(25000);
        AdsManager.showInterstitial(0);
        assertEquals("AD wyym_banner", ads());
        assertSame(first, banner());
        // The refresh then replaces the view and places it at the top, as set with setBannerTop.
        idle(6000);
        View second = banner();
        assertNotSame(first, second);
        assertEquals(Gravity.TOP, edge(second));

        idle(25000);
        AdsManager.showInterstitial(0);
        assertEquals("AD wyym_banner|AD wyym_inter", ads());
        // A whole refresh period passes with the interstitial open, yet the banner view stays the
        // same.
        idle(30000);
        assertSame(second, banner());
        closeTopAd();
        assertEquals("AD wyym_banner", ads());

        controller.pause();
        // Time spent paused does not replace the banner; a full period after resume does.
        idle(5000);
        assertSame(second, banner());
        controller.resume();
        idle(30000);
        assertNotSame(second, banner());

        NgAds.hideBanner();
        // After hideBanner, 40 s pass with no refresh bringing the banner back.
        idle(40000);
        assertEquals("", ads());
    }
}
