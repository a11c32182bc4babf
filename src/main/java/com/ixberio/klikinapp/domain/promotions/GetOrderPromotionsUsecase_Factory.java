/*
 * Supplies GetOrderPromotionsUsecase objects to Dagger. On each get() it fetches a
 * PromotionsRepository from the provider and constructs a new use case, and create() is the static
 * way to build this factory from a provider.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrderPromotionsUsecase_Factory implements Factory<GetOrderPromotionsUsecase> {
  /**
   * Queried per get(), so every use case gets whatever repository the provider returns at that
   * moment.
   */
  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  public GetOrderPromotionsUsecase_Factory(Provider<PromotionsRepository> promotionsRepositoryProvider) {	
    // Evaluated only when assertions are enabled.
    assert promotionsRepositoryProvider != null;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
  }

  @Override
  public GetOrderPromotionsUsecase get() {
    return new GetOrderPromotionsUsecase(promotionsRepositoryProvider.get());
  }

  public static Factory<GetOrderPromotionsUsecase> create(Provider<PromotionsRepository> promotionsRepositoryProvider) {	
    return new GetOrderPromotionsUsecase_Factory(promotionsRepositoryProvider);
  }
}
