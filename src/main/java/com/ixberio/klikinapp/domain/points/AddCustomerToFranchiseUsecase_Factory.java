/*
 * Builds AddCustomerToFranchiseUsecase instances for Dagger. On each get() call it asks the held
 * provider for a PointsRepository and wraps it in a new use case, and create() is the static way
 * to obtain such a factory.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.repository.PointsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCustomerToFranchiseUsecase_Factory implements Factory<AddCustomerToFranchiseUsecase> {
  /**
   * A provider is kept instead of a repository, so the repository is looked up afresh on each
   * get().
   */
  private final Provider<PointsRepository> repositoryProvider;

  public AddCustomerToFranchiseUsecase_Factory(Provider<PointsRepository> repositoryProvider) {	
    // This check runs only when Java assertions are enabled; otherwise a null provider is stored
    // and fails in get().
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddCustomerToFranchiseUsecase get() {
    return new AddCustomerToFranchiseUsecase(repositoryProvider.get());
  }

  public static Factory<AddCustomerToFranchiseUsecase> create(Provider<PointsRepository> repositoryProvider) {	
    return new AddCustomerToFranchiseUsecase_Factory(repositoryProvider);
  }
}
