/*
 * Gives Dagger GetCheckinPromotionUsecase objects. Every get() takes a PromotionsRepository from
 * the held provider and creates a new use case with it, and the static create() returns such a
 * factory for a provider.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCheckinPromotionUsecase_Factory implements Factory<GetCheckinPromotionUsecase> {
  /**
   * Looked up on each get(), so the factory keeps no repository of its own.
   */
  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  public GetCheckinPromotionUsecase_Factory(Provider<PromotionsRepository> promotionsRepositoryProvider) {	
    // Runs only when assertions are enabled; otherwise a null provider fails at get().
    assert promotionsRepositoryProvider != null;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
  }

  @Override
  public GetCheckinPromotionUsecase get() {
    return new GetCheckinPromotionUsecase(promotionsRepositoryProvider.get());
  }

  public static Factory<GetCheckinPromotionUsecase> create(Provider<PromotionsRepository> promotionsRepositoryProvider) {	
    return new GetCheckinPromotionUsecase_Factory(promotionsRepositoryProvider);
  }
}
