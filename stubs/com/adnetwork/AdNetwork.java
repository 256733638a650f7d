/*
 * Stand-in for the ad network behind NGBanner, NGInterstitial, NGReward and NGSplash, which is not
 * rebuilt here: it places a plain placeholder ad (a solid block with the word AD and its slot id,
 * and a close button) into the view it is given and reports shown, closed and video-ended to the
 * part that asked. It fetches nothing.
 */
package com.adnetwork;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdNetwork {
    /** How long a placeholder video plays before it ends. */
    public static final long VIDEO_MS = 3000;

    public static class Listener {
        public void onShown() {}

        public void onClosed() {}

        public void onVideoEnd() {}

        public void onError(String msg, int code) {}
    }

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * Puts the ad for slotId into parent with lp and returns it; an empty slot id reports an error
     * and returns null.
     */
    public static View show(ViewGroup parent, ViewGroup.LayoutParams lp, String slotId, boolean video,
                            final Listener listener) {
        if (slotId == null || slotId.isEmpty()) {
            listener.onError("empty slot id", 40001);
            return null;
        }
        final FrameLayout ad = new FrameLayout(parent.getContext());
        ad.setBackgroundColor(video ? 0xFF6A1B9A : 0xFFFFB300);
        TextView label = new TextView(parent.getContext());
        label.setText((video ? "AD VIDEO " : "AD ") + slotId);
        label.setTextColor(video ? Color.WHITE : Color.BLACK);
        label.setTextSize(20);
        ad.addView(label, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER));
        Button close = new Button(parent.getContext());
        close.setText("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                destroy(ad);
                listener.onClosed();
            }
        });
        ad.addView(close, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.END | Gravity.TOP));
        if (video) {
            Runnable end = new Runnable() {
                @Override
                public void run() {
                    listener.onVideoEnd();
                }
            };
            ad.setTag(end);
            sHandler.postDelayed(end, VIDEO_MS);
        }
        parent.addView(ad, lp);
        listener.onShown();
        return ad;
    }

    /** Takes the ad off the screen and stops its video. */
    public static void destroy(View ad) {
        if (ad == null) return;
        if (ad.getTag() instanceof Runnable) sHandler.removeCallbacks((Runnable) ad.getTag());
        if (ad.getParent() != null) ((ViewGroup) ad.getParent()).removeView(ad);
    }
}
