/*
 * Turns AppModule.providePointsRepository into a Factory: every get() resolves a
 * PointsRepositoryFactory through factoryProvider, passes it in, and returns the repository unless
 * it is null. Instances hold only the module and the provider and share no other state.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.PointsRepositoryFactory;
import com.ixberio.klikinapp.model.repository.PointsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvidePointsRepositoryFactory implements Factory<PointsRepository> {
  private final AppModule module;
  private final Provider<PointsRepositoryFactory> factoryProvider;

  public AppModule_ProvidePointsRepositoryFactory(AppModule module, Provider<PointsRepositoryFactory> factoryProvider) {  
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PointsRepository get() {  
    PointsRepository provided = module.providePointsRepository(factoryProvider.get());
    // Turning null into an exception here means anything receiving a PointsRepository from this
    // factory never gets null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PointsRepository> create(AppModule module, Provider<PointsRepositoryFactory> factoryProvider) {  
    return new AppModule_ProvidePointsRepositoryFactory(module, factoryProvider);
  }
}
