/*
 * Injects a RegistrationConfirmationActivity: the BaseActivity members injector fills the
 * inherited members first, then mPresenter takes the provider's get() result, asked anew on every
 * injectMembers. create and the constructor build the same injector.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.RegistrationConfirmationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationConfirmationActivity_MembersInjector implements MembersInjector<RegistrationConfirmationActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<RegistrationConfirmationPresenter> mPresenterProvider;

  public RegistrationConfirmationActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<RegistrationConfirmationPresenter> mPresenterProvider) {
    // Enforced only when assertions are enabled; otherwise a null is stored and fails inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(RegistrationConfirmationActivity instance) {
    // A null target stops here, before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<RegistrationConfirmationActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<RegistrationConfirmationPresenter> mPresenterProvider) {
    return new RegistrationConfirmationActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
