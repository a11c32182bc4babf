/*
 * Adapts AppModule's application provider to the Factory interface: each get() calls
 * provideIxberioApplicationContext() again and turns a null result into a NullPointerException.
 * create() returns the same object the constructor would, typed as the Factory interface.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.IxberioApplication;

import dagger.internal.Factory;

public final class AppModule_ProvideIxberioApplicationContextFactory implements Factory<IxberioApplication> {
  private final AppModule module;

  public AppModule_ProvideIxberioApplicationContextFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public IxberioApplication get() {  
    IxberioApplication provided = module.provideIxberioApplicationContext();
    // A null from the module fails here, inside get(), rather than reaching the code that asked
    // for the application.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IxberioApplication> create(AppModule module) {  
    return new AppModule_ProvideIxberioApplicationContextFactory(module);
  }
}
