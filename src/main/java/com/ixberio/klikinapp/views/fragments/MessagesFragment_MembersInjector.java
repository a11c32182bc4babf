/*
 * Supplies a MessagesFragment with its MessagesPresenter. Callers obtain the injector through
 * create or the constructor, then pass each fragment to injectMembers, which fills inherited
 * members before the presenter.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.MessagesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class MessagesFragment_MembersInjector implements MembersInjector<MessagesFragment> {
  private final MembersInjector<? super MessagesFragment> supertypeInjector;
  private final Provider<MessagesPresenter> mPresenterProvider;

  public MessagesFragment_MembersInjector(MembersInjector<? super MessagesFragment> supertypeInjector, Provider<MessagesPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MessagesFragment instance) {
    // A null fragment is rejected before either the injector or the provider is touched, so
    // nothing is requested from the provider for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If this call throws, the presenter line below never runs and mPresenter keeps its prior
    // value.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MessagesFragment> create(MembersInjector<? super MessagesFragment> supertypeInjector, Provider<MessagesPresenter> mPresenterProvider) {
    return new MessagesFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
