package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.model.repository.BookingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get call constructs a separate GetResourcesUsecase from the provider's current repository.
 * The factory itself holds nothing else.
 */
public final class GetResourcesUsecase_Factory implements Factory<GetResourcesUsecase> {
  private final Provider<BookingsRepository> repositoryProvider;

  public GetResourcesUsecase_Factory(Provider<BookingsRepository> repositoryProvider) {
    // Evaluated only with assertions enabled; otherwise a null provider fails when get runs.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetResourcesUsecase get() {
    return new GetResourcesUsecase(repositoryProvider.get());
  }

  public static Factory<GetResourcesUsecase> create(Provider<BookingsRepository> repositoryProvider) {
    return new GetResourcesUsecase_Factory(repositoryProvider);
  }
}
