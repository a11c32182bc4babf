/*
 * Gives a RewardDetailsFragment its RewardDetailsPresenter after inherited members are injected.
 * The supertype injector and presenter provider are captured once and shared by every
 * injectMembers call.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.RewardDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class RewardDetailsFragment_MembersInjector implements MembersInjector<RewardDetailsFragment> {
  private final MembersInjector<? super RewardDetailsFragment> supertypeInjector;
  private final Provider<RewardDetailsPresenter> mPresenterProvider;

  /**
   * These asserts run only with assertions enabled, so null checks on the arguments are not
   * guaranteed at construction.
   */
  public RewardDetailsFragment_MembersInjector(MembersInjector<? super RewardDetailsFragment> supertypeInjector, Provider<RewardDetailsPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(RewardDetailsFragment instance) {
    // A null fragment is refused with NullPointerException before any collaborator is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Requires a package-visible mPresenter field. Re-injection overwrites it, and a throwing
    // get() leaves it unchanged.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<RewardDetailsFragment> create(MembersInjector<? super RewardDetailsFragment> supertypeInjector, Provider<RewardDetailsPresenter> mPresenterProvider) {
    return new RewardDetailsFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
