/*
 * Wires a RewardsListPresenter into a RewardsListFragment. The constructor or create stores the
 * supertype injector and presenter provider, and injectMembers applies them in that fixed order to
 * each fragment.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.RewardsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class RewardsListFragment_MembersInjector implements MembersInjector<RewardsListFragment> {
  /**
   * Lower-bounded wildcard, so an injector written for a superclass of RewardsListFragment fits
   * here.
   */
  private final MembersInjector<? super RewardsListFragment> supertypeInjector;
  private final Provider<RewardsListPresenter> mPresenterProvider;

  public RewardsListFragment_MembersInjector(MembersInjector<? super RewardsListFragment> supertypeInjector, Provider<RewardsListPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(RewardsListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the presenter is set. If it throws, mPresenter is left unchanged.
    supertypeInjector.injectMembers(instance);
    // Writes the field directly, so it must be reachable from this package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<RewardsListFragment> create(MembersInjector<? super RewardsListFragment> supertypeInjector, Provider<RewardsListPresenter> mPresenterProvider) {
    return new RewardsListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
