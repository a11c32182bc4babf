/*
 * Fills the injectable fields of a NewOrderActivity for Dagger. The constructor keeps the
 * BaseActivity injector and a presenter provider, and injectMembers applies both to one activity.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.NewOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the BaseActivity injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class NewOrderActivity_MembersInjector implements MembersInjector<NewOrderActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<NewOrderPresenter> mPresenterProvider;

  public NewOrderActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<NewOrderPresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewOrderActivity instance) {
    // A null activity is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // mPresenter must stay non-private in NewOrderActivity, because this class assigns it directly
    // from the same package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewOrderActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<NewOrderPresenter> mPresenterProvider) {
    return new NewOrderActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
