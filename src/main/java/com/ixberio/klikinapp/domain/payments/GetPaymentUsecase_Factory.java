/*
 * Supplies GetPaymentUsecase objects to the dependency graph, constructing each one with a
 * payments repository taken from the provider.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPaymentUsecase_Factory implements Factory<GetPaymentUsecase> {
  private final Provider<PaymentsRepository> repositoryProvider;

  public GetPaymentUsecase_Factory(Provider<PaymentsRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPaymentUsecase get() {
    // Nothing is cached, so every call gives a new use case and asks the provider again.
    return new GetPaymentUsecase(repositoryProvider.get());
  }

  /**
   * Static creation path that matches the constructor.
   */
  public static Factory<GetPaymentUsecase> create(Provider<PaymentsRepository> repositoryProvider) {
    return new GetPaymentUsecase_Factory(repositoryProvider);
  }
}
