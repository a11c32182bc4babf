// Stand-in for the orhanobut Logger library (not served by any registry here): forwards to
// android.util.Log.
package com.orhanobut.logger;

import android.util.Log;

/**
 * Static debug logging used by the presenters.
 */
public final class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void d(String message) {
        // android.util.Log refuses a null message; error messages may be null.
        Log.d(TAG, String.valueOf(message));
    }
}
