/*
 * Constructs GetFranchisePublicInfoUsecase on demand. create captures a Provider of
 * CommercesRepository and get resolves it each time, so which repository is used depends on how
 * that Provider is scoped.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.ixberio.klikinapp.model.repository.CommercesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFranchisePublicInfoUsecase_Factory implements Factory<GetFranchisePublicInfoUsecase> {
  private final Provider<CommercesRepository> repositoryProvider;

  public GetFranchisePublicInfoUsecase_Factory(Provider<CommercesRepository> repositoryProvider) {
    // Rejects a missing Provider only when Java assertions are enabled; otherwise a null fails
    // later, inside get.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFranchisePublicInfoUsecase get() {
    return new GetFranchisePublicInfoUsecase(repositoryProvider.get());
  }

  public static Factory<GetFranchisePublicInfoUsecase> create(
      Provider<CommercesRepository> repositoryProvider) {
    return new GetFranchisePublicInfoUsecase_Factory(repositoryProvider);
  }
}
