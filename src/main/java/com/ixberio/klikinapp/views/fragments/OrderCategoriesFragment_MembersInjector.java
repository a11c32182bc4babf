/*
 * Fills an OrderCategoriesFragment with an OrderCategoriesPresenter. injectMembers passes the
 * fragment to the supertype injector, then reads the provider once and stores the result in
 * mPresenter.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.OrderCategoriesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class OrderCategoriesFragment_MembersInjector implements MembersInjector<OrderCategoriesFragment> {
  /**
   * Typed with a lower-bounded wildcard, so an injector declared for any superclass of
   * OrderCategoriesFragment can be supplied.
   */
  private final MembersInjector<? super OrderCategoriesFragment> supertypeInjector;
  private final Provider<OrderCategoriesPresenter> mPresenterProvider;

  /**
   * Null arguments are only caught here when assertions are enabled. Otherwise they fail at the
   * first injectMembers call.
   */
  public OrderCategoriesFragment_MembersInjector(MembersInjector<? super OrderCategoriesFragment> supertypeInjector, Provider<OrderCategoriesPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(OrderCategoriesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // If get() throws, mPresenter keeps its earlier value.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<OrderCategoriesFragment> create(MembersInjector<? super OrderCategoriesFragment> supertypeInjector, Provider<OrderCategoriesPresenter> mPresenterProvider) {
    return new OrderCategoriesFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
