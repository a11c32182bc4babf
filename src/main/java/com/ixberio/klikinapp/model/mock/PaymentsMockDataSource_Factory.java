/*
 * Dagger factory for PaymentsMockDataSource: the single enum constant is the factory, and every
 * get() builds a new instance.
 */
package com.ixberio.klikinapp.model.mock;

import dagger.internal.Factory;

public enum PaymentsMockDataSource_Factory implements Factory<PaymentsMockDataSource> {
INSTANCE;

  @Override
  public PaymentsMockDataSource get() {  
    return new PaymentsMockDataSource();
  }

  public static Factory<PaymentsMockDataSource> create() {  
    return INSTANCE;
  }
}
