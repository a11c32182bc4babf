/*
 * Dagger Factory that creates a new OrdersRepositoryFactory per get call from one
 * OrdersRestDataSource and one OrdersMockDataSource, read from the injected providers and passed
 * in rest-then-mock order.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.mock.OrdersMockDataSource;
import com.ixberio.klikinapp.model.rest.datasources.OrdersRestDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersRepositoryFactory_Factory implements Factory<OrdersRepositoryFactory> {
  private final Provider<OrdersRestDataSource> restDataSourceProvider;

  private final Provider<OrdersMockDataSource> mockDataSourceProvider;

  public OrdersRepositoryFactory_Factory(
      Provider<OrdersRestDataSource> restDataSourceProvider,
      Provider<OrdersMockDataSource> mockDataSourceProvider) {
    // These asserts only fire with assertions enabled; otherwise a null provider is kept and
    // causes a NullPointerException on the first get call.
    assert restDataSourceProvider != null;
    this.restDataSourceProvider = restDataSourceProvider;
    assert mockDataSourceProvider != null;
    this.mockDataSourceProvider = mockDataSourceProvider;
  }

  /**
   * No instance is cached; each call asks both providers anew and returns a fresh object.
   */
  @Override
  public OrdersRepositoryFactory get() {
    return new OrdersRepositoryFactory(restDataSourceProvider.get(), mockDataSourceProvider.get());
  }

  public static Factory<OrdersRepositoryFactory> create(
      Provider<OrdersRestDataSource> restDataSourceProvider,
      Provider<OrdersMockDataSource> mockDataSourceProvider) {
    return new OrdersRepositoryFactory_Factory(restDataSourceProvider, mockDataSourceProvider);
  }
}
