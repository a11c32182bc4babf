/*
 * Supplies GetProductsByCategoryUsecase objects to the dependency graph through constructor
 * injection of a repository taken from the provider.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProductsByCategoryUsecase_Factory implements Factory<GetProductsByCategoryUsecase> {
  private final Provider<OrdersRepository> repositoryProvider;

  public GetProductsByCategoryUsecase_Factory(Provider<OrdersRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetProductsByCategoryUsecase get() {
    // Every call creates a separate use case and asks the provider again, so no state is shared
    // between the objects it returns.
    return new GetProductsByCategoryUsecase(repositoryProvider.get());
  }

  /**
   * Static creation path, equivalent to the constructor.
   */
  public static Factory<GetProductsByCategoryUsecase> create(Provider<OrdersRepository> repositoryProvider) {
    return new GetProductsByCategoryUsecase_Factory(repositoryProvider);
  }
}
