/*
 * Builds OrderDetailsPresenter instances for Dagger. Each get() call takes one GetOrderByIdUsecase
 * and one GetPaymentUsecase from their providers and passes them to the constructor. It then runs
 * the members injector on the new object before returning it. The static create method is a
 * shorthand for the constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetOrderByIdUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailsPresenter_Factory implements Factory<OrderDetailsPresenter> {
  private final MembersInjector<OrderDetailsPresenter> membersInjector;

  private final Provider<GetOrderByIdUsecase> getOrderByIdUsecaseProvider;

  private final Provider<GetPaymentUsecase> getPaymentUsecaseProvider;

  public OrderDetailsPresenter_Factory(
      MembersInjector<OrderDetailsPresenter> membersInjector,
      Provider<GetOrderByIdUsecase> getOrderByIdUsecaseProvider,
      Provider<GetPaymentUsecase> getPaymentUsecaseProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored,
    // and the NullPointerException surfaces later in get() instead of here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getOrderByIdUsecaseProvider != null;
    this.getOrderByIdUsecaseProvider = getOrderByIdUsecaseProvider;
    assert getPaymentUsecaseProvider != null;
    this.getPaymentUsecaseProvider = getPaymentUsecaseProvider;
  }

  @Override
  public OrderDetailsPresenter get() {
    // Each call builds a new presenter and calls get() on each provider again, so whether use
    // cases are shared depends on how those providers are scoped.
    OrderDetailsPresenter instance =
        new OrderDetailsPresenter(
            getOrderByIdUsecaseProvider.get(), getPaymentUsecaseProvider.get());
    // Member injection runs after the constructor returns, so injected fields and methods are not
    // yet set while the constructor body executes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderDetailsPresenter> create(
      MembersInjector<OrderDetailsPresenter> membersInjector,
      Provider<GetOrderByIdUsecase> getOrderByIdUsecaseProvider,
      Provider<GetPaymentUsecase> getPaymentUsecaseProvider) {
    return new OrderDetailsPresenter_Factory(
        membersInjector, getOrderByIdUsecaseProvider, getPaymentUsecaseProvider);
  }
}
