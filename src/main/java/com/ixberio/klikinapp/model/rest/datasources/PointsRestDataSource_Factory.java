/*
 * Supplies PointsRestDataSource instances: each one is constructed and then handed to the members
 * injector given at creation.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PointsRestDataSource_Factory implements Factory<PointsRestDataSource> {
  private final MembersInjector<PointsRestDataSource> membersInjector;

  public PointsRestDataSource_Factory(MembersInjector<PointsRestDataSource> membersInjector) {  
    // This null check only runs when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PointsRestDataSource get() {  
    // Builds a new instance per call, with nothing shared apart from the static client and Gson.
    PointsRestDataSource instance = new PointsRestDataSource();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PointsRestDataSource> create(MembersInjector<PointsRestDataSource> membersInjector) {
    return new PointsRestDataSource_Factory(membersInjector);
  }
}
