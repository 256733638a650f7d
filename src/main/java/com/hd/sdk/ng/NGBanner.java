/*
 * Shows a banner ad in RootView's layer and replaces it on a timer. showBannerAd loads at once and
 * arms the single mRefresh runnable on the main looper. Each run reloads only when refresh is
 * allowed and the app is not paused, but it re-posts itself either way. hideBanner, also reached
 * through onDestroy, removes the runnable and the current ad view.
 */
package com.hd.sdk.ng;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.adnetwork.AdNetwork;
import com.hd.sdk.ng.view.RootView;

/**
 * A banner along the top or the bottom edge that reloads itself every REFRESH_MS while refresh is
 * allowed and the app is not paused.
 */
public class NGBanner {
    /**
     * A banner shown at t=0 is next reloaded at 30 s, then at 60 s, while the conditions in
     * mRefresh hold.
     */
    private static final long REFRESH_MS = 30000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mSlotId;
    private boolean mTop = false;
    private boolean mCanRefresh = true;
    private boolean mPause = false;
    private View mAd;

    private final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            // A skipped reload still re-posts below, so after a resume the next tick, at most 30 s
            // away, reloads.
            if (mCanRefresh && !mPause) load();
            mHandler.postDelayed(this, REFRESH_MS);
        }
    };

    public void init(Activity activity, String slotId) {
        mSlotId = slotId;
    }

    public void setBannerTop(boolean top) {
        mTop = top;
    }

    public void setCanRefresh(boolean canRefresh) {
        mCanRefresh = canRefresh;
    }

    public void showBannerAd() {
        load();
        // Removing first leaves only one pending refresh, even when showBannerAd is called twice.
        mHandler.removeCallbacks(mRefresh);
        mHandler.postDelayed(mRefresh, REFRESH_MS);
    }

    public void hideBanner() {
        mHandler.removeCallbacks(mRefresh);
        AdNetwork.destroy(mAd);
        mAd = null;
    }

    private void load() {
        // Drops the previous view before adding the new one, so this object keeps at most one
        // banner in the layer.
        AdNetwork.destroy(mAd);
        // 50 dp in pixels: at density 2.0 this gives 100 px.
        int height = (int) (50 * RootView.get().getResources().getDisplayMetrics().density);
        mAd = AdNetwork.show(RootView.get(), new FrameLayout.LayoutParams(MATCH_PARENT, height,
                mTop ? Gravity.TOP : Gravity.BOTTOM), mSlotId, false, new AdNetwork.Listener());
    }

    public void onPause() {
        mPause = true;
    }

    public void onResume() {
        mPause = false;
    }

    public void onDestroy() {
        hideBanner();
    }
}
