package com.evvario.main;

import com.hd.sdk.ng.NGConfigBase;

/**
 * This game's ad config. URL is the ad-config server; the system property adconfig.url overrides
 * it.
 */
public class GameConfig extends NGConfigBase {
    public GameConfig() {
        UMENG_APPKEY = "wyym_umeng_appkey";
        UMENG_CHANNEL = "aligames";
        BANNER_TOP = false;
    }

    @Override
    public void initURL() {
        URL = System.getProperty("adconfig.url", "http://localhost:8765/adconfig.json");
    }

    @Override
    public void initSlotID(boolean formal) {
        AD_BANNER_SLOTID = formal ? "wyym_banner" : "test_banner";
        AD_REWARD_SLOTID = formal ? "wyym_reward" : "test_reward";
        AD_INTERSTITIAL_SLOTID = formal ? "wyym_inter" : "test_inter";
    }
}
