/*
 * Stand-in for Umeng analytics' setup, which no registry serves: it writes what it is told to the
 * log and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appkey, String channel) {
        Log.i("Umeng", "preInit " + appkey + " " + channel);
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        Log.i("Umeng", "init " + appkey + " " + channel + " " + deviceType);
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        Log.i("Umeng", "getOaid");
    }
}
