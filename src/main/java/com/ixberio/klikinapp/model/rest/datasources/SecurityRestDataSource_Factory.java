/*
 * Supplies SecurityRestDataSource instances for dependency injection: get calls the no-argument
 * constructor and then lets the members injector fill any injected fields, so the constructor runs
 * before injection. create is the static way to build the factory.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SecurityRestDataSource_Factory implements Factory<SecurityRestDataSource> {
  private final MembersInjector<SecurityRestDataSource> membersInjector;

  public SecurityRestDataSource_Factory(MembersInjector<SecurityRestDataSource> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SecurityRestDataSource get() {  
    SecurityRestDataSource instance = new SecurityRestDataSource();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SecurityRestDataSource> create(MembersInjector<SecurityRestDataSource> membersInjector) {
    return new SecurityRestDataSource_Factory(membersInjector);
  }
}
