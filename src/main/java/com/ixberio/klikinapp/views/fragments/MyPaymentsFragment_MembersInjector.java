/*
 * Attaches a MyPaymentsPresenter to a MyPaymentsFragment. Construction captures the supertype
 * injector and presenter provider, and injectMembers uses them in that order for each fragment
 * passed in.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.MyPaymentsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class MyPaymentsFragment_MembersInjector implements MembersInjector<MyPaymentsFragment> {
  private final MembersInjector<? super MyPaymentsFragment> supertypeInjector;
  private final Provider<MyPaymentsPresenter> mPresenterProvider;

  public MyPaymentsFragment_MembersInjector(MembersInjector<? super MyPaymentsFragment> supertypeInjector, Provider<MyPaymentsPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyPaymentsFragment instance) {
    if (instance == null) {
      // Thrown before any delegation, so a null never reaches the supertype injector.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Direct field write: renaming mPresenter or making it private breaks this line, and if get()
    // throws the field keeps its old value.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Equivalent to calling the constructor, but returns the interface type.
   */
  public static MembersInjector<MyPaymentsFragment> create(MembersInjector<? super MyPaymentsFragment> supertypeInjector, Provider<MyPaymentsPresenter> mPresenterProvider) {
    return new MyPaymentsFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
