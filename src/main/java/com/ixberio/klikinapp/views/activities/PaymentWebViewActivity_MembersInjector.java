/*
 * Injects the members of a PaymentWebViewActivity from a BaseActivity members injector and a
 * PaymentWebViewPresenter provider. Both are stored in final fields by the constructor that create
 * wraps, and nothing else is kept between calls.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.PaymentWebViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the BaseActivity injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class PaymentWebViewActivity_MembersInjector implements MembersInjector<PaymentWebViewActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PaymentWebViewPresenter> mPresenterProvider;

  public PaymentWebViewActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<PaymentWebViewPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PaymentWebViewActivity instance) {
    // Null targets are rejected before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injector runs first, and a failure there leaves mPresenter unassigned.
    supertypeInjector.injectMembers(instance);
    // mPresenter must be non-private for this write to compile.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PaymentWebViewActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<PaymentWebViewPresenter> mPresenterProvider) {
    return new PaymentWebViewActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
