/*
 * Gives a ServicesActivity its ServicesPresenter after the BaseActivity injector has handled the
 * inherited fields.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.ServicesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the BaseActivity injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class ServicesActivity_MembersInjector implements MembersInjector<ServicesActivity> {
  /**
   * Both fields are final and set once in the constructor, so one injector can serve many activity
   * instances.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ServicesPresenter> mPresenterProvider;

  public ServicesActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ServicesPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ServicesActivity instance) {
    // Null is refused up front with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This is a direct field assignment, so the activity's presenter is replaced each time
    // injectMembers runs on it.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Returns a new injector each time; callers that want a single instance must keep it.
   */
  public static MembersInjector<ServicesActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ServicesPresenter> mPresenterProvider) {
    return new ServicesActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
