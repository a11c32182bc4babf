/*
 * Creates PaymentWebViewPresenter objects for Dagger. get() first builds the presenter through its
 * constructor, using a VerifyPaymentUsecase taken from the provider at that moment. It then hands
 * the new object to the members injector, so any field injection happens only after construction.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.payments.VerifyPaymentUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentWebViewPresenter_Factory implements Factory<PaymentWebViewPresenter> {
  private final MembersInjector<PaymentWebViewPresenter> membersInjector;

  private final Provider<VerifyPaymentUsecase> verifyPaymentUsecaseProvider;

  public PaymentWebViewPresenter_Factory(MembersInjector<PaymentWebViewPresenter> membersInjector,
      Provider<VerifyPaymentUsecase> verifyPaymentUsecaseProvider) {
    // Both dependencies are checked with assert, which only runs when assertions are enabled;
    // otherwise a null is stored and fails later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert verifyPaymentUsecaseProvider != null;
    this.verifyPaymentUsecaseProvider = verifyPaymentUsecaseProvider;
  }

  @Override
  public PaymentWebViewPresenter get() {
    // Each get() call asks the provider again, so the provider's scope decides whether presenters
    // share one use case.
    PaymentWebViewPresenter instance = new PaymentWebViewPresenter(verifyPaymentUsecaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PaymentWebViewPresenter> create(MembersInjector<PaymentWebViewPresenter> membersInjector, Provider<VerifyPaymentUsecase> verifyPaymentUsecaseProvider) {    return new PaymentWebViewPresenter_Factory(membersInjector, verifyPaymentUsecaseProvider);
  }
}
