/*
 * Completes a CommerceMoreInfoFragment's dependencies: the supertype injector handles inherited
 * fields, then the presenter field is filled from the provider held since construction.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.CommerceMoreInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class CommerceMoreInfoFragment_MembersInjector implements MembersInjector<CommerceMoreInfoFragment> {
  private final MembersInjector<? super CommerceMoreInfoFragment> supertypeInjector;
  private final Provider<CommerceMoreInfoPresenter> mPresenterProvider;

  public CommerceMoreInfoFragment_MembersInjector(MembersInjector<? super CommerceMoreInfoFragment> supertypeInjector, Provider<CommerceMoreInfoPresenter> mPresenterProvider) {
    // Both dependencies are fixed at construction; the asserts check them for null only when
    // assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CommerceMoreInfoFragment instance) {
    // Nothing is injected into a null target; it throws at once.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // One provider call per injection; no presenter is cached in this injector.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Equivalent to the constructor, with the same argument rules.
   */
  public static MembersInjector<CommerceMoreInfoFragment> create(MembersInjector<? super CommerceMoreInfoFragment> supertypeInjector, Provider<CommerceMoreInfoPresenter> mPresenterProvider) {
    return new CommerceMoreInfoFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
