/*
 * Dagger Factory that builds a new PaymentsRepositoryFactory on each get call, supplying one
 * PaymentsRestDataSource and one PaymentsMockDataSource from the two injected providers, rest
 * source first.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.mock.PaymentsMockDataSource;
import com.ixberio.klikinapp.model.rest.datasources.PaymentsRestDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentsRepositoryFactory_Factory implements Factory<PaymentsRepositoryFactory> {
  private final Provider<PaymentsRestDataSource> restDataSourceProvider;

  private final Provider<PaymentsMockDataSource> mockDataSourceProvider;

  public PaymentsRepositoryFactory_Factory(
      Provider<PaymentsRestDataSource> restDataSourceProvider,
      Provider<PaymentsMockDataSource> mockDataSourceProvider) {
    // Java assert statements run only when assertions are enabled; if they are off, a null
    // provider is stored and fails as a NullPointerException later in get.
    assert restDataSourceProvider != null;
    this.restDataSourceProvider = restDataSourceProvider;
    assert mockDataSourceProvider != null;
    this.mockDataSourceProvider = mockDataSourceProvider;
  }

  /**
   * Both providers are asked again on every call and a new instance is returned, so reuse of data
   * sources depends on provider scoping.
   */
  @Override
  public PaymentsRepositoryFactory get() {
    return new PaymentsRepositoryFactory(restDataSourceProvider.get(), mockDataSourceProvider.get());
  }

  public static Factory<PaymentsRepositoryFactory> create(
      Provider<PaymentsRestDataSource> restDataSourceProvider,
      Provider<PaymentsMockDataSource> mockDataSourceProvider) {
    return new PaymentsRepositoryFactory_Factory(restDataSourceProvider, mockDataSourceProvider);
  }
}
