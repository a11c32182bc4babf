package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.model.repository.BookingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get builds a new GetBookingConfigUsecase each time it is called, from the repository the
 * provider supplies at that moment. The factory keeps only the provider.
 */
public final class GetBookingConfigUsecase_Factory implements Factory<GetBookingConfigUsecase> {
  private final Provider<BookingsRepository> repositoryProvider;

  public GetBookingConfigUsecase_Factory(Provider<BookingsRepository> repositoryProvider) {
    // Active only when the JVM runs with assertions on; otherwise a null provider fails in get.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBookingConfigUsecase get() {
    return new GetBookingConfigUsecase(repositoryProvider.get());
  }

  public static Factory<GetBookingConfigUsecase> create(Provider<BookingsRepository> repositoryProvider) {
    return new GetBookingConfigUsecase_Factory(repositoryProvider);
  }
}
