/*
 * Stand-in for the UC game SDK, which no registry serves: its exit flow ends the activity given.
 */
package cn.uc.gamesdk;

import android.app.Activity;

public class UCGameSdk {
    private static final UCGameSdk sSdk = new UCGameSdk();

    public static UCGameSdk defaultSdk() {
        return sSdk;
    }

    public void exit(Activity activity, Object params) {
        activity.finish();
    }
}
