/*
 * Wraps ActivityModule.provideActivityContext() as a Factory<Context>: each get() returns whatever
 * activity the module holds, and throws NullPointerException if the module was built with null.
 */
package com.ixberio.klikinapp.injector.modules;

import android.content.Context;

import dagger.internal.Factory;

public final class ActivityModule_ProvideActivityContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityContextFactory(ActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    Context provided = module.provideActivityContext();
    // This is where a null activity passed to ActivityModule surfaces.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(ActivityModule module) {  
    return new ActivityModule_ProvideActivityContextFactory(module);
  }
}
