/*
 * Produces SecurityRepository: each get() asks factoryProvider for a SecurityRepositoryFactory,
 * hands it to AppModule.provideSecurityRepository and returns the result. Nothing is stored
 * between calls, and a null from the module becomes a NullPointerException instead of a value.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.SecurityRepositoryFactory;
import com.ixberio.klikinapp.model.repository.SecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideSecurityRepositoryFactory implements Factory<SecurityRepository> {
  private final AppModule module;
  private final Provider<SecurityRepositoryFactory> factoryProvider;

  public AppModule_ProvideSecurityRepositoryFactory(AppModule module, Provider<SecurityRepositoryFactory> factoryProvider) {  
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SecurityRepository get() {  
    // Order matters only for failures: a provider exception ends get() before the module method
    // runs.
    SecurityRepository provided = module.provideSecurityRepository(factoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SecurityRepository> create(AppModule module, Provider<SecurityRepositoryFactory> factoryProvider) {  
    return new AppModule_ProvideSecurityRepositoryFactory(module, factoryProvider);
  }
}
