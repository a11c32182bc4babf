/*
 * Builds GetCommerceUsecase instances for Dagger. create wraps a repository Provider, and each get
 * call asks that Provider for a repository and constructs a new use case around it.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.ixberio.klikinapp.model.repository.CommercesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCommerceUsecase_Factory implements Factory<GetCommerceUsecase> {
  private final Provider<CommercesRepository> repositoryProvider;

  public GetCommerceUsecase_Factory(Provider<CommercesRepository> repositoryProvider) {
    // This null check only takes effect when Java assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCommerceUsecase get() {
    return new GetCommerceUsecase(repositoryProvider.get());
  }

  public static Factory<GetCommerceUsecase> create(
      Provider<CommercesRepository> repositoryProvider) {
    return new GetCommerceUsecase_Factory(repositoryProvider);
  }
}
