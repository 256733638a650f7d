package com.hd.sdk.ng;

/**
 * A game's ad settings; each game fills them in its subclass.
 */
public abstract class NGConfigBase {
    public String UMENG_APPKEY = "";
    public String UMENG_CHANNEL = "";
    public String URL = "";
    public String AD_BANNER_SLOTID = "";
    public String AD_REWARD_SLOTID = "";
    public String AD_INTERSTITIAL_SLOTID = "";
    public boolean BANNER_TOP = false;

    public abstract void initURL();

    public abstract void initSlotID(boolean formal);
}
