package com.hd.sdk.ng;

public interface NGRewardListener {
    void onFailed(String msg, int errcode);

    /**
     * fin is true when the video was watched to its end before the close.
     */
    void onClosed(boolean fin);
}
