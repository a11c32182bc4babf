/*
 * Member injection for ProductDetailsActivity: the BaseActivity members injector covers inherited
 * fields and a ProductDetailsPresenter provider covers mPresenter. The instance is built through
 * create or the constructor and keeps both collaborators in final fields.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.ProductDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the BaseActivity injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class ProductDetailsActivity_MembersInjector implements MembersInjector<ProductDetailsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ProductDetailsPresenter> mPresenterProvider;

  public ProductDetailsActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ProductDetailsPresenter> mPresenterProvider) {
    // Guarded only when assertions are enabled; a null passed with them off is not caught until
    // injectMembers dereferences it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProductDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If this superclass step throws, the presenter step never runs and mPresenter keeps its
    // previous value.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProductDetailsActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ProductDetailsPresenter> mPresenterProvider) {
    return new ProductDetailsActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
