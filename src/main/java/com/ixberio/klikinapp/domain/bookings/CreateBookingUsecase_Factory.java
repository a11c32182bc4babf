package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.model.repository.BookingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get call makes a fresh CreateBookingUsecase and hands it the repository that the provider
 * returns at that call. Nothing is cached between calls.
 */
public final class CreateBookingUsecase_Factory implements Factory<CreateBookingUsecase> {
  private final Provider<BookingsRepository> repositoryProvider;

  public CreateBookingUsecase_Factory(Provider<BookingsRepository> repositoryProvider) {
    // This guard runs only with assertions enabled; without them a null provider surfaces as an
    // exception in get.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateBookingUsecase get() {
    return new CreateBookingUsecase(repositoryProvider.get());
  }

  public static Factory<CreateBookingUsecase> create(Provider<BookingsRepository> repositoryProvider) {
    return new CreateBookingUsecase_Factory(repositoryProvider);
  }
}
