/*
 * Injects a CouponDetailsFragment instance that already exists, filling supertype fields and then
 * the presenter; the fragment must be injected before it uses mPresenter.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.CouponDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class CouponDetailsFragment_MembersInjector implements MembersInjector<CouponDetailsFragment> {
  private final MembersInjector<? super CouponDetailsFragment> supertypeInjector;
  private final Provider<CouponDetailsPresenter> mPresenterProvider;

  public CouponDetailsFragment_MembersInjector(MembersInjector<? super CouponDetailsFragment> supertypeInjector, Provider<CouponDetailsPresenter> mPresenterProvider) {
    // Null arguments are caught here only when assertions are on; otherwise they fail later,
    // inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CouponDetailsFragment instance) {
    // The null check comes first, so a null target never reaches the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A fresh provider call on each injection.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Equivalent to the constructor.
   */
  public static MembersInjector<CouponDetailsFragment> create(MembersInjector<? super CouponDetailsFragment> supertypeInjector, Provider<CouponDetailsPresenter> mPresenterProvider) {
    return new CouponDetailsFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
