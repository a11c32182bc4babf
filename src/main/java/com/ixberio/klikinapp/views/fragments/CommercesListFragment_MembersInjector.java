/*
 * Wires a CommercesListFragment after creation: inherited fields through the supertype injector,
 * then mPresenter straight from its provider. That write works only because the field is visible
 * in this package.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.CommercesListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class CommercesListFragment_MembersInjector implements MembersInjector<CommercesListFragment> {
  private final MembersInjector<? super CommercesListFragment> supertypeInjector;
  private final Provider<CommercesListPresenter> mPresenterProvider;

  public CommercesListFragment_MembersInjector(MembersInjector<? super CommercesListFragment> supertypeInjector, Provider<CommercesListPresenter> mPresenterProvider) {
    // With assertions disabled these checks vanish, and a null supertype injector or provider is
    // stored as is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CommercesListFragment instance) {
    // Null targets throw with a fixed message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider's scope decides whether this presenter is shared with other fragments.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CommercesListFragment> create(MembersInjector<? super CommercesListFragment> supertypeInjector, Provider<CommercesListPresenter> mPresenterProvider) {
    return new CommercesListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
