/*
 * Produces QrCodesRepository by fetching a QrCodesRepositoryFactory from factoryProvider and
 * passing it to AppModule.provideQrCodesRepository on every get(). Nothing is cached, so each call
 * returns whatever the module builds at that moment, and a null result is refused.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.QrCodesRepositoryFactory;
import com.ixberio.klikinapp.model.repository.QrCodesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideQrCodesRepositoryFactory implements Factory<QrCodesRepository> {
  private final AppModule module;
  private final Provider<QrCodesRepositoryFactory> factoryProvider;

  public AppModule_ProvideQrCodesRepositoryFactory(AppModule module, Provider<QrCodesRepositoryFactory> factoryProvider) {  
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public QrCodesRepository get() {  
    // The provider's result goes straight into the module call; this class neither checks nor
    // keeps it.
    QrCodesRepository provided = module.provideQrCodesRepository(factoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<QrCodesRepository> create(AppModule module, Provider<QrCodesRepositoryFactory> factoryProvider) {  
    return new AppModule_ProvideQrCodesRepositoryFactory(module, factoryProvider);
  }
}
