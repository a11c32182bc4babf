// Stand-in for the Crashlytics crash-reporting SDK (not served by any registry here): it writes the
// breadcrumb logs and the user fields to android.util.Log.
package com.crashlytics.android;

import android.util.Log;

/**
 * Static entry point the presenters use to leave breadcrumbs and tag the current user.
 */
public final class Crashlytics {

    private static final String TAG = "Crashlytics";

    private Crashlytics() {
    }

    public static void log(String message) {
        // Only logcat here; real Crashlytics keeps it for the next crash report.
        Log.i(TAG, String.valueOf(message));
    }

    public static void setUserIdentifier(String identifier) {
        Log.i(TAG, "user identifier: " + identifier);
    }

    public static void setUserEmail(String email) {
        Log.i(TAG, "user email: " + email);
    }

    public static void setUserName(String name) {
        Log.i(TAG, "user name: " + name);
    }
}
