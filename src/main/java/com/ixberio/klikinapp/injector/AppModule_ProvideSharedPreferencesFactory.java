/*
 * Exposes AppModule.provideSharedPreferences() as a Factory; get() calls the module every time and
 * never returns null, throwing NullPointerException instead.
 */
package com.ixberio.klikinapp.injector;

import android.content.SharedPreferences;

import dagger.internal.Factory;

public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public AppModule_ProvideSharedPreferencesFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPreferences get() {  
    SharedPreferences provided = module.provideSharedPreferences();
    // Anything that builds on these preferences, such as the credentials factory, fails here first
    // if the module returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SharedPreferences> create(AppModule module) {  
    return new AppModule_ProvideSharedPreferencesFactory(module);
  }
}
