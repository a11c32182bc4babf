/*
 * Injects a SimpleCommerceDetailsPresenter into a SimpleCommerceDetailsFragment by delegating
 * inherited members to the supertype injector, then assigning mPresenter from the provider. The
 * two collaborators are its only state.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.SimpleCommerceDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class SimpleCommerceDetailsFragment_MembersInjector implements MembersInjector<SimpleCommerceDetailsFragment> {
  private final MembersInjector<? super SimpleCommerceDetailsFragment> supertypeInjector;
  private final Provider<SimpleCommerceDetailsPresenter> mPresenterProvider;

  /**
   * The asserts check arguments only when assertions are enabled. Otherwise a null provider stays
   * stored until injectMembers calls get() on it.
   */
  public SimpleCommerceDetailsFragment_MembersInjector(MembersInjector<? super SimpleCommerceDetailsFragment> supertypeInjector, Provider<SimpleCommerceDetailsPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SimpleCommerceDetailsFragment instance) {
    // Explicit null check that runs before any delegation, independent of assertion settings.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // If get() throws, the field keeps its previous value. Calling injectMembers again replaces
    // it.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SimpleCommerceDetailsFragment> create(MembersInjector<? super SimpleCommerceDetailsFragment> supertypeInjector, Provider<SimpleCommerceDetailsPresenter> mPresenterProvider) {
    return new SimpleCommerceDetailsFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
