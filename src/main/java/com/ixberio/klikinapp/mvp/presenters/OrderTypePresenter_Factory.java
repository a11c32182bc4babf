/*
 * Builds OrderTypePresenter instances for Dagger. Each get() call takes a
 * GetOrderPromotionsUsecase and a GetOrderSlotsUsecase from their providers and passes them to the
 * constructor. It then runs the members injector on the new presenter before returning it. The
 * static create method only wraps the constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderTypePresenter_Factory implements Factory<OrderTypePresenter> {
  private final MembersInjector<OrderTypePresenter> membersInjector;

  private final Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider;

  private final Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider;

  public OrderTypePresenter_Factory(
      MembersInjector<OrderTypePresenter> membersInjector,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider) {
    // These checks run only with assertions enabled. Otherwise a null argument is kept, and the
    // failure appears at the first get() call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getOrderPromotionsUsecaseProvider != null;
    this.getOrderPromotionsUsecaseProvider = getOrderPromotionsUsecaseProvider;
    assert getOrderSlotsUsecaseProvider != null;
    this.getOrderSlotsUsecaseProvider = getOrderSlotsUsecaseProvider;
  }

  @Override
  public OrderTypePresenter get() {
    // Each call creates a new presenter with its own fresh state, so promotions and the order are
    // never shared between instances built here.
    OrderTypePresenter instance =
        new OrderTypePresenter(
            getOrderPromotionsUsecaseProvider.get(), getOrderSlotsUsecaseProvider.get());
    // Member injection happens after construction, so anything it injects is unavailable inside
    // the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderTypePresenter> create(
      MembersInjector<OrderTypePresenter> membersInjector,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider) {
    return new OrderTypePresenter_Factory(
        membersInjector, getOrderPromotionsUsecaseProvider, getOrderSlotsUsecaseProvider);
  }
}
