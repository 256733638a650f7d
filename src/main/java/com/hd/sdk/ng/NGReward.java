/*
 * Shows a rewarded video for the slot set by init and reports to an NGRewardListener. Passing true
 * to AdNetwork.show makes the ad a video. The anonymous listener records the video end in its own
 * mFin, so each showing starts out unwatched, and onClosed reports whether the end came first.
 */
package com.hd.sdk.ng;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.adnetwork.AdNetwork;
import com.hd.sdk.ng.view.RootView;

/**
 * A full-screen video ad; fin is true only when the video reached its end before the close.
 */
public class NGReward {
    private String mSlotId;
    private View mAd;

    public void init(Activity activity, String slotId) {
        mSlotId = slotId;
    }

    public void showRewardVideoAd(final NGRewardListener listener) {
        mAd = AdNetwork.show(RootView.get(), new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT), mSlotId, true,
                new AdNetwork.Listener() {
                    // Belongs to one showing; a close before the video end leaves it false.
                    private boolean mFin = false;

                    @Override
                    public void onVideoEnd() {
                        mFin = true;
                    }

                    @Override
                    public void onClosed() {
                        mAd = null;
                        listener.onClosed(mFin);
                    }

                    @Override
                    public void onError(String msg, int code) {
                        // Unlike NGInterstitial, this passes the error text and code on.
                        listener.onFailed(msg, code);
                    }
                });
    }

    public void onDestroy() {
        AdNetwork.destroy(mAd);
    }
}
