/*
 * Fills an EditAccountFragment's dependencies: the supertype injector sets inherited members, then
 * the presenter field is written directly, which requires it to be non-private and reachable from
 * this package.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.EditAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class EditAccountFragment_MembersInjector implements MembersInjector<EditAccountFragment> {
  private final MembersInjector<? super EditAccountFragment> supertypeInjector;
  private final Provider<EditAccountPresenter> mPresenterProvider;

  public EditAccountFragment_MembersInjector(MembersInjector<? super EditAccountFragment> supertypeInjector, Provider<EditAccountPresenter> mPresenterProvider) {
    // The constructor asserts non-null arguments; these checks are skipped unless assertions are
    // enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EditAccountFragment instance) {
    // A null instance is refused with a NullPointerException before any work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The presenter comes from the provider on each call, so its lifetime follows the provider's
    // scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<EditAccountFragment> create(MembersInjector<? super EditAccountFragment> supertypeInjector, Provider<EditAccountPresenter> mPresenterProvider) {
    return new EditAccountFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
