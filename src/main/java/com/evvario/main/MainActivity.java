/*
 * Unity host activity that covers the game with a black loading overlay of animated dots until
 * hideUnitySplash removes it, and wires the ad layers into the activity lifecycle. onCreate sets
 * the static mActivity, builds the overlay, starts the dot animation, initialises AdsManager and
 * NgAds, and requests the NgAds banner 5 s later. Pause, resume and destroy are forwarded to the
 * ad classes, and the back key goes to NgAds.exitGame instead of Unity. Static helpers keep a pet
 * flag in the private "data" preferences file.
 */
package com.evvario.main;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.app.GameActivity;
import com.hd.sdk.ng.NgAds;

public class MainActivity extends GameActivity {
    public static Activity mActivity;
    final static int HANDLER_MSG_CALLJAVA = 1000;
    /**
     * Bound to the main looper, so the loading animation and the delayed overlay removal posted
     * here run on the UI thread.
     */
    static final Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message message) {
            if (message.what == HANDLER_MSG_CALLJAVA) {
                String sn = (String) message.obj;
            }

            super.handleMessage(message);
        }
    };

    private static RelativeLayout mLoadingContainer = null;
    private static int loadingCount = 0;

    /**
     * Reschedules itself every 100 ms while mLoadingContainer is set, so clearing it in
     * hideUnitySplash ends the loop. loadingCount wraps at 4, cycling through zero to three dots.
     */
    private static void loading(){
        if (mLoadingContainer != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String[] dots = new String[]{"", ".", "..", "..."};
                    if (loadingCount >= dots.length) {
                        loadingCount = 0;
                    }

                    if (mTextView != null) mTextView.setText("请稍候" + dots[loadingCount]);
                    loadingCount++;
                    loading();
                }
            }, 100);
        }
    }

    private static TextView mTextView;

    /**
     * May be called from any thread; it hops to the UI thread, waits 500 ms, then detaches the
     * overlay. Setting mLoadingContainer to null also stops the loading loop, and the null check
     * makes a second call do nothing.
     */
    public static void  hideUnitySplash() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadingContainer != null) {
                            ViewGroup viewGroup = (ViewGroup) mLoadingContainer.getParent();
                            viewGroup.removeView(mLoadingContainer);
                            mLoadingContainer = null;
                        }
                    }
                },500);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Window features must be requested before content is added, so this precedes
        // super.onCreate and addContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        mActivity = this;

        mLoadingContainer = new RelativeLayout(this);
        mLoadingContainer.setBackgroundColor(Color.BLACK);
        mTextView = new TextView(this);
        mTextView.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mLoadingContainer.addView(mTextView, textParams);
        // addContentView places the overlay on top of the existing content instead of replacing
        // it, filling the whole window.
        addContentView(mLoadingContainer, new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        loading();

        // Both ad layers need the Activity; NgAds.init also reads slot IDs from the config stored
        // by NgAds.initSDK, so initSDK has to have run first.
        AdsManager.init(this);
        NgAds.init(this);

        // Created in onCreate on the main thread, so this Handler uses the main looper; the banner
        // request fires 5000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                NgAds.showBanner();
            }
        },5000);
    }

    private static String getUnityNativeLibraryPath(Context context) {
        return context.getApplicationInfo().nativeLibraryDir;
    }

    /**
     * Returns an empty string on success, otherwise the message from logLoadLibMainError. For
     * libName "main" it first loads nativeLibPath + "/libmain.so" by absolute path, then falls
     * back to loadLibrary; a SecurityException from either attempt is caught by the outer try.
     */
    @SuppressLint("UnsafeDynamicallyLoadedCode")
    private static String loadNative(String nativeLibPath, String libName) {
        String message = "";
        String libFile = "/lib" + libName + ".so";
        String libPath = nativeLibPath + libFile;

        try {
            try {
                System.load(libPath);
            } catch (UnsatisfiedLinkError e) {
                // fall back to the system library search path
                try {
                    System.loadLibrary(libName);
                } catch (UnsatisfiedLinkError e2) {
                    message = logLoadLibMainError(libPath, e2.toString(), libName);
                }
            }
        } catch (SecurityException e) {
            message = logLoadLibMainError(libPath, e.toString(), libName);
        }

        return message;
    }
    private static String logLoadLibMainError(String lib, String exception, String libName) {
        return  "Failed to load '" + "lib" + libName + ".so" + "'\n"
                + "\n"
                + exception;
    }

    @Override
    public void onPause() {
        super.onPause();

        // NgAds records the pause time here, so a long enough absence brings its splash back on
        // resume.
        AdsManager.onPause();
        NgAds.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("onResume");

        AdsManager.onResume();
        NgAds.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log("onDestroy");
        NgAds.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is consumed here and never reaches Unity; every other key is passed to
        // mUnityPlayer.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            NgAds.exitGame();
            return true;
        }

        return mUnityPlayer.injectEvent(event);
    }

    /**
     * Both pet helpers need mActivity, set in onCreate. This stores false under "pet" in the
     * "data" file, after which isPet returns false instead of its default true.
     */
    public static void savePet() {
        SharedPreferences sp = mActivity.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("pet", false);
        edit.commit();
    }

    public  static boolean isPet() {
        SharedPreferences sp = mActivity.getSharedPreferences("data", Context.MODE_PRIVATE);
        boolean pet = sp.getBoolean("pet", true);
        Log.e("xNative", " diy: " + pet);
        return pet;
    }
}
