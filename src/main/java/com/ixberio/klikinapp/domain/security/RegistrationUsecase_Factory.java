/*
 * A Dagger Factory that supplies RegistrationUsecase objects, giving each new one the
 * SecurityRepository that the stored Provider produces during get().
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.model.repository.SecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationUsecase_Factory implements Factory<RegistrationUsecase> {
  private final Provider<SecurityRepository> securityRepositoryProvider;

  public RegistrationUsecase_Factory(Provider<SecurityRepository> securityRepositoryProvider) {  
    // Enforced only when the JVM runs with assertions enabled; otherwise nothing stops a null
    // provider here.
    assert securityRepositoryProvider != null;
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public RegistrationUsecase get() {  
    // Each invocation makes a distinct usecase; the provider is asked anew every time.
    return new RegistrationUsecase(securityRepositoryProvider.get());
  }

  public static Factory<RegistrationUsecase> create(Provider<SecurityRepository> securityRepositoryProvider) {
    return new RegistrationUsecase_Factory(securityRepositoryProvider);
  }
}

;
