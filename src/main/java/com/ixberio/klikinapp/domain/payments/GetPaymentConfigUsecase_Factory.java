/*
 * Supplies GetPaymentConfigUsecase objects to the dependency graph by constructor injection, with
 * the payments repository drawn from the provider.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPaymentConfigUsecase_Factory implements Factory<GetPaymentConfigUsecase> {
  private final Provider<PaymentsRepository> repositoryProvider;

  public GetPaymentConfigUsecase_Factory(Provider<PaymentsRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPaymentConfigUsecase get() {
    // Each call produces a new use case and takes a repository from the provider again, since
    // nothing is cached.
    return new GetPaymentConfigUsecase(repositoryProvider.get());
  }

  /**
   * Static creation path, same as the constructor.
   */
  public static Factory<GetPaymentConfigUsecase> create(Provider<PaymentsRepository> repositoryProvider) {
    return new GetPaymentConfigUsecase_Factory(repositoryProvider);
  }
}
