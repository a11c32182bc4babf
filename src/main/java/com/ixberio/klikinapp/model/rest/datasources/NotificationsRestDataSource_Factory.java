/*
 * Supplies NotificationsRestDataSource instances: each get() constructs one and then applies the
 * members injector passed in at creation.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NotificationsRestDataSource_Factory implements Factory<NotificationsRestDataSource> {
  private final MembersInjector<NotificationsRestDataSource> membersInjector;

  public NotificationsRestDataSource_Factory(MembersInjector<NotificationsRestDataSource> membersInjector) {  
    // This null check takes effect only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public NotificationsRestDataSource get() {  
    // Builds a new data source, and so a new Retrofit adapter and proxy, on every call.
    NotificationsRestDataSource instance = new NotificationsRestDataSource();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NotificationsRestDataSource> create(MembersInjector<NotificationsRestDataSource> membersInjector) {
    return new NotificationsRestDataSource_Factory(membersInjector);
  }
}
