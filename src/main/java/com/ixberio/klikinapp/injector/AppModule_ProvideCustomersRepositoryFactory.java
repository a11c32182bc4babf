/*
 * Turns AppModule.provideCustomersRepository into a Factory the graph can use. Every get() takes a
 * CustomersRepositoryFactory from its provider, passes it to the module method and returns the
 * repository that method produces.
 */
package com.ixberio.klikinapp.injector;

import com.ixberio.klikinapp.model.factories.CustomersRepositoryFactory;
import com.ixberio.klikinapp.model.repository.CustomersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideCustomersRepositoryFactory implements Factory<CustomersRepository> {
  private final AppModule module;
  private final Provider<CustomersRepositoryFactory> factoryProvider;

  public AppModule_ProvideCustomersRepositoryFactory(AppModule module, Provider<CustomersRepositoryFactory> factoryProvider) {  
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CustomersRepository get() {  
    // Nothing is stored between calls, so each get() obtains a factory from the provider and calls
    // the module method again.
    CustomersRepository provided = module.provideCustomersRepository(factoryProvider.get());
    // The module method is not @Nullable, so a null repository stops here with a
    // NullPointerException instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CustomersRepository> create(AppModule module, Provider<CustomersRepositoryFactory> factoryProvider) {  
    return new AppModule_ProvideCustomersRepositoryFactory(module, factoryProvider);
  }
}
