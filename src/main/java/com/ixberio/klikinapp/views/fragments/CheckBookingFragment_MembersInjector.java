/*
 * Fills the injectable fields of a CheckBookingFragment that already exists: the fields of its
 * supertypes first, then the presenter field. That field is assigned directly, which needs it to
 * be visible within this package.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.CheckBookingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class CheckBookingFragment_MembersInjector implements MembersInjector<CheckBookingFragment> {
  private final MembersInjector<? super CheckBookingFragment> supertypeInjector;
  private final Provider<CheckBookingPresenter> mPresenterProvider;

  public CheckBookingFragment_MembersInjector(MembersInjector<? super CheckBookingFragment> supertypeInjector, Provider<CheckBookingPresenter> mPresenterProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument is stored and
    // first surfaces as a NullPointerException during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CheckBookingFragment instance) {
    // A null target fails before either injector or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CheckBookingFragment> create(MembersInjector<? super CheckBookingFragment> supertypeInjector, Provider<CheckBookingPresenter> mPresenterProvider) {
    return new CheckBookingFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
