/*
 * Dagger Factory producing a new CustomersRepositoryFactory on each get call, wired with one
 * CustomersRestDataSource and one CustomersMockDataSource from the two stored providers, in
 * rest-then-mock order.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.mock.CustomersMockDataSource;
import com.ixberio.klikinapp.model.rest.datasources.CustomersRestDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomersRepositoryFactory_Factory implements Factory<CustomersRepositoryFactory> {
  private final Provider<CustomersRestDataSource> restDataSourceProvider;

  private final Provider<CustomersMockDataSource> mockDataSourceProvider;

  public CustomersRepositoryFactory_Factory(
      Provider<CustomersRestDataSource> restDataSourceProvider,
      Provider<CustomersMockDataSource> mockDataSourceProvider) {
    // Null checks via assert apply only when assertions are enabled; without them a null provider
    // is stored and the failure appears later as a NullPointerException in get.
    assert restDataSourceProvider != null;
    this.restDataSourceProvider = restDataSourceProvider;
    assert mockDataSourceProvider != null;
    this.mockDataSourceProvider = mockDataSourceProvider;
  }

  /**
   * Nothing is cached: both providers are queried on every call and a new repository factory is
   * built each time.
   */
  @Override
  public CustomersRepositoryFactory get() {
    return new CustomersRepositoryFactory(restDataSourceProvider.get(), mockDataSourceProvider.get());
  }

  public static Factory<CustomersRepositoryFactory> create(
      Provider<CustomersRestDataSource> restDataSourceProvider,
      Provider<CustomersMockDataSource> mockDataSourceProvider) {
    return new CustomersRepositoryFactory_Factory(restDataSourceProvider, mockDataSourceProvider);
  }
}
