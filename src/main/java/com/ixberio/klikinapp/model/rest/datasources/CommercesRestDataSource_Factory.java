/*
 * Supplies CommercesRestDataSource instances: each get() constructs one and then applies the
 * members injector passed in at creation.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CommercesRestDataSource_Factory implements Factory<CommercesRestDataSource> {
  private final MembersInjector<CommercesRestDataSource> membersInjector;

  public CommercesRestDataSource_Factory(MembersInjector<CommercesRestDataSource> membersInjector) {  
    // This null check runs only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CommercesRestDataSource get() {  
    // Every call builds a new instance with its own Retrofit adapter and proxy. Nothing is cached
    // here.
    CommercesRestDataSource instance = new CommercesRestDataSource();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CommercesRestDataSource> create(MembersInjector<CommercesRestDataSource> membersInjector) {
    return new CommercesRestDataSource_Factory(membersInjector);
  }
}
