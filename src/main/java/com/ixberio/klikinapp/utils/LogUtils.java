/*
 * Thin wrapper over android.util.Log that writes debug messages under one fixed tag.
 */
package com.ixberio.klikinapp.utils;

import android.util.Log;

/**
 * Debug logging under the app's tag.
 */
public class LogUtils {

    private static final String TAG = "Klikin";

    public static void d(String message) {
        // String.valueOf turns a null message into the text null, so Log.d always receives a
        // non-null string.
        Log.d(TAG, String.valueOf(message));
    }
}
