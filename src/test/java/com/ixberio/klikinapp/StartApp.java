/*
 * Starts StubServer with fresh data and no session, opens SplashActivity, follows it to the first
 * screen it starts and prints that screen's class name and texts.
 */
package com.ixberio.klikinapp;

import android.app.Activity;

import com.ixberio.klikinapp.views.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the stand-in server, runs the app from its launcher
 * activity and prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        JobSupport.startServer();
        // startServer has cleared the session, so the screen reached is the one the splash opens
        // for a user with no stored session.
        Activity screen = JobSupport.next(Robolectric.setupActivity(SplashActivity.class));
        System.out.println("== " + screen.getClass().getSimpleName() + " ==\n" + JobSupport.text(screen));
    }
}
