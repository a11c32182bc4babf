package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.model.repository.BookingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CancelBookingUsecase on every get call from whatever the repository provider returns at
 * that moment, so each call yields a new use case object.
 */
public final class CancelBookingUsecase_Factory implements Factory<CancelBookingUsecase> {
  private final Provider<BookingsRepository> repositoryProvider;

  public CancelBookingUsecase_Factory(Provider<BookingsRepository> repositoryProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails later, inside
    // get.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CancelBookingUsecase get() {
    return new CancelBookingUsecase(repositoryProvider.get());
  }

  public static Factory<CancelBookingUsecase> create(Provider<BookingsRepository> repositoryProvider) {
    return new CancelBookingUsecase_Factory(repositoryProvider);
  }
}
