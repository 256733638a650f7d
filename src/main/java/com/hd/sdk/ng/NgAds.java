/*
 * Ad-platform layer that holds the splash, banner, reward and interstitial controllers as shared
 * static state and drives them on the UI thread. initSDK must come first: it stores the config,
 * initialises analytics and asks NetManager for remote settings, reapplying slot IDs when they
 * arrive. init then binds the Activity once, initialises each controller with its slot ID, starts
 * the self-rescheduling auto-interstitial timer and shows the splash. Interstitials are gated by a
 * cooldown from NetManager, and their callbacks pause banner refresh while shown, restart the
 * timer and may fall back to a reward video on failure. onPause and onResume measure time away to
 * decide whether to show the splash again.
 */
package com.hd.sdk.ng;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.uc.gamesdk.UCGameSdk;

import com.hd.sdk.ng.view.RootView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

/**
 * 功能：广告平台接入逻辑
 */
public class NgAds {

    private static Activity mActivity;
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    protected static NGConfigBase mNGConfigBase;
    private static NetManager mNetManager = new NetManager();

    private static long mInterTime = 0;
    private static String versionName = "";

    private static NGBanner mNGBanner = new NGBanner();
    private static NGReward mNGReward = new NGReward();
    private static NGSplash mNGSplash = new NGSplash();
    private static NGInterstitial mNGInterstitial = new NGInterstitial();
    private static boolean isInited = false;
    private static boolean isPause = false;
    private static long backTime = 0;
    /**
     * Reschedules itself before any check, so the loop keeps running while the Activity is
     * missing, the network is down or the app is paused; those cases only skip this round's
     * interstitial.
     */
    private static Runnable autoInterstitial = new Runnable() {
        @Override
        public void run() {
            startAutoInterstitial();
            if (mActivity == null) {
                return;
            }

            if (!Utils.isNetConnect(mActivity)) {
              return;
            }

            if (isPause) {
              return;
            }
            showInterstitial();
        }
    };

