/*
 * Builds SplashPresenter instances for Dagger. It keeps one Provider per constructor dependency
 * plus a MembersInjector. Each get() call asks every provider for a value, constructs a new
 * presenter and then applies member injection to it. create is a static shortcut to the
 * constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.security.RefreshTokenUsecase;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;
  private final Provider<CredentialsPreference> credentialsPreferenceProvider;
  private final Provider<RefreshTokenUsecase> refreshTokenUsecaseProvider;
  private final Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<CredentialsPreference> credentialsPreferenceProvider,
      Provider<RefreshTokenUsecase> refreshTokenUsecaseProvider,
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled; otherwise
    // a null argument is stored and fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert credentialsPreferenceProvider != null;
    this.credentialsPreferenceProvider = credentialsPreferenceProvider;
    assert refreshTokenUsecaseProvider != null;
    this.refreshTokenUsecaseProvider = refreshTokenUsecaseProvider;
    assert getCommercesByFranchiseUsecaseProvider != null;
    this.getCommercesByFranchiseUsecaseProvider = getCommercesByFranchiseUsecaseProvider;
  }

  @Override
  public SplashPresenter get() {
    // Provider values go in the order of SplashPresenter's constructor: preferences, refresh use
    // case, commerces use case. A new presenter is built on every call and nothing is cached here.
    SplashPresenter instance = new SplashPresenter(
        credentialsPreferenceProvider.get(), refreshTokenUsecaseProvider.get(), getCommercesByFranchiseUsecaseProvider.get());
    // Member injection runs after construction, so injected members are not yet set while the
    // constructor body runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<CredentialsPreference> credentialsPreferenceProvider,
      Provider<RefreshTokenUsecase> refreshTokenUsecaseProvider,
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider) {
    return new SplashPresenter_Factory(membersInjector, credentialsPreferenceProvider, refreshTokenUsecaseProvider, getCommercesByFranchiseUsecaseProvider);
  }
}
