/*
 * Injects a PaymentScannerActivity's members in two steps from collaborators given at
 * construction. The BaseActivity members injector handles inherited fields, and a
 * PaymentScannerPresenter provider supplies the one field the activity declares. create only
 * forwards to the constructor.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.PaymentScannerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the BaseActivity injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class PaymentScannerActivity_MembersInjector implements MembersInjector<PaymentScannerActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PaymentScannerPresenter> mPresenterProvider;

  public PaymentScannerActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<PaymentScannerPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled; with them off, a null argument is stored and
    // surfaces as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PaymentScannerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled before the subclass field, so BaseActivity state is in place
    // when mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PaymentScannerActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<PaymentScannerPresenter> mPresenterProvider) {
    return new PaymentScannerActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
