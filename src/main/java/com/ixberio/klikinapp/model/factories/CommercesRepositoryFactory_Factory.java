/*
 * Dagger Factory that constructs a fresh CommercesRepositoryFactory per get call from one
 * CommercesRestDataSource and one CommercesMockDataSource, obtained from the injected providers
 * and passed rest first.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.mock.CommercesMockDataSource;
import com.ixberio.klikinapp.model.rest.datasources.CommercesRestDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommercesRepositoryFactory_Factory implements Factory<CommercesRepositoryFactory> {
  private final Provider<CommercesRestDataSource> restDataSourceProvider;

  private final Provider<CommercesMockDataSource> mockDataSourceProvider;

  public CommercesRepositoryFactory_Factory(
      Provider<CommercesRestDataSource> restDataSourceProvider,
      Provider<CommercesMockDataSource> mockDataSourceProvider) {
    // Java asserts only run with assertions enabled; when disabled, a null provider is accepted
    // here and fails with a NullPointerException once get calls it.
    assert restDataSourceProvider != null;
    this.restDataSourceProvider = restDataSourceProvider;
    assert mockDataSourceProvider != null;
    this.mockDataSourceProvider = mockDataSourceProvider;
  }

  /**
   * Each call pulls from both providers again and returns a new instance, so repeated calls share
   * data sources only if the providers themselves reuse them.
   */
  @Override
  public CommercesRepositoryFactory get() {
    return new CommercesRepositoryFactory(restDataSourceProvider.get(), mockDataSourceProvider.get());
  }

  public static Factory<CommercesRepositoryFactory> create(
      Provider<CommercesRestDataSource> restDataSourceProvider,
      Provider<CommercesMockDataSource> mockDataSourceProvider) {
    return new CommercesRepositoryFactory_Factory(restDataSourceProvider, mockDataSourceProvider);
  }
}
