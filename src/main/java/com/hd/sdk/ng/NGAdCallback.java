/*
 * Events an interstitial reports to its caller: failed to load, closed, or shown.
 */
package com.hd.sdk.ng;

public interface NGAdCallback {
    void onFailed();

    void onClose();

    void onShow();
}
