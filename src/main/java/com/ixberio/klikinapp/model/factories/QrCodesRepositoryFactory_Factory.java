/*
 * Dagger Factory that builds a new QrCodesRepositoryFactory on each get call from one
 * QrCodesMockDataSource and one QrCodesRestDataSource. Unlike the other repository factories in
 * this package, the mock source comes first in the fields, constructor, create and the call in
 * get, and that order must match the target constructor.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.model.mock.QrCodesMockDataSource;
import com.ixberio.klikinapp.model.rest.datasources.QrCodesRestDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrCodesRepositoryFactory_Factory implements Factory<QrCodesRepositoryFactory> {
  private final Provider<QrCodesMockDataSource> qrCodesMockDataSourceProvider;

  private final Provider<QrCodesRestDataSource> qrCodesRestDataSourceProvider;

  public QrCodesRepositoryFactory_Factory(
      Provider<QrCodesMockDataSource> qrCodesMockDataSourceProvider,
      Provider<QrCodesRestDataSource> qrCodesRestDataSourceProvider) {
    // Java asserts run only with assertions enabled; otherwise a null provider is kept and
    // surfaces as a NullPointerException when get calls it.
    assert qrCodesMockDataSourceProvider != null;
    this.qrCodesMockDataSourceProvider = qrCodesMockDataSourceProvider;
    assert qrCodesRestDataSourceProvider != null;
    this.qrCodesRestDataSourceProvider = qrCodesRestDataSourceProvider;
  }

  /**
   * Mock source is passed before the rest source here; both providers are asked again on every
   * call and nothing is cached.
   */
  @Override
  public QrCodesRepositoryFactory get() {
    return new QrCodesRepositoryFactory(qrCodesMockDataSourceProvider.get(), qrCodesRestDataSourceProvider.get());
  }

  public static Factory<QrCodesRepositoryFactory> create(
      Provider<QrCodesMockDataSource> qrCodesMockDataSourceProvider,
      Provider<QrCodesRestDataSource> qrCodesRestDataSourceProvider) {
    return new QrCodesRepositoryFactory_Factory(qrCodesMockDataSourceProvider, qrCodesRestDataSourceProvider);
  }
}
