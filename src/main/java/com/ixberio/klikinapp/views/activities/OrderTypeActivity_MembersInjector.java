/*
 * Fills the injectable members of an OrderTypeActivity from two collaborators kept in final
 * fields: the BaseActivity members injector and a presenter provider. create builds the injector
 * once, and injectMembers then runs for each activity: superclass members first, the presenter
 * last.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.OrderTypePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderTypeActivity_MembersInjector implements MembersInjector<OrderTypeActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<OrderTypePresenter> mPresenterProvider;

  public OrderTypeActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<OrderTypePresenter> mPresenterProvider) {
    // The asserts check only when assertions are enabled; otherwise a null is kept and fails with
    // a NullPointerException on the first injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(OrderTypeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<OrderTypeActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<OrderTypePresenter> mPresenterProvider) {
    return new OrderTypeActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
