/*
 * Provides OrdersRepository by asking factoryProvider for an OrdersRepositoryFactory and passing
 * it to AppModule.provideOrdersRepository. Both calls happen on every get() and nothing is stored,
 * so repeated calls yield whatever the module returns each time.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.OrdersRepositoryFactory;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideOrdersRepositoryFactory implements Factory<OrdersRepository> {
  private final AppModule module;
  private final Provider<OrdersRepositoryFactory> factoryProvider;

  public AppModule_ProvideOrdersRepositoryFactory(AppModule module, Provider<OrdersRepositoryFactory> factoryProvider) {  
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public OrdersRepository get() {  
    // The provider is asked before the module, so an exception from the factory provider leaves
    // get() without the module being called.
    OrdersRepository provided = module.provideOrdersRepository(factoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OrdersRepository> create(AppModule module, Provider<OrdersRepositoryFactory> factoryProvider) {  
    return new AppModule_ProvideOrdersRepositoryFactory(module, factoryProvider);
  }
}
