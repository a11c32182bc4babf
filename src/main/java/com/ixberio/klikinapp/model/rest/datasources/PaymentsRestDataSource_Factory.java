/*
 * Supplies PaymentsRestDataSource instances: each get() constructs one and then applies the
 * members injector passed in at creation.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PaymentsRestDataSource_Factory implements Factory<PaymentsRestDataSource> {
  private final MembersInjector<PaymentsRestDataSource> membersInjector;

  public PaymentsRestDataSource_Factory(MembersInjector<PaymentsRestDataSource> membersInjector) {  
    // The assert guards against null only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PaymentsRestDataSource get() {  
    // Every call yields a new data source with its own adapter and proxy.
    PaymentsRestDataSource instance = new PaymentsRestDataSource();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PaymentsRestDataSource> create(MembersInjector<PaymentsRestDataSource> membersInjector) {
    return new PaymentsRestDataSource_Factory(membersInjector);
  }
}
