/*
 * Dagger factory for the commerces mock source: one enum constant whose get returns a new
 * CommercesMockDataSource each time.
 */
package com.ixberio.klikinapp.model.mock;

import dagger.internal.Factory;

public enum CommercesMockDataSource_Factory implements Factory<CommercesMockDataSource> {
INSTANCE;

  @Override
  public CommercesMockDataSource get() {  
    return new CommercesMockDataSource();
  }

  public static Factory<CommercesMockDataSource> create() {  
    return INSTANCE;
  }
}
