/*
 * Holds the two collaborators needed to inject a RegistrationActivity in final fields set once by
 * the constructor that create wraps: the BaseActivity members injector and a RegistrationPresenter
 * provider.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.RegistrationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the BaseActivity injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<RegistrationPresenter> mPresenterProvider;

  public RegistrationActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<RegistrationPresenter> mPresenterProvider) {
    // Active only when assertions are enabled; without them, a null collaborator goes unnoticed
    // until injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigning the field directly means mPresenter must be visible to this package, and the
    // previous value is overwritten.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<RegistrationActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<RegistrationPresenter> mPresenterProvider) {
    return new RegistrationActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
