/*
 * Dagger factory for the customers mock source: one enum constant that builds a fresh instance on
 * each get.
 */
package com.ixberio.klikinapp.model.mock;

import dagger.internal.Factory;

public enum CustomersMockDataSource_Factory implements Factory<CustomersMockDataSource> {
INSTANCE;

  @Override
  public CustomersMockDataSource get() {  
    return new CustomersMockDataSource();
  }

  public static Factory<CustomersMockDataSource> create() {  
    return INSTANCE;
  }
}
