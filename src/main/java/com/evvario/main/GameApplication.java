package com.evvario.main;

import android.app.Application;

import com.hd.sdk.ng.NgAds;

/**
 * Runs the ad SDKs' start before any activity, since NgAds.init reads the config set here.
 */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AdsManager.initSDK(this);
        NgAds.initSDK(this, new GameConfig());
    }
}
