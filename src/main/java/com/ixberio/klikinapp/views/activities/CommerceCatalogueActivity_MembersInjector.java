/*
 * Dagger wiring for CommerceCatalogueActivity: BaseActivity's injector runs first, and then the
 * presenter is taken from its provider and written into the activity.
 */
package com.ixberio.klikinapp.views.activities;

import com.ixberio.klikinapp.mvp.presenters.CommerceCataloguePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each injectMembers call asks the provider again, so whether activities share a presenter depends
 * on the provider's scope.
 */
public final class CommerceCatalogueActivity_MembersInjector implements MembersInjector<CommerceCatalogueActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CommerceCataloguePresenter> mPresenterProvider;

  public CommerceCatalogueActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<CommerceCataloguePresenter> mPresenterProvider) {
    // Asserts guard the arguments only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CommerceCatalogueActivity instance) {
    // Rejects a null target with a clear message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A direct field write, so the activity's mPresenter must not be private.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CommerceCatalogueActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<CommerceCataloguePresenter> mPresenterProvider) {
    return new CommerceCatalogueActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
