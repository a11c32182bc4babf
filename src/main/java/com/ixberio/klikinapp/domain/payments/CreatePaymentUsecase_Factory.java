/*
 * Supplies CreatePaymentUsecase objects to the dependency graph, passing a payments repository
 * from the provider to the constructor.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePaymentUsecase_Factory implements Factory<CreatePaymentUsecase> {
  private final Provider<PaymentsRepository> repositoryProvider;

  public CreatePaymentUsecase_Factory(Provider<PaymentsRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreatePaymentUsecase get() {
    // Nothing is kept between calls, so each call builds a new use case with a fresh request to
    // the provider.
    return new CreatePaymentUsecase(repositoryProvider.get());
  }

  /**
   * Static creation path that does the same as the constructor.
   */
  public static Factory<CreatePaymentUsecase> create(Provider<PaymentsRepository> repositoryProvider) {
    return new CreatePaymentUsecase_Factory(repositoryProvider);
  }
}
