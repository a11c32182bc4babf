/*
 * Supplies CustomersRestDataSource instances: each one is constructed and then passed to the
 * members injector given at creation.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CustomersRestDataSource_Factory implements Factory<CustomersRestDataSource> {
  private final MembersInjector<CustomersRestDataSource> membersInjector;

  public CustomersRestDataSource_Factory(MembersInjector<CustomersRestDataSource> membersInjector) {  
    // This null check only runs when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CustomersRestDataSource get() {  
    // A new instance on every get(), so any reuse must come from whoever holds this factory.
    CustomersRestDataSource instance = new CustomersRestDataSource();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CustomersRestDataSource> create(MembersInjector<CustomersRestDataSource> membersInjector) {
    return new CustomersRestDataSource_Factory(membersInjector);
  }
}
