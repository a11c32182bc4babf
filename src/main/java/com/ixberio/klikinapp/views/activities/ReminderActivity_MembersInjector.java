/*
 * Fills the injectable fields of a ReminderActivity: first the fields BaseActivity declares,
 * through the injector for that supertype, then the activity's own presenter field from a
 * provider.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.ReminderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReminderActivity_MembersInjector implements MembersInjector<ReminderActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ReminderPresenter> mPresenterProvider;

  public ReminderActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ReminderPresenter> mPresenterProvider) {
    // Both arguments must be non-null, but the asserts check this only when the JVM runs with
    // assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ReminderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so BaseActivity's fields are set before the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ReminderActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ReminderPresenter> mPresenterProvider) {
    return new ReminderActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
