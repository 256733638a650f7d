package com.hd.sdk.ng;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the ad config (JSON) from the server; the defaults stay when it can't be had.
 */
public class NetManager {

    public interface NetCallBack {
        void onLoaded(boolean inited);
    }

    private long interTime = 60000;
    private long inserAdAuto = 90000;
    private long backTime = 30000;
    private boolean interFailShowReward = false;

    /**
     * Fetches off the main thread and calls back on it: true once the served values are kept,
     * false when the server can't be reached or answers badly.
     */
    public void init(final String url, final NetCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean inited = load(url);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) callBack.onLoaded(inited);
                    }
                });
            }
        }).start();
    }

    private boolean load(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            interTime = json.optLong("interTime", interTime);
            inserAdAuto = json.optLong("inserAdAuto", inserAdAuto);
            backTime = json.optLong("backTime", backTime);
            interFailShowReward = json.optBoolean("interFailShowReward", interFailShowReward);
            Logger.d("xNative-NetManager", "ad config loaded: " + json);
            return true;
        } catch (Exception e) {
            Logger.d("xNative-NetManager", "ad config not loaded: " + e);
            return false;
        }
    }

    /** Interstitial cooldown, ms. */
    public long getInterTime() {
        return interTime;
    }

    /** Auto-interstitial interval, ms; not positive turns it off. */
    public long getInserAdAuto() {
        return inserAdAuto;
    }

    /** A pause at least this long (ms) brings the splash back. */
    public long getBackTime() {
        return backTime;
    }

    public boolean isInterFailShowReward() {
        return interFailShowReward;
    }
}
