/*
 * Static entry points that forward reward-video and interstitial requests to NgAds on the UI
 * thread and report outcomes to Unity through UnityPlayer.UnitySendMessage. init must run before
 * any method that touches mActivity, since the preference, toast and UI-thread calls all
 * dereference it; MainActivity.onCreate makes that call. A lock-type integer is kept in the
 * private "data" preferences file, the same file MainActivity uses for its pet flag.
 */
package com.evvario.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.hd.sdk.ng.NGRewardListener;
import com.hd.sdk.ng.NgAds;
import com.unity3d.player.UnityPlayer;

public class AdsManager {
    private static Activity mActivity;
    private static Handler mHandler = new Handler();
    public static boolean isPause = false;
    private static int timer = 90;
    /**
     * Each run sends "autoShwo" to the ActivateBoosterTxt method of the Unity object named Player,
     * then calls autoShwo.
     */
    private static Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            UnityPlayer.UnitySendMessage("Player", "ActivateBoosterTxt", "autoShwo");
            autoShwo();
        }
    };

    private static long showSplashTime = 0;

    public static void onPause() {
        isPause = true;
    }

    public static void autoShwo() {
    }

    public static void initSDK(Application context) {
    }

    public static void init(Activity activity) {

        mActivity = activity;
    }

    public static void onResume() {
    }

    public static void saveLockType() {
        // Reads and writes go to the app-private "data" file; commit writes synchronously, so the
        // value is stored before the method returns.
        SharedPreferences sp = mActivity.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("lock_type", 1);
        edit.commit();
    }

    public static int getLockType() {
        SharedPreferences sp = mActivity.getSharedPreferences("data", Context.MODE_PRIVATE);
        // Returns the default 2 until saveLockType has stored 1.
        return sp.getInt("lock_type", 2);
    }

    static boolean isShowToast = false;

    public static void showReward() {
        showRewarded = false;

        // Hops to the UI thread before calling NgAds.showRewardVideo; the outcome comes back later
        // through the listener, not as a return value.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NgAds.showRewardVideo(new NGRewardListener() {
                    @Override
                    public void onFailed(String msg, int errcode) {
                        UnityPlayer.UnitySendMessage("GameManager", "TrackStoryTimeStartedEvent", "watch_ad_fail");
                    }

                    @Override
                    public void onClosed(boolean fin) {
                        // Only a close with fin true counts as watched; an early close and
                        // onFailed both send "watch_ad_fail" to
                        // GameManager.TrackStoryTimeStartedEvent.
                        if (fin) {
                            UnityPlayer.UnitySendMessage("GameManager", "TrackStoryTimeStartedEvent", "watch_ad_finish");
                        } else {
                            UnityPlayer.UnitySendMessage("GameManager", "TrackStoryTimeStartedEvent", "watch_ad_fail");
                        }
                    }
                });
            }
        });
    }

    static boolean showRewarded = false;

    static void showToast(final String msg) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isShowToast) {
                    isShowToast = false;
                    return;
                }
                isShowToast = true;
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showBanner() {
        Log.i("xNative", "-----showBanner");

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void hideBanner() {
        Log.i("xNative", "-----hideBanner");

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void showNativeBanner(String order) {
        Log.i("xNative", "-----showNativeBanner " + order);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void hideNativeBanner(String order) {
        Log.i("xNative", "-----hideNativeBanner " + order);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * The type argument is not passed on; NgAds.showInterstitial applies its own cooldown and may
     * drop the request.
     */
    public static void showInterstitial(int type) {
        Log.i("xNative", "-----showInterstitial ");

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NgAds.showInterstitial();
            }
        });
    }
}
