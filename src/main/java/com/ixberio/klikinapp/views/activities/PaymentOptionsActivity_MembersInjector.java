/*
 * Supplies a PaymentOptionsActivity with its presenter through Dagger's MembersInjector contract.
 * create is the factory that builds it from the BaseActivity injector and a presenter provider,
 * and both stay in final fields for the injector's lifetime.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.PaymentOptionsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the BaseActivity injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class PaymentOptionsActivity_MembersInjector implements MembersInjector<PaymentOptionsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PaymentOptionsPresenter> mPresenterProvider;

  public PaymentOptionsActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<PaymentOptionsPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PaymentOptionsActivity instance) {
    // A null target is rejected before any injection, so neither the superclass fields nor the
    // presenter are touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Writing the field directly requires mPresenter to be non-private, and it works from here
    // because this class shares the activity's package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PaymentOptionsActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<PaymentOptionsPresenter> mPresenterProvider) {
    return new PaymentOptionsActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
