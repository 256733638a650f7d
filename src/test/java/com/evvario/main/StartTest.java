/*
 * Walks through a launch. The Unity player and a loading view fill the content, the Umeng key and
 * channel from GameConfig are logged, and a splash ad shows. The loading text animates until
 * hideUnitySplash. After that the splash leaves and a banner comes. Pause, resume and destroy are
 * logged, and destroy clears every ad.
 */
package com.evvario.main;

import static com.evvario.main.Host.ads;
import static com.evvario.main.Host.idle;
import static com.evvario.main.Host.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsTheGameAndLoadingUntilUnityHidesIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        ViewGroup loading = (ViewGroup) content.getChildAt(1);
        TextView text = (TextView) loading.getChildAt(0);
        assertTrue(logged("init wyym_umeng_appkey aligames"));
        assertEquals("AD splash", ads());

        StringBuilder shown = new StringBuilder("|");
        // Reads the text every 25 ms for 600 ms and notes it only when it changes. The first
        // reading is empty text; after that the loading text gains one dot at a time, up to three,
        // and starts over.
        for (int i = 0; i < 24; i++) {
            idle(25);
            if (!shown.toString().endsWith("|" + text.getText() + "|")) shown.append(text.getText()).append('|');
        }
        assertTrue(shown.toString(), shown.toString().startsWith("||请稍候|请稍候.|请稍候..|请稍候...|请稍候|"));

        MainActivity.hideUnitySplash();
        // The loading view is still attached 400 ms after hideUnitySplash and gone by 600 ms, and
        // its text stops changing after that.
        idle(400);
        assertNotNull(loading.getParent());
        idle(200);
        assertNull(loading.getParent());
        CharSequence last = text.getText();
        idle(300);
        assertEquals(last, text.getText());

        // The splash is off the screen here, and the banner appears only 2000 ms later.
        idle(2500);
        assertEquals("", ads());
        idle(2000);
        assertEquals("AD wyym_banner", ads());

        controller.pause();
        assertTrue(logged("pause") && logged("onPause MainActivity"));
        controller.resume();
        // After destroy no ad view is left in the layer.
        controller.pause().stop().destroy();
        assertTrue(logged("destroy"));
        assertEquals("", ads());
    }
}
