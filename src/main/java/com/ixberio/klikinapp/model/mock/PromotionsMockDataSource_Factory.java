/*
 * Dagger factory for PromotionsMockDataSource: the single enum constant is the factory, and every
 * get() builds a new instance.
 */
package com.ixberio.klikinapp.model.mock;

import dagger.internal.Factory;

public enum PromotionsMockDataSource_Factory implements Factory<PromotionsMockDataSource> {
INSTANCE;

  @Override
  public PromotionsMockDataSource get() {  
    return new PromotionsMockDataSource();
  }

  public static Factory<PromotionsMockDataSource> create() {  
    return INSTANCE;
  }
}
