/*
 * Attaches a PromotionDetailsPresenter to a PromotionDetailsFragment. It uses a supertype injector
 * for inherited fields and a provider for the presenter, both stored at construction and read on
 * each injection.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.PromotionDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class PromotionDetailsFragment_MembersInjector implements MembersInjector<PromotionDetailsFragment> {
  /**
   * Accepts an injector for PromotionDetailsFragment or any supertype, so an injector declared for
   * a superclass can be passed in.
   */
  private final MembersInjector<? super PromotionDetailsFragment> supertypeInjector;
  private final Provider<PromotionDetailsPresenter> mPresenterProvider;

  public PromotionDetailsFragment_MembersInjector(MembersInjector<? super PromotionDetailsFragment> supertypeInjector, Provider<PromotionDetailsPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PromotionDetailsFragment instance) {
    if (instance == null) {
      // Fails fast with a fixed message, before either collaborator is used.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // If get() throws, the field stays as it was.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PromotionDetailsFragment> create(MembersInjector<? super PromotionDetailsFragment> supertypeInjector, Provider<PromotionDetailsPresenter> mPresenterProvider) {
    return new PromotionDetailsFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
