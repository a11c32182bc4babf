/*
 * Creates a PaymentScannerPresenter on each get() call by passing one commerce use case from its
 * provider to the constructor, then running the members injector on the new instance before
 * returning it. create() just wraps the constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentScannerPresenter_Factory implements Factory<PaymentScannerPresenter> {
  private final MembersInjector<PaymentScannerPresenter> membersInjector;

  private final Provider<GetCommerceUsecase> getCommerceUsecaseProvider;

  public PaymentScannerPresenter_Factory(
      MembersInjector<PaymentScannerPresenter> membersInjector,
      Provider<GetCommerceUsecase> getCommerceUsecaseProvider) {
    // These null checks fire only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getCommerceUsecaseProvider != null;
    this.getCommerceUsecaseProvider = getCommerceUsecaseProvider;
  }

  @Override
  public PaymentScannerPresenter get() {
    PaymentScannerPresenter instance = new PaymentScannerPresenter(getCommerceUsecaseProvider.get());
    // Injection follows construction, so injected members see a fully built presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PaymentScannerPresenter> create(
      MembersInjector<PaymentScannerPresenter> membersInjector,
      Provider<GetCommerceUsecase> getCommerceUsecaseProvider) {
    return new PaymentScannerPresenter_Factory(membersInjector, getCommerceUsecaseProvider);
  }
}
