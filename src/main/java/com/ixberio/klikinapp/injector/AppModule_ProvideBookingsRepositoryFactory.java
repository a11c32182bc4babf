/*
 * Adapts AppModule.provideBookingsRepository to a Factory the graph can call. Each get() takes a
 * BookingsRepositoryFactory from its provider, passes it to the module method and returns the
 * result.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.BookingsRepositoryFactory;
import com.ixberio.klikinapp.model.repository.BookingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideBookingsRepositoryFactory implements Factory<BookingsRepository> {
  private final AppModule module;
  private final Provider<BookingsRepositoryFactory> factoryProvider;

  public AppModule_ProvideBookingsRepositoryFactory(AppModule module, Provider<BookingsRepositoryFactory> factoryProvider) {  
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public BookingsRepository get() {  
    // This class keeps nothing between calls, so each get() runs the module method again with a
    // factory from the provider.
    BookingsRepository provided = module.provideBookingsRepository(factoryProvider.get());
    // The module method has no @Nullable, so a null result becomes a NullPointerException here
    // instead of reaching an injected field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BookingsRepository> create(AppModule module, Provider<BookingsRepositoryFactory> factoryProvider) {  
    return new AppModule_ProvideBookingsRepositoryFactory(module, factoryProvider);
  }
}
