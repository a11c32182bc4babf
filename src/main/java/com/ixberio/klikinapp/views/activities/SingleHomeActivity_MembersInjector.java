/*
 * Gives a SingleHomeActivity its SingleHomePresenter after the BaseActivity injector has filled
 * the inherited fields.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.SingleHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the BaseActivity injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class SingleHomeActivity_MembersInjector implements MembersInjector<SingleHomeActivity> {
  /**
   * Kept for the life of the injector and used on every injectMembers call.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SingleHomePresenter> mPresenterProvider;

  public SingleHomeActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<SingleHomePresenter> mPresenterProvider) {
    // Null arguments are caught here only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SingleHomeActivity instance) {
    // Throws with a message instead of failing later inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Each call builds a separate injector around the same two arguments.
   */
  public static MembersInjector<SingleHomeActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SingleHomePresenter> mPresenterProvider) {
    return new SingleHomeActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
