/*
 * Provides a ProductsByCategoryListFragment with its ProductsByCategoryListPresenter. It first
 * runs the supertype injector for inherited members, then writes the presenter field from the
 * stored provider.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.ProductsByCategoryListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class ProductsByCategoryListFragment_MembersInjector implements MembersInjector<ProductsByCategoryListFragment> {
  private final MembersInjector<? super ProductsByCategoryListFragment> supertypeInjector;
  private final Provider<ProductsByCategoryListPresenter> mPresenterProvider;

  /**
   * Arguments are checked only by assert, which does nothing unless assertions are enabled. A null
   * supertype injector would then throw at the first injectMembers call.
   */
  public ProductsByCategoryListFragment_MembersInjector(MembersInjector<? super ProductsByCategoryListFragment> supertypeInjector, Provider<ProductsByCategoryListPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProductsByCategoryListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Direct assignment, so mPresenter must not be private. Another injectMembers call on the same
    // fragment replaces it.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<ProductsByCategoryListFragment> create(MembersInjector<? super ProductsByCategoryListFragment> supertypeInjector, Provider<ProductsByCategoryListPresenter> mPresenterProvider) {
    return new ProductsByCategoryListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
