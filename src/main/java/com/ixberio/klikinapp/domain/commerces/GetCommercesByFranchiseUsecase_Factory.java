/*
 * Supplies GetCommercesByFranchiseUsecase to Dagger. The static create method stores a repository
 * Provider, and every get call pulls a repository from it and returns a fresh use case, so this
 * factory never hands out the same instance twice.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.ixberio.klikinapp.model.repository.CommercesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCommercesByFranchiseUsecase_Factory implements Factory<GetCommercesByFranchiseUsecase> {
  private final Provider<CommercesRepository> repositoryProvider;

  public GetCommercesByFranchiseUsecase_Factory(
      Provider<CommercesRepository> repositoryProvider) {
    // Checked only when Java assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCommercesByFranchiseUsecase get() {
    return new GetCommercesByFranchiseUsecase(repositoryProvider.get());
  }

  public static Factory<GetCommercesByFranchiseUsecase> create(
      Provider<CommercesRepository> repositoryProvider) {
    return new GetCommercesByFranchiseUsecase_Factory(repositoryProvider);
  }
}
