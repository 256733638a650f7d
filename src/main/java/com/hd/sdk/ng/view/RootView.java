package com.hd.sdk.ng.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The layer over the game that the ad parts put their views in.
 */
public class RootView {
    private static FrameLayout sLayer;

    public static void bind(Activity activity) {
        sLayer = new FrameLayout(activity);
        activity.addContentView(sLayer, new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }

    public static ViewGroup get() {
        return sLayer;
    }
}
