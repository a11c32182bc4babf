/*
 * Produces SetFavoriteCommerceUsecase objects for Dagger. Each get() resolves a PointsRepository
 * from the provider and passes it to a new use case, and create() wraps a given provider.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.repository.PointsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetFavoriteCommerceUsecase_Factory implements Factory<SetFavoriteCommerceUsecase> {
  /**
   * Asked for a repository on every get().
   */
  private final Provider<PointsRepository> repositoryProvider;

  public SetFavoriteCommerceUsecase_Factory(Provider<PointsRepository> repositoryProvider) {	
    // Active only when the runtime enables Java assertions.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetFavoriteCommerceUsecase get() {
    return new SetFavoriteCommerceUsecase(repositoryProvider.get());
  }

  public static Factory<SetFavoriteCommerceUsecase> create(Provider<PointsRepository> repositoryProvider) {	
    return new SetFavoriteCommerceUsecase_Factory(repositoryProvider);
  }
}
