/*
 * Supplies GetPaymentsUsecase objects to the dependency graph through constructor injection of a
 * payments repository from the provider.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPaymentsUsecase_Factory implements Factory<GetPaymentsUsecase> {
  private final Provider<PaymentsRepository> repositoryProvider;

  public GetPaymentsUsecase_Factory(Provider<PaymentsRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPaymentsUsecase get() {
    // A new use case is created on every call, with a fresh provider request each time.
    return new GetPaymentsUsecase(repositoryProvider.get());
  }

  /**
   * Static creation path, equivalent to the constructor.
   */
  public static Factory<GetPaymentsUsecase> create(Provider<PaymentsRepository> repositoryProvider) {
    return new GetPaymentsUsecase_Factory(repositoryProvider);
  }
}
