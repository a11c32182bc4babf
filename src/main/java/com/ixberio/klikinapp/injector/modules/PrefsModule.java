/*
 * Builds CredentialsPreference around the injected SharedPreferences; @Singleton makes the
 * component keep one instance instead of creating a new wrapper per request.
 */
package com.ixberio.klikinapp.injector.modules;

import android.content.SharedPreferences;

import com.ixberio.klikinapp.utils.CredentialsPreference;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the stored credentials, kept in the app's SharedPreferences (from AppModule).
 */
@Module
public class PrefsModule {

    @Provides
    @Singleton
    public CredentialsPreference provideCredentials(SharedPreferences preferences) {
        return new CredentialsPreference(preferences);
    }
}
