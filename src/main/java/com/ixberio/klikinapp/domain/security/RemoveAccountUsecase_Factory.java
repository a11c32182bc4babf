/*
 * A Dagger Factory that produces RemoveAccountUsecase instances, each built around the
 * SecurityRepository that its Provider hands back during get().
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.repository.SecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveAccountUsecase_Factory implements Factory<RemoveAccountUsecase> {
  private final Provider<SecurityRepository> securityRepositoryProvider;

  public RemoveAccountUsecase_Factory(Provider<SecurityRepository> securityRepositoryProvider) {  
    // Checked only with assertions enabled, so a null provider otherwise goes undetected until
    // get().
    assert securityRepositoryProvider != null;
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public RemoveAccountUsecase get() {  
    // The provider is called each time, and a separate usecase is returned per call.
    return new RemoveAccountUsecase(securityRepositoryProvider.get());
  }

  public static Factory<RemoveAccountUsecase> create(Provider<SecurityRepository> securityRepositoryProvider) {
    return new RemoveAccountUsecase_Factory(securityRepositoryProvider);
  }
}

;
