/*
 * Supplies PromotionsRepository on demand. get() first resolves PromotionsRepositoryFactory from
 * factoryProvider, then calls AppModule.providePromotionsRepository with it, so a failure in the
 * provider stops get() before the module is reached. No result is kept between calls.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.PromotionsRepositoryFactory;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvidePromotionsRepositoryFactory implements Factory<PromotionsRepository> {
  private final AppModule module;
  private final Provider<PromotionsRepositoryFactory> factoryProvider;

  public AppModule_ProvidePromotionsRepositoryFactory(AppModule module, Provider<PromotionsRepositoryFactory> factoryProvider) {  
    // Enforced only when assertions are enabled; without them a null slips through the constructor
    // and surfaces on the first get().
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PromotionsRepository get() {  
    PromotionsRepository provided = module.providePromotionsRepository(factoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PromotionsRepository> create(AppModule module, Provider<PromotionsRepositoryFactory> factoryProvider) {  
    return new AppModule_ProvidePromotionsRepositoryFactory(module, factoryProvider);
  }
}
