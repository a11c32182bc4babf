/*
 * Performs member injection for PaymentSuccessActivity by pairing the BaseActivity members
 * injector with a PaymentSuccessPresenter provider. Both are fixed at construction, so one
 * injector can serve any number of activity instances.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.PaymentSuccessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the BaseActivity injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class PaymentSuccessActivity_MembersInjector implements MembersInjector<PaymentSuccessActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PaymentSuccessPresenter> mPresenterProvider;

  public PaymentSuccessActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<PaymentSuccessPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PaymentSuccessActivity instance) {
    // Fails fast with an explicit message on a null target, rather than letting the superclass
    // injector hit the null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Replaces whatever mPresenter held, so calling injectMembers twice on one activity overwrites
    // the first presenter with the provider's next result.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PaymentSuccessActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<PaymentSuccessPresenter> mPresenterProvider) {
    return new PaymentSuccessActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
