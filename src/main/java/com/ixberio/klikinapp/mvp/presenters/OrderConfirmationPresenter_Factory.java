/*
 * Creates OrderConfirmationPresenter instances: each get() builds a new presenter with the
 * no-argument constructor, then has the members injector fill the injected fields. create wraps a
 * given injector in a new factory, and a null injector is caught only when assertions are enabled.
 */
package com.ixberio.klikinapp.mvp.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OrderConfirmationPresenter_Factory implements Factory<OrderConfirmationPresenter> {
  private final MembersInjector<OrderConfirmationPresenter> membersInjector;

  public OrderConfirmationPresenter_Factory(
      MembersInjector<OrderConfirmationPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OrderConfirmationPresenter get() {
    OrderConfirmationPresenter instance = new OrderConfirmationPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderConfirmationPresenter> create(
      MembersInjector<OrderConfirmationPresenter> membersInjector) {
    return new OrderConfirmationPresenter_Factory(membersInjector);
  }
}
