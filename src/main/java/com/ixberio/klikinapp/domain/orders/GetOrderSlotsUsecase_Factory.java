/*
 * Supplies GetOrderSlotsUsecase objects to the dependency graph, with the repository taken from
 * the provider at construction.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrderSlotsUsecase_Factory implements Factory<GetOrderSlotsUsecase> {
  private final Provider<OrdersRepository> repositoryProvider;

  public GetOrderSlotsUsecase_Factory(Provider<OrdersRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOrderSlotsUsecase get() {
    // Each call makes a new use case and asks the provider again, so nothing carries over between
    // calls.
    return new GetOrderSlotsUsecase(repositoryProvider.get());
  }

  /**
   * Static creation path, same as the constructor.
   */
  public static Factory<GetOrderSlotsUsecase> create(Provider<OrdersRepository> repositoryProvider) {
    return new GetOrderSlotsUsecase_Factory(repositoryProvider);
  }
}
