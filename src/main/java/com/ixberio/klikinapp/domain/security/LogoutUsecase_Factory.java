/*
 * A Dagger Factory returning a new LogoutUsecase for each get(), each one built with the
 * SecurityRepository that the held Provider supplies at call time.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.repository.SecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutUsecase_Factory implements Factory<LogoutUsecase> {
  private final Provider<SecurityRepository> securityRepositoryProvider;

  public LogoutUsecase_Factory(Provider<SecurityRepository> securityRepositoryProvider) {  
    // Takes effect only with assertions enabled; otherwise a null provider is stored silently.
    assert securityRepositoryProvider != null;
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public LogoutUsecase get() {  
    // The provider is consulted on every call rather than once at construction.
    return new LogoutUsecase(securityRepositoryProvider.get());
  }

  public static Factory<LogoutUsecase> create(Provider<SecurityRepository> securityRepositoryProvider) {
    return new LogoutUsecase_Factory(securityRepositoryProvider);
  }
}

;
