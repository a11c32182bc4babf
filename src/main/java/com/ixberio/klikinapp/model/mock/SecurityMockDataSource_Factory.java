/*
 * Dagger factory that builds a new SecurityMockDataSource on every get(); its single enum INSTANCE
 * holds no state.
 */
package com.ixberio.klikinapp.model.mock;

import dagger.internal.Factory;

public enum SecurityMockDataSource_Factory implements Factory<SecurityMockDataSource> {
INSTANCE;

  @Override
  public SecurityMockDataSource get() {  
    return new SecurityMockDataSource();
  }

  public static Factory<SecurityMockDataSource> create() {  
    return INSTANCE;
  }
}
