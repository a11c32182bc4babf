/*
 * Provides GetPromotionsUsecase objects to Dagger. Every get() resolves a PromotionsRepository
 * from the provider and constructs a new use case, and create() wraps a given provider in this
 * factory.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPromotionsUsecase_Factory implements Factory<GetPromotionsUsecase> {
  /**
   * Asked for a repository on each get().
   */
  private final Provider<PromotionsRepository> repositoryProvider;

  public GetPromotionsUsecase_Factory(Provider<PromotionsRepository> repositoryProvider) {	
    // Active only when the runtime enables assertions.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPromotionsUsecase get() {
    return new GetPromotionsUsecase(repositoryProvider.get());
  }

  public static Factory<GetPromotionsUsecase> create(Provider<PromotionsRepository> repositoryProvider) {	
    return new GetPromotionsUsecase_Factory(repositoryProvider);
  }
}
