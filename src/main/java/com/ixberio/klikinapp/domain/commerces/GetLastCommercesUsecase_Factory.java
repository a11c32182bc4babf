/*
 * Creates GetLastCommercesUsecase objects for Dagger. It holds the repository Provider passed to
 * create and, on each get call, builds a new use case around a freshly resolved repository.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.ixberio.klikinapp.model.repository.CommercesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLastCommercesUsecase_Factory implements Factory<GetLastCommercesUsecase> {
  private final Provider<CommercesRepository> repositoryProvider;

  public GetLastCommercesUsecase_Factory(Provider<CommercesRepository> repositoryProvider) {
    // Enforced only with Java assertions enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLastCommercesUsecase get() {
    return new GetLastCommercesUsecase(repositoryProvider.get());
  }

  public static Factory<GetLastCommercesUsecase> create(
      Provider<CommercesRepository> repositoryProvider) {
    return new GetLastCommercesUsecase_Factory(repositoryProvider);
  }
}
