/*
 * Builds a PaymentSuccessPresenter on each get() by taking one balance use case from its provider
 * for the constructor, then letting the members injector complete the instance. create() wraps the
 * constructor with the same arguments.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentSuccessPresenter_Factory implements Factory<PaymentSuccessPresenter> {
  private final MembersInjector<PaymentSuccessPresenter> membersInjector;

  private final Provider<GetBalanceUseCase> getBalanceUseCaseProvider;

  public PaymentSuccessPresenter_Factory(
      MembersInjector<PaymentSuccessPresenter> membersInjector,
      Provider<GetBalanceUseCase> getBalanceUseCaseProvider) {
    // These asserts check for null only when assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getBalanceUseCaseProvider != null;
    this.getBalanceUseCaseProvider = getBalanceUseCaseProvider;
  }

  @Override
  public PaymentSuccessPresenter get() {
    PaymentSuccessPresenter instance = new PaymentSuccessPresenter(getBalanceUseCaseProvider.get());
    // Must follow construction, since it works on the instance already built.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PaymentSuccessPresenter> create(
      MembersInjector<PaymentSuccessPresenter> membersInjector,
      Provider<GetBalanceUseCase> getBalanceUseCaseProvider) {
    return new PaymentSuccessPresenter_Factory(membersInjector, getBalanceUseCaseProvider);
  }
}
