/*
 * Dagger factory for the notifications mock source: a single enum constant whose get builds a new
 * instance every time.
 */
package com.ixberio.klikinapp.model.mock;

import dagger.internal.Factory;

public enum NotificationsMockDataSource_Factory implements Factory<NotificationsMockDataSource> {
INSTANCE;

  @Override
  public NotificationsMockDataSource get() {  
    return new NotificationsMockDataSource();
  }

  public static Factory<NotificationsMockDataSource> create() {  
    return INSTANCE;
  }
}
