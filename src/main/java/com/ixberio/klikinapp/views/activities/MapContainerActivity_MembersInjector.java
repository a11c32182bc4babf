package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.MapContainerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class MapContainerActivity_MembersInjector implements MembersInjector<MapContainerActivity> {
  private final MembersInjector<? super MapContainerActivity> supertypeInjector;
  private final Provider<MapContainerPresenter> mPresenterProvider;

  public MapContainerActivity_MembersInjector(MembersInjector<? super MapContainerActivity> supertypeInjector, Provider<MapContainerPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MapContainerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MapContainerActivity> create(MembersInjector<? super MapContainerActivity> supertypeInjector, Provider<MapContainerPresenter> mPresenterProvider) {
    return new MapContainerActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
