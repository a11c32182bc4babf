/*
 * Supplies GetPointsConfigUsecase objects to Dagger. Each get() asks the provider for a
 * PointsRepository and constructs a new use case with it, and create() is the static way to build
 * this factory around a provider.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.repository.PointsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPointsConfigUsecase_Factory implements Factory<GetPointsConfigUsecase> {
  /**
   * Held as a provider so each get() can fetch the repository again.
   */
  private final Provider<PointsRepository> pointsRepositoryProvider;

  public GetPointsConfigUsecase_Factory(Provider<PointsRepository> pointsRepositoryProvider) {	
    // Verified only when assertions are enabled.
    assert pointsRepositoryProvider != null;
    this.pointsRepositoryProvider = pointsRepositoryProvider;
  }

  @Override
  public GetPointsConfigUsecase get() {
    return new GetPointsConfigUsecase(pointsRepositoryProvider.get());
  }

  public static Factory<GetPointsConfigUsecase> create(Provider<PointsRepository> pointsRepositoryProvider) {	
    return new GetPointsConfigUsecase_Factory(pointsRepositoryProvider);
  }
}
