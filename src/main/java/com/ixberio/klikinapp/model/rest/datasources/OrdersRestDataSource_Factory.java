/*
 * Supplies OrdersRestDataSource instances: each one is constructed and then run through the given
 * members injector.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OrdersRestDataSource_Factory implements Factory<OrdersRestDataSource> {
  private final MembersInjector<OrdersRestDataSource> membersInjector;

  public OrdersRestDataSource_Factory(MembersInjector<OrdersRestDataSource> membersInjector) {  
    // This null check runs only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OrdersRestDataSource get() {  
    // A fresh instance on every call; this class caches nothing.
    OrdersRestDataSource instance = new OrdersRestDataSource();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrdersRestDataSource> create(MembersInjector<OrdersRestDataSource> membersInjector) {
    return new OrdersRestDataSource_Factory(membersInjector);
  }
}
