/*
 * Injects a PromotionsListPresenter into a PromotionsListFragment in two ordered steps: inherited
 * members through the supertype injector, then mPresenter through the provider. The injector keeps
 * no state besides those two references.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.PromotionsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class PromotionsListFragment_MembersInjector implements MembersInjector<PromotionsListFragment> {
  private final MembersInjector<? super PromotionsListFragment> supertypeInjector;
  private final Provider<PromotionsListPresenter> mPresenterProvider;

  /**
   * Without enabled assertions, a null argument is stored silently and only throws once
   * injectMembers uses it.
   */
  public PromotionsListFragment_MembersInjector(MembersInjector<? super PromotionsListFragment> supertypeInjector, Provider<PromotionsListPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PromotionsListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // An exception thrown here stops injection before mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Returns the same thing as calling the constructor.
   */
  public static MembersInjector<PromotionsListFragment> create(MembersInjector<? super PromotionsListFragment> supertypeInjector, Provider<PromotionsListPresenter> mPresenterProvider) {
    return new PromotionsListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
