/*
 * Sets the presenter of an existing CommerceDetailsFragment after letting the supertype injector
 * fill the inherited fields; the direct field write requires mPresenter to be at least
 * package-visible.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.CommerceDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class CommerceDetailsFragment_MembersInjector implements MembersInjector<CommerceDetailsFragment> {
  private final MembersInjector<? super CommerceDetailsFragment> supertypeInjector;
  private final Provider<CommerceDetailsPresenter> mPresenterProvider;

  public CommerceDetailsFragment_MembersInjector(MembersInjector<? super CommerceDetailsFragment> supertypeInjector, Provider<CommerceDetailsPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CommerceDetailsFragment instance) {
    // Rejects a null target up front with a fixed message, before any dependency is created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call obtains a presenter from the provider, so injecting the same fragment twice
    // replaces the earlier one.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Same as calling the constructor.
   */
  public static MembersInjector<CommerceDetailsFragment> create(MembersInjector<? super CommerceDetailsFragment> supertypeInjector, Provider<CommerceDetailsPresenter> mPresenterProvider) {
    return new CommerceDetailsFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
