/*
 * Checks calls the Unity side makes into MainActivity, AdsManager and NgAds. It covers two stored
 * flags that change once saved, and toasts that collapse when sent in one burst. It also covers
 * key handling: a volume key is passed on as an injected event, and back finishes the activity.
 */
package com.evvario.main;

import static com.evvario.main.Host.idle;
import static com.evvario.main.Host.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.hd.sdk.ng.NgAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnityCallsTest {
    @Test
    public void savedFlagsToastsAndKeys() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Each save changes what the getter returns: isPet goes from true to false, and the lock
        // type goes from 2 to 1.
        assertTrue(MainActivity.isPet());
        MainActivity.savePet();
        assertFalse(MainActivity.isPet());
        assertEquals(2, AdsManager.getLockType());
        AdsManager.saveLockType();
        assertEquals(1, AdsManager.getLockType());

        // Three toasts sent within one looper pass show only two, and the last of them has the
        // third text.
        AdsManager.showToast("one");
        AdsManager.showToast("two");
        AdsManager.showToast("three");
        idle(10);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("three", ShadowToast.getTextOfLatestToast());
        NgAds.showToast("four");
        idle(10);
        assertEquals("four", ShadowToast.getTextOfLatestToast());

        // The volume key is reported handled and logged as injected, and the activity keeps
        // running.
        KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume));
        assertTrue(logged("injectEvent " + KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(activity.isFinishing());
        // Unlike the volume key, back finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
