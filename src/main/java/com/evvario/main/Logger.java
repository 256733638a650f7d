/*
 * Writes a debug message to the Android log under the tag xNative.
 */
package com.evvario.main;

import android.util.Log;

public class Logger {
    public static void log(String msg) {
        Log.d("xNative", msg);
    }
}
