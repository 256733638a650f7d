package com.evvario.main;

import android.view.ViewGroup;
import android.widget.TextView;

import com.hd.sdk.ng.view.RootView;

import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** What the tests do as the host and the player: let time pass, read the log, see and close ads. */
public class Host {
    public static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    public static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    /** The labels of the ads on screen, bottom layer first, joined by "|". */
    public static String ads() {
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < RootView.get().getChildCount(); i++) {
            if (i > 0) labels.append('|');
            labels.append(((TextView) ((ViewGroup) RootView.get().getChildAt(i)).getChildAt(0)).getText());
        }
        return labels.toString();
    }

    /** Presses the close button of the top ad. */
    public static void closeTopAd() {
        ViewGroup ad = (ViewGroup) RootView.get().getChildAt(RootView.get().getChildCount() - 1);
        ad.getChildAt(1).performClick();
    }
}
