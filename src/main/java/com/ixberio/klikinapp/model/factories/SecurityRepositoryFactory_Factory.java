/*
 * Dagger Factory that creates a new SecurityRepositoryFactory per get call, giving it one
 * SecurityRestDataSource and one SecurityMockDataSource from the two injected providers, rest
 * source first.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.mock.SecurityMockDataSource;
import com.ixberio.klikinapp.model.rest.datasources.SecurityRestDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityRepositoryFactory_Factory implements Factory<SecurityRepositoryFactory> {
  private final Provider<SecurityRestDataSource> restDataSourceProvider;

  private final Provider<SecurityMockDataSource> mockDataSourceProvider;

  public SecurityRepositoryFactory_Factory(
      Provider<SecurityRestDataSource> restDataSourceProvider,
      Provider<SecurityMockDataSource> mockDataSourceProvider) {
    // Being Java asserts, these checks are skipped unless assertions are enabled; a null provider
    // then fails with a NullPointerException at the first get call.
    assert restDataSourceProvider != null;
    this.restDataSourceProvider = restDataSourceProvider;
    assert mockDataSourceProvider != null;
    this.mockDataSourceProvider = mockDataSourceProvider;
  }

  /**
   * No caching: each call pulls from both providers again and returns a separate instance, so
   * sharing depends on provider scoping.
   */
  @Override
  public SecurityRepositoryFactory get() {
    return new SecurityRepositoryFactory(restDataSourceProvider.get(), mockDataSourceProvider.get());
  }

  public static Factory<SecurityRepositoryFactory> create(
      Provider<SecurityRestDataSource> restDataSourceProvider,
      Provider<SecurityMockDataSource> mockDataSourceProvider) {
    return new SecurityRepositoryFactory_Factory(restDataSourceProvider, mockDataSourceProvider);
  }
}
