/*
 * A Dagger Factory that builds a GetQrCodeUsecase by taking a PromotionsRepository from the held
 * Provider.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQrCodeUsecase_Factory implements Factory<GetQrCodeUsecase> {
  private final Provider<PromotionsRepository> repositoryProvider;

  public GetQrCodeUsecase_Factory(Provider<PromotionsRepository> repositoryProvider) {  
    // This check runs only when the JVM has assertions enabled; otherwise a null provider fails
    // later, inside get().
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetQrCodeUsecase get() {  
    // Each call builds a new usecase and asks the provider again. Whether the repository instance
    // is reused is up to the provider.
    return new GetQrCodeUsecase(repositoryProvider.get());
  }

  public static Factory<GetQrCodeUsecase> create(Provider<PromotionsRepository> repositoryProvider) {
    return new GetQrCodeUsecase_Factory(repositoryProvider);
  }
}

;
