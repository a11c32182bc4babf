/*
 * Stores the activity given at construction and returns that same object from
 * provideActivityContext(), under the @Activity qualifier so it stays apart from unqualified
 * Context bindings.
 */
package com.ixberio.klikinapp.injector.modules;

import android.content.Context;

import com.ixberio.klikinapp.injector.Activity;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the activity (not the application) as the Context of an activity-scoped component.
 * Fragments pass their host activity.
 */
@Module
public class ActivityModule {

    /**
     * Not null-checked here; a null activity is only rejected when the factory's get() runs.
     */
    private final android.app.Activity mActivity;

    public ActivityModule(android.app.Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @Activity
    public Context provideActivityContext() {
        return mActivity;
    }
}
