/*
 * Dagger Factory returning a freshly constructed PointsRepositoryFactory on every get call, wired
 * with one PointsRestDataSource and one PointsMockDataSource from the injected providers, rest
 * source first.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.mock.PointsMockDataSource;
import com.ixberio.klikinapp.model.rest.datasources.PointsRestDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsRepositoryFactory_Factory implements Factory<PointsRepositoryFactory> {
  private final Provider<PointsRestDataSource> restDataSourceProvider;

  private final Provider<PointsMockDataSource> mockDataSourceProvider;

  public PointsRepositoryFactory_Factory(
      Provider<PointsRestDataSource> restDataSourceProvider,
      Provider<PointsMockDataSource> mockDataSourceProvider) {
    // Checked with Java assert, so only when assertions are enabled; otherwise a null provider is
    // accepted and throws a NullPointerException when get uses it.
    assert restDataSourceProvider != null;
    this.restDataSourceProvider = restDataSourceProvider;
    assert mockDataSourceProvider != null;
    this.mockDataSourceProvider = mockDataSourceProvider;
  }

  /**
   * Nothing is cached here: each call re-reads both providers and builds a separate repository
   * factory.
   */
  @Override
  public PointsRepositoryFactory get() {
    return new PointsRepositoryFactory(restDataSourceProvider.get(), mockDataSourceProvider.get());
  }

  public static Factory<PointsRepositoryFactory> create(
      Provider<PointsRestDataSource> restDataSourceProvider,
      Provider<PointsMockDataSource> mockDataSourceProvider) {
    return new PointsRepositoryFactory_Factory(restDataSourceProvider, mockDataSourceProvider);
  }
}
