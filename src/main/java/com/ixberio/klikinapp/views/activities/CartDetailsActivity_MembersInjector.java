/*
 * Dagger wiring for CartDetailsActivity: the BaseActivity injector fills the inherited fields
 * first, then a presenter is fetched and assigned, so an instance leaves injectMembers with both
 * set.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.CartDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the BaseActivity injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class CartDetailsActivity_MembersInjector implements MembersInjector<CartDetailsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CartDetailsPresenter> mPresenterProvider;

  public CartDetailsActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<CartDetailsPresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise null arguments surface later,
    // during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CartDetailsActivity instance) {
    // Rejects a null target with a clear message before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A direct field write, which is why mPresenter must not be private in the activity.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that only forwards to the constructor.
   */
  public static MembersInjector<CartDetailsActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<CartDetailsPresenter> mPresenterProvider) {
    return new CartDetailsActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
