/*
 * Supplies MyOrdersListPresenter objects through Dagger's Factory interface. Each get() takes a
 * GetOrdersUsecase from its provider, constructs the presenter with it and applies the members
 * injector before returning it. The static create() is a plain wrapper around the constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetOrdersUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyOrdersListPresenter_Factory implements Factory<MyOrdersListPresenter> {
  private final MembersInjector<MyOrdersListPresenter> membersInjector;
  private final Provider<GetOrdersUsecase> getOrdersUsecaseProvider;

  public MyOrdersListPresenter_Factory(
      MembersInjector<MyOrdersListPresenter> membersInjector,
      Provider<GetOrdersUsecase> getOrdersUsecaseProvider) {
    // These checks apply only when assertions are enabled; with them off, a null provider surfaces
    // as a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getOrdersUsecaseProvider != null;
    this.getOrdersUsecaseProvider = getOrdersUsecaseProvider;
  }

  @Override
  public MyOrdersListPresenter get() {
    MyOrdersListPresenter instance =
        new MyOrdersListPresenter(getOrdersUsecaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyOrdersListPresenter> create(
      MembersInjector<MyOrdersListPresenter> membersInjector,
      Provider<GetOrdersUsecase> getOrdersUsecaseProvider) {
    return new MyOrdersListPresenter_Factory(membersInjector, getOrdersUsecaseProvider);
  }
}
