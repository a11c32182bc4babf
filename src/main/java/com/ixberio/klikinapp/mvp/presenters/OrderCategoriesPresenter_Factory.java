/*
 * Creates OrderCategoriesPresenter instances. Each get() asks the provider for a
 * GetProductCategoriesUsecase, passes it to the constructor, and then lets the members injector
 * fill the injected fields. The static create method builds a factory from the same two
 * dependencies.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCategoriesPresenter_Factory implements Factory<OrderCategoriesPresenter> {
  private final MembersInjector<OrderCategoriesPresenter> membersInjector;

  private final Provider<GetProductCategoriesUsecase> getProductCategoriesUsecaseProvider;

  public OrderCategoriesPresenter_Factory(
      MembersInjector<OrderCategoriesPresenter> membersInjector,
      Provider<GetProductCategoriesUsecase> getProductCategoriesUsecaseProvider) {
    // These are asserts, so they only run when Java assertions are enabled. Without assertions, a
    // null argument is accepted here and only fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getProductCategoriesUsecaseProvider != null;
    this.getProductCategoriesUsecaseProvider = getProductCategoriesUsecaseProvider;
  }

  @Override
  public OrderCategoriesPresenter get() {
    OrderCategoriesPresenter instance =
        new OrderCategoriesPresenter(getProductCategoriesUsecaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderCategoriesPresenter> create(
      MembersInjector<OrderCategoriesPresenter> membersInjector,
      Provider<GetProductCategoriesUsecase> getProductCategoriesUsecaseProvider) {
    return new OrderCategoriesPresenter_Factory(
        membersInjector, getProductCategoriesUsecaseProvider);
  }
}
