/*
 * Starts process-wide services when Android creates the application. It stores the instance in a
 * static field for code that has no Context, initialises the Facebook SDK, then builds the Dagger
 * AppComponent from an AppModule that wraps this application. The static instance and the
 * component both exist only once onCreate has run.
 */
package com.ixberio.klikinapp;

import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.ixberio.klikinapp.injector.AppModule;
import com.ixberio.klikinapp.injector.components.AppComponent;
import com.ixberio.klikinapp.injector.components.DaggerAppComponent;

/**
 * The application: holds the application-wide Dagger component and makes the application context
 * reachable from code that has none (IxberioSession, data sources, presenters).
 */
public class IxberioApplication extends Application {

    private static IxberioApplication sInstance;

    /**
     * Null until onCreate builds it, so getAppComponent must not be relied on before then.
     */
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // The Facebook login button needs the SDK initialised before any layout inflates it.
        FacebookSdk.sdkInitialize(this);
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    /**
     * The application context; null before the application has been created.
     */
    public static Context getContext() {
        return sInstance;
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
