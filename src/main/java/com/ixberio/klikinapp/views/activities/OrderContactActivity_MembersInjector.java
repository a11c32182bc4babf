/*
 * Dagger injector for OrderContactActivity. It keeps the BaseActivity injector and a presenter
 * provider, and injectMembers runs the BaseActivity injection before it assigns a provided
 * presenter to mPresenter.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.OrderContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderContactActivity_MembersInjector implements MembersInjector<OrderContactActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<OrderContactPresenter> mPresenterProvider;

  public OrderContactActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<OrderContactPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(OrderContactActivity instance) {
    // Rejects a null target before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call, so injecting again may set a different presenter
    // instance unless the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<OrderContactActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<OrderContactPresenter> mPresenterProvider) {
    return new OrderContactActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
