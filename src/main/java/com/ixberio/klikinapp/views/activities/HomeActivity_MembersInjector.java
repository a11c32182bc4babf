package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<HomePresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<HomeActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<HomePresenter> mPresenterProvider) {
    return new HomeActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
