/*
 * Hands a MyCouponsFragment its MyCouponsPresenter, delegating inherited members to a supertype
 * injector before writing the presenter field. State is limited to those two final references.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.MyCouponsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class MyCouponsFragment_MembersInjector implements MembersInjector<MyCouponsFragment> {
  private final MembersInjector<? super MyCouponsFragment> supertypeInjector;
  private final Provider<MyCouponsPresenter> mPresenterProvider;

  /**
   * Each assert guards an argument only when assertions are on. With them off, a null is stored
   * and the failure moves to the first injectMembers call.
   */
  public MyCouponsFragment_MembersInjector(MembersInjector<? super MyCouponsFragment> supertypeInjector, Provider<MyCouponsPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyCouponsFragment instance) {
    // This is an explicit check, so a null fragment fails with this message even when assertions
    // are disabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyCouponsFragment> create(MembersInjector<? super MyCouponsFragment> supertypeInjector, Provider<MyCouponsPresenter> mPresenterProvider) {
    return new MyCouponsFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
