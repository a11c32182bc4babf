/*
 * Supplies BookingsRestDataSource instances on demand: each one is constructed and then has the
 * given members injector applied to it.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BookingsRestDataSource_Factory implements Factory<BookingsRestDataSource> {
  private final MembersInjector<BookingsRestDataSource> membersInjector;

  /**
   * The assert checks for null only when assertions are enabled.
   */
  public BookingsRestDataSource_Factory(MembersInjector<BookingsRestDataSource> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BookingsRestDataSource get() {  
    // No caching: every get() builds a fresh data source with its own Retrofit adapter, though the
    // HTTP client stays shared.
    BookingsRestDataSource instance = new BookingsRestDataSource();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookingsRestDataSource> create(MembersInjector<BookingsRestDataSource> membersInjector) {
    return new BookingsRestDataSource_Factory(membersInjector);
  }
}
