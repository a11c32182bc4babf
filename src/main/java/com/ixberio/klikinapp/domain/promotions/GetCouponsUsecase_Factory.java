/*
 * Creates GetCouponsUsecase objects for Dagger. Each get() draws a PromotionsRepository from the
 * provider and builds a new use case, and create() wraps a provider in this factory.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCouponsUsecase_Factory implements Factory<GetCouponsUsecase> {
  /**
   * Each get() resolves the repository again.
   */
  private final Provider<PromotionsRepository> repositoryProvider;

  public GetCouponsUsecase_Factory(Provider<PromotionsRepository> repositoryProvider) {	
    // Checked only when Java assertions are on.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCouponsUsecase get() {
    return new GetCouponsUsecase(repositoryProvider.get());
  }

  public static Factory<GetCouponsUsecase> create(Provider<PromotionsRepository> repositoryProvider) {	
    return new GetCouponsUsecase_Factory(repositoryProvider);
  }
}
