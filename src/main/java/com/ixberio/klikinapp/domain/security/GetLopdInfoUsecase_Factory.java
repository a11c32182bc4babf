/*
 * A Dagger Factory that yields a new GetLopdInfoUsecase for each get(), built from the
 * SecurityRepository the stored Provider returns at that moment.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.repository.SecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLopdInfoUsecase_Factory implements Factory<GetLopdInfoUsecase> {
  private final Provider<SecurityRepository> securityRepositoryProvider;

  public GetLopdInfoUsecase_Factory(Provider<SecurityRepository> securityRepositoryProvider) {  
    // This guard applies only when the JVM runs with assertions enabled.
    assert securityRepositoryProvider != null;
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public GetLopdInfoUsecase get() {  
    // Calls the provider each time, so consecutive usecases may share or not share a repository
    // depending on the provider.
    return new GetLopdInfoUsecase(securityRepositoryProvider.get());
  }

  public static Factory<GetLopdInfoUsecase> create(Provider<SecurityRepository> securityRepositoryProvider) {
    return new GetLopdInfoUsecase_Factory(securityRepositoryProvider);
  }
}

;
