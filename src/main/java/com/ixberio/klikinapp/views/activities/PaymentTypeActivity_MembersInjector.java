/*
 * Sets up a PaymentTypeActivity's injected members by delegating inherited fields to the
 * BaseActivity members injector and filling mPresenter from a PaymentTypePresenter provider. The
 * static create factory and the public constructor build the same object.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.PaymentTypePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the BaseActivity injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class PaymentTypeActivity_MembersInjector implements MembersInjector<PaymentTypeActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PaymentTypePresenter> mPresenterProvider;

  public PaymentTypeActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<PaymentTypePresenter> mPresenterProvider) {
    // These asserts do nothing unless assertions are enabled, so the constructor does not
    // guarantee non-null collaborators.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PaymentTypeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This is a direct field write, so for it to compile mPresenter must stay non-private and the
    // activity must stay in this package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PaymentTypeActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<PaymentTypePresenter> mPresenterProvider) {
    return new PaymentTypeActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
