/*
 * Supplies CredentialsPreference by fetching SharedPreferences from preferencesProvider and
 * passing them to PrefsModule.provideCredentials on every get(). The factory keeps no instance,
 * and provideCredentials creates a new object each call, so used alone it builds a fresh
 * CredentialsPreference per get().
 */
package com.ixberio.klikinapp.injector.modules;

import android.content.SharedPreferences;

import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsModule_ProvideCredentialsFactory implements Factory<CredentialsPreference> {
  private final PrefsModule module;
  private final Provider<SharedPreferences> preferencesProvider;

  public PrefsModule_ProvideCredentialsFactory(PrefsModule module, Provider<SharedPreferences> preferencesProvider) {  
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CredentialsPreference get() {  
    // The provider is queried first, and its SharedPreferences go straight into the module method
    // unchecked.
    CredentialsPreference provided = module.provideCredentials(preferencesProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CredentialsPreference> create(PrefsModule module, Provider<SharedPreferences> preferencesProvider) {  
    return new PrefsModule_ProvideCredentialsFactory(module, preferencesProvider);
  }
}
