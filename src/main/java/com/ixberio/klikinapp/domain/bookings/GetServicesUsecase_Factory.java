package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.model.repository.BookingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get produces a new GetServicesUsecase per call, injecting whatever repository the provider
 * yields at that moment. No instance is reused.
 */
public final class GetServicesUsecase_Factory implements Factory<GetServicesUsecase> {
  private final Provider<BookingsRepository> repositoryProvider;

  public GetServicesUsecase_Factory(Provider<BookingsRepository> repositoryProvider) {
    // Runs only when assertions are on; a null provider otherwise throws later in get.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetServicesUsecase get() {
    return new GetServicesUsecase(repositoryProvider.get());
  }

  public static Factory<GetServicesUsecase> create(Provider<BookingsRepository> repositoryProvider) {
    return new GetServicesUsecase_Factory(repositoryProvider);
  }
}
