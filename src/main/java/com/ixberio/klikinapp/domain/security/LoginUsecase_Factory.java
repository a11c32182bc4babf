/*
 * A Dagger Factory that creates LoginUsecase objects by injecting the SecurityRepository taken
 * from its Provider on each get() call.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.repository.SecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUsecase_Factory implements Factory<LoginUsecase> {
  private final Provider<SecurityRepository> securityRepositoryProvider;

  public LoginUsecase_Factory(Provider<SecurityRepository> securityRepositoryProvider) {  
    // The null check only fires when assertions are enabled for the JVM.
    assert securityRepositoryProvider != null;
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public LoginUsecase get() {  
    // No caching happens here; every call returns a distinct LoginUsecase.
    return new LoginUsecase(securityRepositoryProvider.get());
  }

  public static Factory<LoginUsecase> create(Provider<SecurityRepository> securityRepositoryProvider) {
    return new LoginUsecase_Factory(securityRepositoryProvider);
  }
}

;
