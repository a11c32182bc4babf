/*
 * Supplies GetOrdersUsecase objects to the dependency graph by constructor injection of a
 * repository from the provider.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrdersUsecase_Factory implements Factory<GetOrdersUsecase> {
  private final Provider<OrdersRepository> repositoryProvider;

  public GetOrdersUsecase_Factory(Provider<OrdersRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOrdersUsecase get() {
    // A new use case is built on every call, and no instance is reused.
    return new GetOrdersUsecase(repositoryProvider.get());
  }

  /**
   * Static creation path that does the same as the constructor.
   */
  public static Factory<GetOrdersUsecase> create(Provider<OrdersRepository> repositoryProvider) {
    return new GetOrdersUsecase_Factory(repositoryProvider);
  }
}
