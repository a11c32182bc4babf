/*
 * Builds a new CartPaymentPresenter on every get. Each provider is asked for its use case, the
 * five results go to the constructor in a fixed order, and member injection runs last on the
 * finished instance. The constructor only stores what it is given, and the static create method is
 * the usual way to obtain the factory.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory that builds CartPaymentPresenter with its balance, payment, points-config, order and
 * payment-config use cases, then runs member injection.
 */
public final class CartPaymentPresenter_Factory implements Factory<CartPaymentPresenter> {
  private final MembersInjector<CartPaymentPresenter> membersInjector;

  /**
   * Supplies the balance use case, which becomes the first constructor argument.
   */
  private final Provider<GetBalanceUseCase> useCaseProvider;

  private final Provider<CreatePaymentUsecase> createPaymentUsecaseProvider;

  private final Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider;

  private final Provider<CreateOrderUsecase> createOrderUsecaseProvider;

  private final Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider;

  public CartPaymentPresenter_Factory(
      MembersInjector<CartPaymentPresenter> membersInjector,
      Provider<GetBalanceUseCase> useCaseProvider,
      Provider<CreatePaymentUsecase> createPaymentUsecaseProvider,
      Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider,
      Provider<CreateOrderUsecase> createOrderUsecaseProvider,
      Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null argument is
    // stored, and the NullPointerException surfaces later inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert createPaymentUsecaseProvider != null;
    this.createPaymentUsecaseProvider = createPaymentUsecaseProvider;
    assert getPointsConfigUsecaseProvider != null;
    this.getPointsConfigUsecaseProvider = getPointsConfigUsecaseProvider;
    assert createOrderUsecaseProvider != null;
    this.createOrderUsecaseProvider = createOrderUsecaseProvider;
    assert getPaymentConfigUsecaseProvider != null;
    this.getPaymentConfigUsecaseProvider = getPaymentConfigUsecaseProvider;
  }

  @Override
  public CartPaymentPresenter get() {
    // Arguments follow the constructor order: balance, create payment, points config, create
    // order, payment config. The types all differ, so the compiler rejects a misordered call. Each
    // provider is queried once per presenter, so whether use cases are shared between presenters
    // depends on how the providers are scoped.
    CartPaymentPresenter instance =
        new CartPaymentPresenter(useCaseProvider.get(), createPaymentUsecaseProvider.get(),
            getPointsConfigUsecaseProvider.get(), createOrderUsecaseProvider.get(),
            getPaymentConfigUsecaseProvider.get());
    // Injection comes after construction, so the constructor-supplied use cases are already set
    // when injected members are filled in.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that callers use in place of the constructor; it takes the same arguments.
   */
  public static Factory<CartPaymentPresenter> create(
      MembersInjector<CartPaymentPresenter> membersInjector,
      Provider<GetBalanceUseCase> useCaseProvider,
      Provider<CreatePaymentUsecase> createPaymentUsecaseProvider,
      Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider,
      Provider<CreateOrderUsecase> createOrderUsecaseProvider,
      Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider) {
    return new CartPaymentPresenter_Factory(membersInjector, useCaseProvider,
        createPaymentUsecaseProvider, getPointsConfigUsecaseProvider, createOrderUsecaseProvider,
        getPaymentConfigUsecaseProvider);
  }
}
