/*
 * Builds the NotificationsRepository by handing a NotificationsRepositoryFactory, fetched from
 * factoryProvider on every call, to AppModule.provideNotificationsRepository. Nothing is cached
 * here, so each get() asks the provider and the module afresh, and any single-instance behaviour
 * has to come from how this Factory is wrapped.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.NotificationsRepositoryFactory;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationsRepositoryFactory implements Factory<NotificationsRepository> {
  private final AppModule module;
  private final Provider<NotificationsRepositoryFactory> factoryProvider;

  public AppModule_ProvideNotificationsRepositoryFactory(AppModule module, Provider<NotificationsRepositoryFactory> factoryProvider) {  
    // Asserts only run when assertions are enabled; otherwise a null argument goes unnoticed until
    // the first get() throws NullPointerException.
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public NotificationsRepository get() {  
    NotificationsRepository provided = module.provideNotificationsRepository(factoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NotificationsRepository> create(AppModule module, Provider<NotificationsRepositoryFactory> factoryProvider) {  
    return new AppModule_ProvideNotificationsRepositoryFactory(module, factoryProvider);
  }
}
