/*
 * A Dagger Factory building RefreshTokenUsecase instances, handing each one the SecurityRepository
 * that its Provider returns when get() is called.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.repository.SecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshTokenUsecase_Factory implements Factory<RefreshTokenUsecase> {
  private final Provider<SecurityRepository> securityRepositoryProvider;

  public RefreshTokenUsecase_Factory(Provider<SecurityRepository> securityRepositoryProvider) {  
    // This check exists only when assertions are on; a null provider otherwise fails on the first
    // get().
    assert securityRepositoryProvider != null;
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public RefreshTokenUsecase get() {  
    // Builds a new usecase on every call, with no reuse of earlier instances.
    return new RefreshTokenUsecase(securityRepositoryProvider.get());
  }

  public static Factory<RefreshTokenUsecase> create(Provider<SecurityRepository> securityRepositoryProvider) {
    return new RefreshTokenUsecase_Factory(securityRepositoryProvider);
  }
}

;
