/*
 * Dagger Factory that builds a new BookingsRepositoryFactory on every get call, passing it one
 * BookingsRestDataSource and one BookingsMockDataSource taken from the two injected providers,
 * rest source first.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.mock.BookingsMockDataSource;
import com.ixberio.klikinapp.model.rest.datasources.BookingsRestDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingsRepositoryFactory_Factory implements Factory<BookingsRepositoryFactory> {
  private final Provider<BookingsRestDataSource> restDataSourceProvider;

  private final Provider<BookingsMockDataSource> mockDataSourceProvider;

  public BookingsRepositoryFactory_Factory(
      Provider<BookingsRestDataSource> restDataSourceProvider,
      Provider<BookingsMockDataSource> mockDataSourceProvider) {
    // These are Java assert statements, so they run only when assertions are enabled; otherwise a
    // null provider surfaces later as a NullPointerException inside get.
    assert restDataSourceProvider != null;
    this.restDataSourceProvider = restDataSourceProvider;
    assert mockDataSourceProvider != null;
    this.mockDataSourceProvider = mockDataSourceProvider;
  }

  /**
   * No caching: each call asks both providers again, so any reuse of data sources depends on how
   * those providers are scoped.
   */
  @Override
  public BookingsRepositoryFactory get() {
    return new BookingsRepositoryFactory(restDataSourceProvider.get(), mockDataSourceProvider.get());
  }

  public static Factory<BookingsRepositoryFactory> create(
      Provider<BookingsRestDataSource> restDataSourceProvider,
      Provider<BookingsMockDataSource> mockDataSourceProvider) {
    return new BookingsRepositoryFactory_Factory(restDataSourceProvider, mockDataSourceProvider);
  }
}
