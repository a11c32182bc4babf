/*
 * Injects a CommerceCatalogueFragment instance in two steps, supertype fields and then its
 * presenter, so anything a supertype sets is in place before the presenter field is written.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.CommerceCataloguePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class CommerceCatalogueFragment_MembersInjector implements MembersInjector<CommerceCatalogueFragment> {
  private final MembersInjector<? super CommerceCatalogueFragment> supertypeInjector;
  private final Provider<CommerceCataloguePresenter> mPresenterProvider;

  public CommerceCatalogueFragment_MembersInjector(MembersInjector<? super CommerceCatalogueFragment> supertypeInjector, Provider<CommerceCataloguePresenter> mPresenterProvider) {
    // Assertions only guard the arguments when enabled at run time; a null provider otherwise
    // leads to a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CommerceCatalogueFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Whether this is a new presenter or a shared one depends on how the provider is scoped; this
    // class keeps no instance itself.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CommerceCatalogueFragment> create(MembersInjector<? super CommerceCatalogueFragment> supertypeInjector, Provider<CommerceCataloguePresenter> mPresenterProvider) {
    return new CommerceCatalogueFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
