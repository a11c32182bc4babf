/*
 * Dagger Factory that returns a newly built NotificationsRepositoryFactory on every get call,
 * handing it one NotificationsRestDataSource and one NotificationsMockDataSource from the two
 * injected providers, rest source first.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.mock.NotificationsMockDataSource;
import com.ixberio.klikinapp.model.rest.datasources.NotificationsRestDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsRepositoryFactory_Factory implements Factory<NotificationsRepositoryFactory> {
  private final Provider<NotificationsRestDataSource> restDataSourceProvider;

  private final Provider<NotificationsMockDataSource> mockDataSourceProvider;

  public NotificationsRepositoryFactory_Factory(
      Provider<NotificationsRestDataSource> restDataSourceProvider,
      Provider<NotificationsMockDataSource> mockDataSourceProvider) {
    // Being Java asserts, these checks are skipped unless assertions are enabled; a null provider
    // then goes unnoticed until get dereferences it and throws a NullPointerException.
    assert restDataSourceProvider != null;
    this.restDataSourceProvider = restDataSourceProvider;
    assert mockDataSourceProvider != null;
    this.mockDataSourceProvider = mockDataSourceProvider;
  }

  /**
   * Every call re-queries both providers and constructs a separate instance; sharing of data
   * sources depends entirely on the providers' own scoping.
   */
  @Override
  public NotificationsRepositoryFactory get() {
    return new NotificationsRepositoryFactory(restDataSourceProvider.get(), mockDataSourceProvider.get());
  }

  public static Factory<NotificationsRepositoryFactory> create(
      Provider<NotificationsRestDataSource> restDataSourceProvider,
      Provider<NotificationsMockDataSource> mockDataSourceProvider) {
    return new NotificationsRepositoryFactory_Factory(restDataSourceProvider, mockDataSourceProvider);
  }
}
