package com.hd.sdk.ng;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.adnetwork.AdNetwork;
import com.hd.sdk.ng.view.RootView;

/**
 * Covers the game with a splash ad until it is closed or SHOW_MS has passed.
 */
public class NGSplash {
    private static final String SLOT_ID = "splash";
    private static final long SHOW_MS = 3000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /** The splash needs nothing of the activity: it shows in RootView's layer. */
    public void init(Activity activity) {
    }

    public void showSplash() {
        final View ad = AdNetwork.show(RootView.get(), new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT), SLOT_ID, false,
                new AdNetwork.Listener());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdNetwork.destroy(ad);
            }
        }, SHOW_MS);
    }
}
