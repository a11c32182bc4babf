/*
 * Supplies a ServiceDetailsActivity with its ServiceDetailsPresenter and reuses the BaseActivity
 * injector for the fields the activity inherits.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.ServiceDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the BaseActivity injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class ServiceDetailsActivity_MembersInjector implements MembersInjector<ServiceDetailsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ServiceDetailsPresenter> mPresenterProvider;

  public ServiceDetailsActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ServiceDetailsPresenter> mPresenterProvider) {
    // The asserts check for null arguments only when assertions are enabled; without them the
    // constructor stores whatever it is given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ServiceDetailsActivity instance) {
    // A null instance throws NullPointerException before the supertype injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider, not this class, decides whether get returns a fresh presenter or a shared one.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ServiceDetailsActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ServiceDetailsPresenter> mPresenterProvider) {
    return new ServiceDetailsActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
