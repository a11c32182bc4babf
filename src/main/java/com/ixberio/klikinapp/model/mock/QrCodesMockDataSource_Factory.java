/*
 * Dagger factory for QrCodesMockDataSource: the single enum constant is the factory, and every
 * get() builds a new instance.
 */
package com.ixberio.klikinapp.model.mock;

import dagger.internal.Factory;

public enum QrCodesMockDataSource_Factory implements Factory<QrCodesMockDataSource> {
INSTANCE;

  @Override
  public QrCodesMockDataSource get() {  
    return new QrCodesMockDataSource();
  }

  public static Factory<QrCodesMockDataSource> create() {  
    return INSTANCE;
  }
}
