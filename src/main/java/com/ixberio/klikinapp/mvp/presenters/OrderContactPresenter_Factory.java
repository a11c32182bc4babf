/*
 * Builds OrderContactPresenter instances for Dagger. Each get call takes a use case from each of
 * the three providers and passes them to the constructor. It then lets the members injector fill
 * any injected fields before returning the instance. create is a static shorthand for the
 * constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderContactPresenter_Factory implements Factory<OrderContactPresenter> {
  private final MembersInjector<OrderContactPresenter> membersInjector;
  private final Provider<CreatePaymentUsecase> createPaymentUsecaseProvider;
  private final Provider<CreateOrderUsecase> createOrderUsecaseProvider;
  private final Provider<EditCustomerUsecase> editCustomerUsecaseProvider;

  public OrderContactPresenter_Factory(
      MembersInjector<OrderContactPresenter> membersInjector,
      Provider<CreatePaymentUsecase> createPaymentUsecaseProvider,
      Provider<CreateOrderUsecase> createOrderUsecaseProvider,
      Provider<EditCustomerUsecase> editCustomerUsecaseProvider) {
    // These null checks use assert, so they run only when assertions are enabled in the JVM.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert createPaymentUsecaseProvider != null;
    this.createPaymentUsecaseProvider = createPaymentUsecaseProvider;
    assert createOrderUsecaseProvider != null;
    this.createOrderUsecaseProvider = createOrderUsecaseProvider;
    assert editCustomerUsecaseProvider != null;
    this.editCustomerUsecaseProvider = editCustomerUsecaseProvider;
  }

  @Override
  public OrderContactPresenter get() {
    // The providers are read in the constructor's parameter order: payment, order, then customer
    // use case.
    OrderContactPresenter instance =
        new OrderContactPresenter(
            createPaymentUsecaseProvider.get(),
            createOrderUsecaseProvider.get(),
            editCustomerUsecaseProvider.get());
    // Member injection runs after construction, so injected fields are set on the already-built
    // presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderContactPresenter> create(
      MembersInjector<OrderContactPresenter> membersInjector,
      Provider<CreatePaymentUsecase> createPaymentUsecaseProvider,
      Provider<CreateOrderUsecase> createOrderUsecaseProvider,
      Provider<EditCustomerUsecase> editCustomerUsecaseProvider) {
    return new OrderContactPresenter_Factory(
        membersInjector,
        createPaymentUsecaseProvider,
        createOrderUsecaseProvider,
        editCustomerUsecaseProvider);
  }
}
