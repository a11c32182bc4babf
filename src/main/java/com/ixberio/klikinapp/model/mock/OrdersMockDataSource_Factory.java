/*
 * Dagger factory for OrdersMockDataSource: the single enum constant is the factory, and every
 * get() builds a new instance.
 */
package com.ixberio.klikinapp.model.mock;

import dagger.internal.Factory;

public enum OrdersMockDataSource_Factory implements Factory<OrdersMockDataSource> {
INSTANCE;

  @Override
  public OrdersMockDataSource get() {  
    return new OrdersMockDataSource();
  }

  public static Factory<OrdersMockDataSource> create() {  
    return INSTANCE;
  }
}
