package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.model.repository.BookingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get returns a new GetBookingsUsecase each time, built around the repository the provider
 * supplies at that call. The only state kept is the provider.
 */
public final class GetBookingsUsecase_Factory implements Factory<GetBookingsUsecase> {
  private final Provider<BookingsRepository> repositoryProvider;

  public GetBookingsUsecase_Factory(Provider<BookingsRepository> repositoryProvider) {
    // Enforced only when assertions are enabled; a null provider otherwise throws inside get.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBookingsUsecase get() {
    return new GetBookingsUsecase(repositoryProvider.get());
  }

  public static Factory<GetBookingsUsecase> create(Provider<BookingsRepository> repositoryProvider) {
    return new GetBookingsUsecase_Factory(repositoryProvider);
  }
}
