/*
 * A Dagger Factory creating RememberPasswordUsecase instances, each constructed with the
 * SecurityRepository the held Provider returns when get() runs.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.repository.SecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RememberPasswordUsecase_Factory implements Factory<RememberPasswordUsecase> {
  private final Provider<SecurityRepository> securityRepositoryProvider;

  public RememberPasswordUsecase_Factory(Provider<SecurityRepository> securityRepositoryProvider) {  
    // This assertion is evaluated only with assertions enabled at runtime, so in normal runs a
    // null provider is accepted.
    assert securityRepositoryProvider != null;
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public RememberPasswordUsecase get() {  
    // A new usecase comes back from each call; the provider is not cached.
    return new RememberPasswordUsecase(securityRepositoryProvider.get());
  }

  public static Factory<RememberPasswordUsecase> create(Provider<SecurityRepository> securityRepositoryProvider) {
    return new RememberPasswordUsecase_Factory(securityRepositoryProvider);
  }
}

;
