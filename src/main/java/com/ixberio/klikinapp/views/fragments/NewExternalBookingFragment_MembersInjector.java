/*
 * Injects a NewExternalBookingPresenter into a NewExternalBookingFragment. Both the supertype
 * injector and the presenter provider are fixed when the object is built and are consulted on
 * every call.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.NewExternalBookingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class NewExternalBookingFragment_MembersInjector implements MembersInjector<NewExternalBookingFragment> {
  private final MembersInjector<? super NewExternalBookingFragment> supertypeInjector;
  private final Provider<NewExternalBookingPresenter> mPresenterProvider;

  public NewExternalBookingFragment_MembersInjector(MembersInjector<? super NewExternalBookingFragment> supertypeInjector, Provider<NewExternalBookingPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewExternalBookingFragment instance) {
    // Rejects a null fragment with NullPointerException regardless of assertion settings, before
    // the supertype injector or provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Needs mPresenter to be accessible from this package. Repeated calls replace its value with
    // whatever the provider returns at that time.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static entry point that simply wraps the constructor.
   */
  public static MembersInjector<NewExternalBookingFragment> create(MembersInjector<? super NewExternalBookingFragment> supertypeInjector, Provider<NewExternalBookingPresenter> mPresenterProvider) {
    return new NewExternalBookingFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
