/*
 * Supplies GetOrderByIdUsecase objects to the dependency graph through constructor injection only,
 * taking the repository from the provider.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrderByIdUsecase_Factory implements Factory<GetOrderByIdUsecase> {
  private final Provider<OrdersRepository> repositoryProvider;

  public GetOrderByIdUsecase_Factory(Provider<OrdersRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOrderByIdUsecase get() {
    // Nothing is cached, so each call builds a new use case and asks the provider again.
    return new GetOrderByIdUsecase(repositoryProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<GetOrderByIdUsecase> create(Provider<OrdersRepository> repositoryProvider) {
    return new GetOrderByIdUsecase_Factory(repositoryProvider);
  }
}
