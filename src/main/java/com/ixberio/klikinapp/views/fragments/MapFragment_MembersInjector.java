/*
 * Fills the mPresenter field of a MapFragment with a MapPresenter from its provider, after first
 * passing the fragment to the supertype injector. Both collaborators are fixed at construction and
 * read on every injectMembers call.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.MapPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final MembersInjector<? super MapFragment> supertypeInjector;
  private final Provider<MapPresenter> mPresenterProvider;

  /**
   * Nulls are caught here only when assertions are enabled. Otherwise a null is stored and shows
   * up as a NullPointerException inside injectMembers.
   */
  public MapFragment_MembersInjector(MembersInjector<? super MapFragment> supertypeInjector, Provider<MapPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MapFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first. If this call throws, mPresenter is left untouched for this call.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MapFragment> create(MembersInjector<? super MapFragment> supertypeInjector, Provider<MapPresenter> mPresenterProvider) {
    return new MapFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
