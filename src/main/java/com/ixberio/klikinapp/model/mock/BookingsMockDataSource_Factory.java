/*
 * Dagger factory for the bookings mock source: a single enum constant that builds a new instance
 * on every get.
 */
package com.ixberio.klikinapp.model.mock;

import dagger.internal.Factory;

public enum BookingsMockDataSource_Factory implements Factory<BookingsMockDataSource> {
INSTANCE;

  @Override
  public BookingsMockDataSource get() {  
    return new BookingsMockDataSource();
  }

  public static Factory<BookingsMockDataSource> create() {  
    return INSTANCE;
  }
}
