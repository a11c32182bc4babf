/*
 * Dagger wiring for CartPaymentActivity: the inherited BaseActivity fields are filled first
 * through the supertype injector, and then the activity's presenter field is set from the
 * provider.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.CartPaymentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the BaseActivity injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class CartPaymentActivity_MembersInjector implements MembersInjector<CartPaymentActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CartPaymentPresenter> mPresenterProvider;

  public CartPaymentActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<CartPaymentPresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled; without them a null provider fails only
    // at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CartPaymentActivity instance) {
    // Rejects a null target with a clear message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned directly, so the activity's mPresenter field needs at least package access.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that only forwards to the constructor.
   */
  public static MembersInjector<CartPaymentActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<CartPaymentPresenter> mPresenterProvider) {
    return new CartPaymentActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
