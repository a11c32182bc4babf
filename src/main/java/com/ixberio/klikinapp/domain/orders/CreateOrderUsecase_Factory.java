package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get call returns a new CreateOrderUsecase wired to the repository the provider supplies at
 * that call. Nothing is cached.
 */
public final class CreateOrderUsecase_Factory implements Factory<CreateOrderUsecase> {
  private final Provider<OrdersRepository> repositoryProvider;

  public CreateOrderUsecase_Factory(Provider<OrdersRepository> repositoryProvider) {
    // Enforced only with assertions enabled; a null provider otherwise throws when get runs.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateOrderUsecase get() {
    return new CreateOrderUsecase(repositoryProvider.get());
  }

  public static Factory<CreateOrderUsecase> create(Provider<OrdersRepository> repositoryProvider) {
    return new CreateOrderUsecase_Factory(repositoryProvider);
  }
}
