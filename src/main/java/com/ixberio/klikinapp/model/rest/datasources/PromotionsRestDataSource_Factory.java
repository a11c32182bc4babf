/*
 * Supplies PromotionsRestDataSource instances: each get() constructs one and then applies the
 * members injector passed in at creation.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PromotionsRestDataSource_Factory implements Factory<PromotionsRestDataSource> {
  private final MembersInjector<PromotionsRestDataSource> membersInjector;

  public PromotionsRestDataSource_Factory(MembersInjector<PromotionsRestDataSource> membersInjector) {  
    // This null check works only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PromotionsRestDataSource get() {  
    // A new instance on every call, with its own Retrofit adapter and proxy.
    PromotionsRestDataSource instance = new PromotionsRestDataSource();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PromotionsRestDataSource> create(MembersInjector<PromotionsRestDataSource> membersInjector) {
    return new PromotionsRestDataSource_Factory(membersInjector);
  }
}
