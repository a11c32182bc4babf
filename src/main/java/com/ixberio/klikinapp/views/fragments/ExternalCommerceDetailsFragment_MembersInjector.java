/*
 * Completes an ExternalCommerceDetailsFragment after it is constructed. Inherited fields come from
 * the supertype injector, then the fragment's own presenter field is assigned from the provider,
 * so the fragment must not read mPresenter before injection.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.ExternalCommerceDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class ExternalCommerceDetailsFragment_MembersInjector implements MembersInjector<ExternalCommerceDetailsFragment> {
  private final MembersInjector<? super ExternalCommerceDetailsFragment> supertypeInjector;
  private final Provider<ExternalCommerceDetailsPresenter> mPresenterProvider;

  public ExternalCommerceDetailsFragment_MembersInjector(MembersInjector<? super ExternalCommerceDetailsFragment> supertypeInjector, Provider<ExternalCommerceDetailsPresenter> mPresenterProvider) {
    // The asserts take effect only with assertions enabled; a null argument otherwise slips
    // through until injectMembers dereferences it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ExternalCommerceDetailsFragment instance) {
    // Refuses a null target before doing anything else.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Reinjection replaces the presenter with whatever the provider returns next.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Same result as the constructor.
   */
  public static MembersInjector<ExternalCommerceDetailsFragment> create(MembersInjector<? super ExternalCommerceDetailsFragment> supertypeInjector, Provider<ExternalCommerceDetailsPresenter> mPresenterProvider) {
    return new ExternalCommerceDetailsFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
