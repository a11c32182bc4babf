/*
 * Provides SearchCommercesUsecase to Dagger. create keeps a Provider of CommercesRepository, and
 * each get resolves that Provider and wraps the result in a new use case.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.ixberio.klikinapp.model.repository.CommercesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchCommercesUsecase_Factory implements Factory<SearchCommercesUsecase> {
  private final Provider<CommercesRepository> repositoryProvider;

  public SearchCommercesUsecase_Factory(Provider<CommercesRepository> repositoryProvider) {
    // A null Provider is rejected here only when Java assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchCommercesUsecase get() {
    return new SearchCommercesUsecase(repositoryProvider.get());
  }

  public static Factory<SearchCommercesUsecase> create(
      Provider<CommercesRepository> repositoryProvider) {
    return new SearchCommercesUsecase_Factory(repositoryProvider);
  }
}
