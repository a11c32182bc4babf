/*
 * Wires PaymentsRepository: get() pulls a PaymentsRepositoryFactory from its provider, lets
 * AppModule build the repository from it, and rejects a null result with NullPointerException.
 * create() returns the same object the constructor would, typed as the Factory interface.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.PaymentsRepositoryFactory;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvidePaymentsRepositoryFactory implements Factory<PaymentsRepository> {
  private final AppModule module;
  private final Provider<PaymentsRepositoryFactory> factoryProvider;

  public AppModule_ProvidePaymentsRepositoryFactory(AppModule module, Provider<PaymentsRepositoryFactory> factoryProvider) {  
    // These checks run only with assertions enabled, so by default a null module or provider is
    // only caught when get() dereferences it.
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PaymentsRepository get() {  
    PaymentsRepository provided = module.providePaymentsRepository(factoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PaymentsRepository> create(AppModule module, Provider<PaymentsRepositoryFactory> factoryProvider) {  
    return new AppModule_ProvidePaymentsRepositoryFactory(module, factoryProvider);
  }
}
