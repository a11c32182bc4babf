/*
 * Injects a ServiceConfirmationActivity: the BaseActivity part first through the supertype
 * injector, then the presenter field, fetched from its provider on every call.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.ServiceConfirmationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceConfirmationActivity_MembersInjector implements MembersInjector<ServiceConfirmationActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ServiceConfirmationPresenter> mPresenterProvider;

  public ServiceConfirmationActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ServiceConfirmationPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ServiceConfirmationActivity instance) {
    // A null instance is rejected before either injector runs, so nothing is half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // mPresenter has no access modifier in the activity, and this injector shares its package, so
    // it can assign the field directly.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Returns a new injector on each call; nothing is cached.
   */
  public static MembersInjector<ServiceConfirmationActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ServiceConfirmationPresenter> mPresenterProvider) {
    return new ServiceConfirmationActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
