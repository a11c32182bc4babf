/*
 * Connects AppModule.provideCommercesRepository to the dependency graph. On each get() it takes a
 * CommercesRepositoryFactory from the provider, calls the module method with it and returns the
 * repository it gives back.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.CommercesRepositoryFactory;
import com.ixberio.klikinapp.model.repository.CommercesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideCommercesRepositoryFactory implements Factory<CommercesRepository> {
  private final AppModule module;
  private final Provider<CommercesRepositoryFactory> factoryProvider;

  public AppModule_ProvideCommercesRepositoryFactory(AppModule module, Provider<CommercesRepositoryFactory> factoryProvider) {  
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CommercesRepository get() {  
    // No result is stored in this class, so repeated get() calls run the provider and the module
    // method again each time.
    CommercesRepository provided = module.provideCommercesRepository(factoryProvider.get());
    // A null from the module method is turned into an immediate NullPointerException, because the
    // method is not marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CommercesRepository> create(AppModule module, Provider<CommercesRepositoryFactory> factoryProvider) {  
    return new AppModule_ProvideCommercesRepositoryFactory(module, factoryProvider);
  }
}
