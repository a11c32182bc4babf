/*
 * Sets the OrderDetailsPresenter of an OrderDetailsFragment after delegating inherited members to
 * the supertype injector. The object holds only those two final collaborators and can be applied
 * to many fragments.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.OrderDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class OrderDetailsFragment_MembersInjector implements MembersInjector<OrderDetailsFragment> {
  private final MembersInjector<? super OrderDetailsFragment> supertypeInjector;
  private final Provider<OrderDetailsPresenter> mPresenterProvider;

  public OrderDetailsFragment_MembersInjector(MembersInjector<? super OrderDetailsFragment> supertypeInjector, Provider<OrderDetailsPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(OrderDetailsFragment instance) {
    // Checked explicitly, unlike the constructor arguments, so this guard holds even when
    // assertions are disabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Must come before the presenter assignment. If it throws, mPresenter is never written for
    // this call.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Same result as the constructor, exposed as the interface type.
   */
  public static MembersInjector<OrderDetailsFragment> create(MembersInjector<? super OrderDetailsFragment> supertypeInjector, Provider<OrderDetailsPresenter> mPresenterProvider) {
    return new OrderDetailsFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
