/*
 * Builds GetPromotionUsecase objects for Dagger. Each get() takes a PromotionsRepository from the
 * held provider and wraps it in a new use case, and create() returns a factory for a provider.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPromotionUsecase_Factory implements Factory<GetPromotionUsecase> {
  /**
   * Read on every get() call.
   */
  private final Provider<PromotionsRepository> repositoryProvider;

  public GetPromotionUsecase_Factory(Provider<PromotionsRepository> repositoryProvider) {	
    // Only enforced when Java assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPromotionUsecase get() {
    return new GetPromotionUsecase(repositoryProvider.get());
  }

  public static Factory<GetPromotionUsecase> create(Provider<PromotionsRepository> repositoryProvider) {	
    return new GetPromotionUsecase_Factory(repositoryProvider);
  }
}
