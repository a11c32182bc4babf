/*
 * Builds a PaymentOptionsPresenter on each get() call. Each of the four use-case providers is
 * asked for one instance, and these are passed to the constructor in a fixed order. The members
 * injector then fills any injected members on the new presenter before it is returned. The
 * providers and the injector are final fields set once in the constructor, so every presenter from
 * one factory draws on the same sources. create() is a static shorthand for the constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentOptionsPresenter_Factory implements Factory<PaymentOptionsPresenter> {
  /**
   * Applied only after construction, so field or method injection on the presenter runs once its
   * constructor arguments are already in place.
   */
  private final MembersInjector<PaymentOptionsPresenter> membersInjector;

  private final Provider<GetBalanceUseCase> getBalanceUseCaseProvider;

  private final Provider<CreatePaymentUsecase> createPaymentUsecaseProvider;

  private final Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider;

  private final Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider;

  public PaymentOptionsPresenter_Factory(
      MembersInjector<PaymentOptionsPresenter> membersInjector,
      Provider<GetBalanceUseCase> getBalanceUseCaseProvider,
      Provider<CreatePaymentUsecase> createPaymentUsecaseProvider,
      Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider,
      Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled;
    // otherwise a null is stored and fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getBalanceUseCaseProvider != null;
    this.getBalanceUseCaseProvider = getBalanceUseCaseProvider;
    assert createPaymentUsecaseProvider != null;
    this.createPaymentUsecaseProvider = createPaymentUsecaseProvider;
    assert getPointsConfigUsecaseProvider != null;
    this.getPointsConfigUsecaseProvider = getPointsConfigUsecaseProvider;
    assert getPaymentConfigUsecaseProvider != null;
    this.getPaymentConfigUsecaseProvider = getPaymentConfigUsecaseProvider;
  }

  @Override
  public PaymentOptionsPresenter get() {
    // The argument order must match the constructor's parameter order: balance, create payment,
    // points config, then payment config. Each provider's get() runs once per presenter built.
    PaymentOptionsPresenter instance = new PaymentOptionsPresenter(
        getBalanceUseCaseProvider.get(),
        createPaymentUsecaseProvider.get(),
        getPointsConfigUsecaseProvider.get(),
        getPaymentConfigUsecaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PaymentOptionsPresenter> create(
      MembersInjector<PaymentOptionsPresenter> membersInjector,
      Provider<GetBalanceUseCase> getBalanceUseCaseProvider,
      Provider<CreatePaymentUsecase> createPaymentUsecaseProvider,
      Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider,
      Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider) {
    return new PaymentOptionsPresenter_Factory(membersInjector, getBalanceUseCaseProvider, createPaymentUsecaseProvider, getPointsConfigUsecaseProvider, getPaymentConfigUsecaseProvider);
  }
}
