/*
 * Gives each NewBookingFragment passed to injectMembers a NewBookingPresenter, after the supertype
 * injector fills inherited fields. The injector keeps no per-fragment state.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.NewBookingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class NewBookingFragment_MembersInjector implements MembersInjector<NewBookingFragment> {
  private final MembersInjector<? super NewBookingFragment> supertypeInjector;
  private final Provider<NewBookingPresenter> mPresenterProvider;

  /**
   * Assertions guard the two arguments only when enabled. Otherwise a null provider stays stored
   * until get() is first called on it.
   */
  public NewBookingFragment_MembersInjector(MembersInjector<? super NewBookingFragment> supertypeInjector, Provider<NewBookingPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewBookingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs first so that inherited members are set before mPresenter. An exception here skips the
    // presenter assignment.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewBookingFragment> create(MembersInjector<? super NewBookingFragment> supertypeInjector, Provider<NewBookingPresenter> mPresenterProvider) {
    return new NewBookingFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
