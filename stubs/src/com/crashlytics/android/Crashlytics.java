// Stand-in for the Crashlytics crash-reporting SDK (not served by any registry here): it writes the
// breadcrumb logs to android.util.Log and keeps them, with the user fields, readable in memory.
package com.crashlytics.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static entry point the presenters use to leave breadcrumbs and tag the current user.
 */
public final class Crashlytics {

    private static final String TAG = "Crashlytics";

    private static final List<String> sLogs = new ArrayList<>();
    private static String sUserIdentifier;
    private static String sUserEmail;
    private static String sUserName;

    private Crashlytics() {
    }

    public static void log(String message) {
        synchronized (sLogs) {
            sLogs.add(message);
        }
        Log.i(TAG, String.valueOf(message));
    }

    public static void setUserIdentifier(String identifier) {
        sUserIdentifier = identifier;
        Log.i(TAG, "user identifier: " + identifier);
    }

    public static void setUserEmail(String email) {
        sUserEmail = email;
        Log.i(TAG, "user email: " + email);
    }

    public static void setUserName(String name) {
        sUserName = name;
        Log.i(TAG, "user name: " + name);
    }

    /** Messages passed to {@link #log(String)}, oldest first. */
    public static List<String> getLogs() {
        synchronized (sLogs) {
            return Collections.unmodifiableList(new ArrayList<>(sLogs));
        }
    }

    public static String getUserIdentifier() {
        return sUserIdentifier;
    }

    public static String getUserEmail() {
        return sUserEmail;
    }

    public static String getUserName() {
        return sUserName;
    }
}
