/*
 * Dagger factory for PointsMockDataSource: the single enum constant is the factory, and every
 * get() builds a new instance.
 */
package com.ixberio.klikinapp.model.mock;

import dagger.internal.Factory;

public enum PointsMockDataSource_Factory implements Factory<PointsMockDataSource> {
INSTANCE;

  @Override
  public PointsMockDataSource get() {  
    return new PointsMockDataSource();
  }

  public static Factory<PointsMockDataSource> create() {  
    return INSTANCE;
  }
}
