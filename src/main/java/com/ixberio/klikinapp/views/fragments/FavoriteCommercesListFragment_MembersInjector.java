/*
 * Supplies a FavoriteCommercesListFragment with its presenter after the supertype injector has
 * filled any inherited fields; the field is written directly, so it has to be visible from this
 * package.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class FavoriteCommercesListFragment_MembersInjector implements MembersInjector<FavoriteCommercesListFragment> {
  private final MembersInjector<? super FavoriteCommercesListFragment> supertypeInjector;
  private final Provider<FavoriteCommercesListPresenter> mPresenterProvider;

  public FavoriteCommercesListFragment_MembersInjector(MembersInjector<? super FavoriteCommercesListFragment> supertypeInjector, Provider<FavoriteCommercesListPresenter> mPresenterProvider) {
    // Argument checks are asserts, so they only run when assertions are enabled at run time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(FavoriteCommercesListFragment instance) {
    // Throws for a null instance with a fixed message rather than failing inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every call; this injector holds no presenter of its own.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<FavoriteCommercesListFragment> create(MembersInjector<? super FavoriteCommercesListFragment> supertypeInjector, Provider<FavoriteCommercesListPresenter> mPresenterProvider) {
    return new FavoriteCommercesListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
