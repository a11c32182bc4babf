/*
 * Fills the injectable fields of an OrderConfirmationActivity for Dagger. It keeps the
 * BaseActivity injector and a presenter provider from construction, and applies them to one
 * activity per injectMembers call.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.OrderConfirmationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the BaseActivity injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class OrderConfirmationActivity_MembersInjector implements MembersInjector<OrderConfirmationActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<OrderConfirmationPresenter> mPresenterProvider;

  public OrderConfirmationActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<OrderConfirmationPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled; a null argument slips through otherwise and
    // surfaces at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(OrderConfirmationActivity instance) {
    // A null activity is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The field is package-visible in OrderConfirmationActivity, which is what lets this class
    // assign it directly.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that only wraps the constructor.
   */
  public static MembersInjector<OrderConfirmationActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<OrderConfirmationPresenter> mPresenterProvider) {
    return new OrderConfirmationActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
