/*
 * Supplies GetOrderConfigUsecase objects to the dependency graph by passing a repository from the
 * provider to the constructor.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrderConfigUsecase_Factory implements Factory<GetOrderConfigUsecase> {
  private final Provider<OrdersRepository> repositoryProvider;

  public GetOrderConfigUsecase_Factory(Provider<OrdersRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOrderConfigUsecase get() {
    // Each call creates a new use case, and no instance is kept between calls.
    return new GetOrderConfigUsecase(repositoryProvider.get());
  }

  /**
   * Static creation path, equivalent to calling the constructor.
   */
  public static Factory<GetOrderConfigUsecase> create(Provider<OrdersRepository> repositoryProvider) {
    return new GetOrderConfigUsecase_Factory(repositoryProvider);
  }
}
