package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.HowToGetKliksPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the BaseActivity injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class HowToGetKliksActivity_MembersInjector implements MembersInjector<HowToGetKliksActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<HowToGetKliksPresenter> mPresenterProvider;

  public HowToGetKliksActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<HowToGetKliksPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(HowToGetKliksActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<HowToGetKliksActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<HowToGetKliksPresenter> mPresenterProvider) {
    return new HowToGetKliksActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
