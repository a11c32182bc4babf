/*
 * Sets the presenter of a MyBookingsListFragment after its supertype members are injected. The
 * injector keeps only the two references passed at construction and can be applied to any number
 * of fragments.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.MyBookingsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class MyBookingsListFragment_MembersInjector implements MembersInjector<MyBookingsListFragment> {
  private final MembersInjector<? super MyBookingsListFragment> supertypeInjector;
  private final Provider<MyBookingsListPresenter> mPresenterProvider;

  public MyBookingsListFragment_MembersInjector(MembersInjector<? super MyBookingsListFragment> supertypeInjector, Provider<MyBookingsListPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyBookingsListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The wildcard allows an injector for MyBookingsListFragment or any supertype, so inherited
    // fields are handled here before this class assigns its own.
    supertypeInjector.injectMembers(instance);
    // Requires mPresenter to be visible from this package. If get() throws, the field is not
    // changed.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyBookingsListFragment> create(MembersInjector<? super MyBookingsListFragment> supertypeInjector, Provider<MyBookingsListPresenter> mPresenterProvider) {
    return new MyBookingsListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
