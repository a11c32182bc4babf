/*
 * Supplies VerifyPaymentUsecase objects to the dependency graph by building each one with a
 * payments repository taken from the provider.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyPaymentUsecase_Factory implements Factory<VerifyPaymentUsecase> {
  private final Provider<PaymentsRepository> repositoryProvider;

  public VerifyPaymentUsecase_Factory(Provider<PaymentsRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerifyPaymentUsecase get() {
    // Nothing is kept between calls, so each call creates a separate use case and asks the
    // provider again.
    return new VerifyPaymentUsecase(repositoryProvider.get());
  }

  /**
   * Static creation path that matches the constructor.
   */
  public static Factory<VerifyPaymentUsecase> create(Provider<PaymentsRepository> repositoryProvider) {
    return new VerifyPaymentUsecase_Factory(repositoryProvider);
  }
}
