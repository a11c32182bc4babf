/*
 * Fills the dependencies of an existing GenericScannerFragment: first those its supertype injector
 * knows about, then the presenter field, which is assigned directly from the provider.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.GenericScannerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class GenericScannerFragment_MembersInjector implements MembersInjector<GenericScannerFragment> {
  private final MembersInjector<? super GenericScannerFragment> supertypeInjector;
  private final Provider<GenericScannerPresenter> mPresenterProvider;

  public GenericScannerFragment_MembersInjector(MembersInjector<? super GenericScannerFragment> supertypeInjector, Provider<GenericScannerPresenter> mPresenterProvider) {
    // Null arguments are only caught when assertions are enabled; otherwise injectMembers is where
    // a null shows up.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(GenericScannerFragment instance) {
    // A null target is rejected before any injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider's scope decides whether successive fragments share one presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<GenericScannerFragment> create(MembersInjector<? super GenericScannerFragment> supertypeInjector, Provider<GenericScannerPresenter> mPresenterProvider) {
    return new GenericScannerFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
