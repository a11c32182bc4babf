/*
 * Builds a new LoginPresenter on each get() call. Every dependency is taken from its Provider at
 * that moment and passed to the constructor, and then the members injector fills any injected
 * fields or methods on the instance before it is returned. The static create method only wraps the
 * constructor so that callers can hold the result as a Factory.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetFranchisePublicInfoUsecase;
import com.ixberio.klikinapp.domain.security.GetLopdInfoUsecase;
import com.ixberio.klikinapp.domain.security.LoginUsecase;
import com.ixberio.klikinapp.domain.security.RegistrationUsecase;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;
  private final Provider<LoginUsecase> loginUsecaseProvider;
  private final Provider<RegistrationUsecase> registrationUsecaseProvider;
  private final Provider<GetFranchisePublicInfoUsecase> getFranchisePublicInfoUsecaseProvider;
  private final Provider<GetLopdInfoUsecase> getLopdInfoUsecaseProvider;
  private final Provider<CredentialsPreference> credentialsPreferenceProvider;

  public LoginPresenter_Factory(MembersInjector<LoginPresenter> membersInjector, Provider<LoginUsecase> loginUsecaseProvider, Provider<RegistrationUsecase> registrationUsecaseProvider, Provider<GetFranchisePublicInfoUsecase> getFranchisePublicInfoUsecaseProvider, Provider<GetLopdInfoUsecase> getLopdInfoUsecaseProvider, Provider<CredentialsPreference> credentialsPreferenceProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // stored and fails only when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert loginUsecaseProvider != null;
    this.loginUsecaseProvider = loginUsecaseProvider;
    assert registrationUsecaseProvider != null;
    this.registrationUsecaseProvider = registrationUsecaseProvider;
    assert getFranchisePublicInfoUsecaseProvider != null;
    this.getFranchisePublicInfoUsecaseProvider = getFranchisePublicInfoUsecaseProvider;
    assert getLopdInfoUsecaseProvider != null;
    this.getLopdInfoUsecaseProvider = getLopdInfoUsecaseProvider;
    assert credentialsPreferenceProvider != null;
    this.credentialsPreferenceProvider = credentialsPreferenceProvider;
  }

  @Override
  public LoginPresenter get() {
    // Provider results are passed in constructor parameter order; since all five types differ, a
    // wrong order would not compile.
    LoginPresenter instance =
        new LoginPresenter(loginUsecaseProvider.get(), registrationUsecaseProvider.get(), getFranchisePublicInfoUsecaseProvider.get(), getLopdInfoUsecaseProvider.get(), credentialsPreferenceProvider.get());
    // Member injection runs after the constructor, so any value it sets is not yet available
    // inside the LoginPresenter constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector, Provider<LoginUsecase> loginUsecaseProvider, Provider<RegistrationUsecase> registrationUsecaseProvider, Provider<GetFranchisePublicInfoUsecase> getFranchisePublicInfoUsecaseProvider, Provider<GetLopdInfoUsecase> getLopdInfoUsecaseProvider, Provider<CredentialsPreference> credentialsPreferenceProvider) {
    return new LoginPresenter_Factory(membersInjector, loginUsecaseProvider, registrationUsecaseProvider, getFranchisePublicInfoUsecaseProvider, getLopdInfoUsecaseProvider, credentialsPreferenceProvider);
  }
}
