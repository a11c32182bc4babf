/*
 * Supplies CartDetailsPresenter instances for dependency injection: get asks the provider for a
 * GetOrderSlotsUsecase, passes it to the constructor, then runs the members injector on the new
 * instance. Both collaborators are checked with assert, which runs only when JVM assertions are
 * enabled, so a null can otherwise pass the constructor unnoticed. create is the static way to
 * build the factory.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartDetailsPresenter_Factory implements Factory<CartDetailsPresenter> {
  private final MembersInjector<CartDetailsPresenter> membersInjector;
  private final Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider;

  public CartDetailsPresenter_Factory(MembersInjector<CartDetailsPresenter> membersInjector,
      Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getOrderSlotsUsecaseProvider != null;
    this.getOrderSlotsUsecaseProvider = getOrderSlotsUsecaseProvider;
  }

  @Override
  public CartDetailsPresenter get() {  
    // Each get call builds a new presenter; whether the use case is shared between presenters
    // depends on the provider.
    CartDetailsPresenter instance =
        new CartDetailsPresenter(getOrderSlotsUsecaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CartDetailsPresenter> create(
      MembersInjector<CartDetailsPresenter> membersInjector,
      Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider) {
    return new CartDetailsPresenter_Factory(membersInjector, getOrderSlotsUsecaseProvider);
  }
}
