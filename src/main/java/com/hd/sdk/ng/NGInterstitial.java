/*
 * Shows a full-screen ad in RootView's layer for the slot set by init. It relays the network's
 * shown, closed and error events to the caller's NGAdCallback. mAd holds the view until the user
 * closes it, so onDestroy removes only an ad that is still up.
 */
package com.hd.sdk.ng;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.adnetwork.AdNetwork;
import com.hd.sdk.ng.view.RootView;

/**
 * A full-screen ad: onShow when it is up, onClose when the user closes it, onFailed when it can't
 * load.
 */
public class NGInterstitial {
    private String mSlotId;
    private View mAd;

    public void init(Activity activity, String slotId) {
        mSlotId = slotId;
    }

    public void showInterstitialFullAd(final NGAdCallback callback) {
        mAd = AdNetwork.show(RootView.get(), new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT), mSlotId, false,
                new AdNetwork.Listener() {
                    @Override
                    public void onShown() {
                        callback.onShow();
                    }

                    @Override
                    public void onClosed() {
                        // Clearing the field lets a later onDestroy skip a view that is already
                        // off the screen.
                        mAd = null;
                        callback.onClose();
                    }

                    @Override
                    public void onError(String msg, int code) {
                        // The error text and code are dropped; the caller only learns that the ad
                        // failed.
                        callback.onFailed();
                    }
                });
    }

    public void onDestroy() {
        AdNetwork.destroy(mAd);
    }
}