    /**
     * 初始化
     * @param application
     * @param configBase
     */
    public static void initSDK(Application application, NGConfigBase configBase) {
        mNGConfigBase = configBase;
        mNGConfigBase.initURL();
        
        //友盟初始化
        UMConfigure.preInit(application.getApplicationContext(), mNGConfigBase.UMENG_APPKEY, mNGConfigBase.UMENG_CHANNEL);
        UMConfigure.init(application.getApplicationContext(), mNGConfigBase.UMENG_APPKEY, mNGConfigBase.UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.getOaid(application.getApplicationContext(), new OnGetOaidListener() {
            @Override
            public void onGetOaid(String s) {

            }
        });

        // Slot IDs are set once right away from the config as it stands, and again in onLoaded
        // once NetManager finishes, so IDs exist before the remote settings arrive.
        mNetManager.init(mNGConfigBase.URL, new NetManager.NetCallBack() {
            @Override
            public void onLoaded(boolean inited) {
                mNGConfigBase.initSlotID(isAdFormal());
            }
        });

        mNGConfigBase.initSlotID(isAdFormal());
    }

    public static String getVersionName(){
        return versionName;
    }

    private static boolean isAdFormal(){
        return true;
    }

    public static void init(Activity activity) {
        // Later calls return at once, so the Activity bound first stays in use.
        if (isInited) return;
        isInited = true;

        // Starting the cooldown clock here means no interstitial can show until getInterTime() has
        // passed after init.
        mInterTime = System.currentTimeMillis();

        mActivity = activity;

        RootView.bind(activity);

        mNGSplash.init(activity);
        // mNGConfigBase is dereferenced here, so init throws NullPointerException if initSDK has
        // not run.
        mNGBanner.init(activity,  mNGConfigBase.AD_BANNER_SLOTID);
        mNGReward.init(activity,  mNGConfigBase.AD_REWARD_SLOTID);
        mNGInterstitial.init(activity,  mNGConfigBase.AD_INTERSTITIAL_SLOTID);

        startAutoInterstitial();

        setBannerTop(mNGConfigBase.BANNER_TOP);

        showSplash();
    }

    private static void startAutoInterstitial(){
        // A delay of 0 or less turns the automatic interstitial off. removeCallbacks first keeps
        // at most one pending run, since several callbacks call this method.
        if (mNetManager.getInserAdAuto() > 0) {
            try {
                mHandler.removeCallbacks(autoInterstitial);
                mHandler.postDelayed(autoInterstitial, mNetManager.getInserAdAuto());
            } catch (Exception e) {
                mHandler.postDelayed(autoInterstitial, mNetManager.getInserAdAuto());
            }
        }
    }

    private static int getScreenOrientation(Context context) {
        final int orientation = context.getResources().getConfiguration().orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                return Configuration.ORIENTATION_PORTRAIT;
            case Configuration.ORIENTATION_LANDSCAPE:
                return Configuration.ORIENTATION_LANDSCAPE;
            default:
                return Configuration.ORIENTATION_UNDEFINED; /** 其他方向及未定义均返回0 */
        }
    }
    protected static boolean isLandscape(Context context) { /** 检查是否为横屏 */
        return getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void showSplash() {
        if (mNGSplash != null) {
            mNGSplash.showSplash();
        }
    }

    public static void setBannerTop(final boolean top) {
        // Does nothing before init sets mActivity; the change is applied on the UI thread.
        if (mActivity != null)
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mNGBanner.setBannerTop(top);
                }
            });
    }

    public static void showBanner() {
        if (mActivity != null)
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mNGBanner.showBannerAd();
                }
            });
    }

    public static void hideBanner() {
        if (mActivity != null)
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mNGBanner.hideBanner();
                }
            });
    }

    /**
     * Shared by every interstitial: onShow restarts the cooldown clock and stops banner refresh,
     * onClose lets the banner refresh again, and both restart the auto timer so its delay counts
     * from that event.
     */
    private static NGAdCallback mNGAdCallback = new NGAdCallback() {

        @Override
        public void onFailed() {
            showInterstitialFailShowRewardVideo();
        }

        @Override
        public void onClose() {
          mNGBanner.setCanRefresh(true);
          startAutoInterstitial();
        }

        @Override
        public void onShow() {
          mNGBanner.setCanRefresh(false);
          mInterTime = System.currentTimeMillis();
          startAutoInterstitial();
        }
    };

    /**
     * Drops the request until more milliseconds than getInterTime() have passed since mInterTime,
     * which init and every shown interstitial reset. With 60000 there, a call 30000 ms after the
     * last show returns here; exactly 60000 also returns, since the test is strict.
     */
    public static void showInterstitial() {
        long cool = System.currentTimeMillis() - mInterTime;
        boolean showInter = cool > mNetManager.getInterTime();

      Logger.d("xNative-NGAds", "------ showInterstitial cool time : " + cool + " net time: " + mNetManager.getInterTime());
      if (!showInter) return;

        if (mActivity != null)
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mNGInterstitial.showInterstitialFullAd(mNGAdCallback);
                }
            });
    }

    private static void showInterstitialFailShowRewardVideo(){
        // Nothing happens unless NetManager allows the fallback; when the reward video closes, the
        // auto timer is restarted.
        if (!mNetManager.isInterFailShowReward()) return;

        showRewardVideo(new NGRewardListener() {
            @Override
            public void onFailed(String msg, int errcode) {
            }

            @Override
            public void onClosed(boolean fin) {
                startAutoInterstitial();
            }
        });
    }

    /**
     * Wraps the caller's listener, which may be null; a close restarts the auto-interstitial
     * timer, but a failure does not.
     */
    public static void showRewardVideo(final NGRewardListener ngRewardListener) {
        if (mActivity != null)
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mNGReward.showRewardVideoAd(new NGRewardListener() {
                        @Override
                        public void onFailed(String msg, int errcode) {
                            if (ngRewardListener != null)
                                ngRewardListener.onFailed(msg, errcode);
                        }

                        @Override
                        public void onClosed(boolean fin) {
                            if (ngRewardListener != null)
                                ngRewardListener.onClosed(fin);
                            startAutoInterstitial();
                        }
                    });
                }
            });
    }

    public static void onResume() {
        if (mNGBanner != null) mNGBanner.onResume();
        if (mActivity != null) MobclickAgent.onResume(mActivity);

        // Example: paused at t=1000 and resumed at t=31000 gives 30000 ms away; with getBackTime()
        // at 30000 the splash shows, at 30001 it does not. Without a prior onPause, isPause is
        // false and backTime is 0, so the large difference is ignored.
        long curTime = System.currentTimeMillis() - backTime;

      Logger.d("xNative-NGAds", "------ onResume curTime : " + curTime);
      if (isPause && curTime >= mNetManager.getBackTime()) {
            showSplash();
        }

        isPause = false;
        backTime = 0;
    }

    public static void onPause() {
        if (mNGBanner != null) mNGBanner.onPause();
        if (mActivity != null) MobclickAgent.onPause(mActivity);

        // Recorded for onResume; isPause also makes the auto-interstitial skip its rounds until
        // resume.
        isPause = true;
        backTime = System.currentTimeMillis();
    }

    public static void onDestroy() {
        if (mNGBanner != null) mNGBanner.onDestroy();
        if (mNGInterstitial != null) mNGInterstitial.onDestroy();
        if (mNGReward != null) mNGReward.onDestroy();
    }

    public static void exitGame() {
        try {
            // Exit goes through UCGameSdk with a null listener; any exception it throws is printed
            // and swallowed.
            UCGameSdk.defaultSdk().exit(mActivity, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToast(final String msg) {
        if (mActivity == null) return;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
