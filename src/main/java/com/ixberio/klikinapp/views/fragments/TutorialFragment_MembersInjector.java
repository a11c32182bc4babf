/*
 * Sets the TutorialPresenter of a TutorialFragment once its inherited members are injected. Both
 * collaborators are fixed at construction and used on every call.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.TutorialPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class TutorialFragment_MembersInjector implements MembersInjector<TutorialFragment> {
  private final MembersInjector<? super TutorialFragment> supertypeInjector;
  private final Provider<TutorialPresenter> mPresenterProvider;

  /**
   * Null checks here depend on assertions being enabled. With them off, failures move to
   * injectMembers.
   */
  public TutorialFragment_MembersInjector(MembersInjector<? super TutorialFragment> supertypeInjector, Provider<TutorialPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TutorialFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Must come before the presenter assignment. An exception here leaves mPresenter unchanged for
    // this call.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Equivalent to the constructor, returned as the interface type.
   */
  public static MembersInjector<TutorialFragment> create(MembersInjector<? super TutorialFragment> supertypeInjector, Provider<TutorialPresenter> mPresenterProvider) {
    return new TutorialFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
