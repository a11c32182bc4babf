/*
 * Provides GetBalanceUseCase objects to Dagger. It takes a PointsRepository from its provider on
 * every get() and builds a new use case, and the static create() returns a factory for a given
 * provider.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.repository.PointsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBalanceUseCase_Factory implements Factory<GetBalanceUseCase> {
  /**
   * Queried once per get() call.
   */
  private final Provider<PointsRepository> repositoryProvider;

  public GetBalanceUseCase_Factory(Provider<PointsRepository> repositoryProvider) {	
    // Enforced only when Java assertions are switched on.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBalanceUseCase get() {
    return new GetBalanceUseCase(repositoryProvider.get());
  }

  public static Factory<GetBalanceUseCase> create(Provider<PointsRepository> repositoryProvider) {	
    return new GetBalanceUseCase_Factory(repositoryProvider);
  }
}
