/*
 * Dagger factory that builds a QrCodesRestDataSource with its no-argument constructor and then
 * runs member injection, giving a new instance on every get.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class QrCodesRestDataSource_Factory implements Factory<QrCodesRestDataSource> {
  private final MembersInjector<QrCodesRestDataSource> membersInjector;

  public QrCodesRestDataSource_Factory(MembersInjector<QrCodesRestDataSource> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public QrCodesRestDataSource get() {  
    QrCodesRestDataSource instance = new QrCodesRestDataSource();
    // Runs after construction, so injected members are not yet set while the constructor builds
    // the API proxy.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<QrCodesRestDataSource> create(MembersInjector<QrCodesRestDataSource> membersInjector) {
    return new QrCodesRestDataSource_Factory(membersInjector);
  }
}
