/*
 * Checks that closing a reward video before its end and after its end leads to different events in
 * the log. The first close is expected to log watch_ad_fail and no watch_ad_finish, and the second
 * to log watch_ad_finish. The video is taken off the screen while the banner stays.
 */
package com.evvario.main;

import static com.evvario.main.Host.ads;
import static com.evvario.main.Host.closeTopAd;
import static com.evvario.main.Host.idle;
import static com.evvario.main.Host.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardTest {
    @Test
    public void unityHearsWhetherTheVideoWasWatchedToItsEnd() {
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(5500);

        AdsManager.showReward();
        // 1000 ms is short of the 3000 ms placeholder video, so the close counts as not watched.
        idle(1000);
        assertEquals("AD wyym_banner|AD VIDEO wyym_reward", ads());
        closeTopAd();
        assertTrue(logged("TrackStoryTimeStartedEvent(watch_ad_fail)"));
        assertFalse(logged("watch_ad_finish"));
        assertEquals("AD wyym_banner", ads());

        AdsManager.showReward();
        // 3100 ms passes the 3000 ms video end before the close.
        idle(3100);
        closeTopAd();
        assertTrue(logged("TrackStoryTimeStartedEvent(watch_ad_finish)"));
    }
}
