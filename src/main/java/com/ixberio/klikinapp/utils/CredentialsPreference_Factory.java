/*
 * Builds CredentialsPreference objects for Dagger from a SharedPreferences provider.
 */
package com.ixberio.klikinapp.utils;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CredentialsPreference_Factory implements Factory<CredentialsPreference> {
  private final Provider<SharedPreferences> preferencesProvider;

  public CredentialsPreference_Factory(Provider<SharedPreferences> preferencesProvider) {  
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // fails later in get().
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CredentialsPreference get() {  
    // Asks the provider on every call and builds a new instance each time, with no caching here.
    return new CredentialsPreference(preferencesProvider.get());
  }

  public static Factory<CredentialsPreference> create(Provider<SharedPreferences> preferencesProvider) {  
    return new CredentialsPreference_Factory(preferencesProvider);
  }
}
