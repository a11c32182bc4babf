/*
 * Dagger Factory that builds a new PromotionsRepositoryFactory on every get call from one
 * PromotionsRestDataSource and one PromotionsMockDataSource, taken from the two stored providers
 * and passed rest first.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.mock.PromotionsMockDataSource;
import com.ixberio.klikinapp.model.rest.datasources.PromotionsRestDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionsRepositoryFactory_Factory implements Factory<PromotionsRepositoryFactory> {
  private final Provider<PromotionsRestDataSource> restDataSourceProvider;

  private final Provider<PromotionsMockDataSource> mockDataSourceProvider;

  public PromotionsRepositoryFactory_Factory(
      Provider<PromotionsRestDataSource> restDataSourceProvider,
      Provider<PromotionsMockDataSource> mockDataSourceProvider) {
    // These asserts take effect only with assertions enabled; when disabled, a null provider is
    // stored silently and fails later as a NullPointerException in get.
    assert restDataSourceProvider != null;
    this.restDataSourceProvider = restDataSourceProvider;
    assert mockDataSourceProvider != null;
    this.mockDataSourceProvider = mockDataSourceProvider;
  }

  /**
   * Each call queries both providers again and constructs a new instance, so data sources are
   * shared only if the providers reuse them.
   */
  @Override
  public PromotionsRepositoryFactory get() {
    return new PromotionsRepositoryFactory(restDataSourceProvider.get(), mockDataSourceProvider.get());
  }

  public static Factory<PromotionsRepositoryFactory> create(
      Provider<PromotionsRestDataSource> restDataSourceProvider,
      Provider<PromotionsMockDataSource> mockDataSourceProvider) {
    return new PromotionsRepositoryFactory_Factory(restDataSourceProvider, mockDataSourceProvider);
  }
}
