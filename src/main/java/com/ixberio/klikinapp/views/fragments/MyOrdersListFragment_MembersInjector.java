/*
 * Completes injection of a MyOrdersListFragment by running the inherited-member injector and then
 * storing a MyOrdersListPresenter taken from the provider into mPresenter.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.MyOrdersListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class MyOrdersListFragment_MembersInjector implements MembersInjector<MyOrdersListFragment> {
  /**
   * Injector for MyOrdersListFragment or one of its supertypes. It always runs before the
   * presenter is assigned.
   */
  private final MembersInjector<? super MyOrdersListFragment> supertypeInjector;
  private final Provider<MyOrdersListPresenter> mPresenterProvider;

  /**
   * Public so it can be built directly, and create does the same thing. The null checks depend on
   * assertions being enabled.
   */
  public MyOrdersListFragment_MembersInjector(MembersInjector<? super MyOrdersListFragment> supertypeInjector, Provider<MyOrdersListPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyOrdersListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calling injectMembers again overwrites the field with the value get() returns on that call.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyOrdersListFragment> create(MembersInjector<? super MyOrdersListFragment> supertypeInjector, Provider<MyOrdersListPresenter> mPresenterProvider) {
    return new MyOrdersListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
