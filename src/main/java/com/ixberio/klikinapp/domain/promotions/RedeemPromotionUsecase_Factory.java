/*
 * A Dagger Factory producing RedeemPromotionUsecase instances from a Provider of
 * PromotionsRepository, one new instance per get() call.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedeemPromotionUsecase_Factory implements Factory<RedeemPromotionUsecase> {
  private final Provider<PromotionsRepository> repositoryProvider;

  public RedeemPromotionUsecase_Factory(Provider<PromotionsRepository> repositoryProvider) {  
    // This null check is skipped unless assertions are enabled at runtime.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RedeemPromotionUsecase get() {  
    // The provider is queried on every call, so the usecase never caches the repository between
    // instances.
    return new RedeemPromotionUsecase(repositoryProvider.get());
  }

  public static Factory<RedeemPromotionUsecase> create(Provider<PromotionsRepository> repositoryProvider) {
    return new RedeemPromotionUsecase_Factory(repositoryProvider);
  }
}

;
