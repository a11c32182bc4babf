/*
 * Supplies GetProductCategoriesUsecase objects to the dependency graph, with the repository coming
 * from the provider when each one is constructed.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProductCategoriesUsecase_Factory implements Factory<GetProductCategoriesUsecase> {
  private final Provider<OrdersRepository> repositoryProvider;

  public GetProductCategoriesUsecase_Factory(Provider<OrdersRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetProductCategoriesUsecase get() {
    // Each call builds a fresh use case and takes a repository from the provider again, with
    // nothing cached here.
    return new GetProductCategoriesUsecase(repositoryProvider.get());
  }

  /**
   * Static creation path that matches the constructor.
   */
  public static Factory<GetProductCategoriesUsecase> create(Provider<OrdersRepository> repositoryProvider) {
    return new GetProductCategoriesUsecase_Factory(repositoryProvider);
  }
}
