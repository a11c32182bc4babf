/*
 * Injects a MyAccountPresenter into a MyAccountFragment through two stored collaborators: a
 * supertype injector for inherited members and a provider for the presenter. Both are captured
 * once and used on every call.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.MyAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class MyAccountFragment_MembersInjector implements MembersInjector<MyAccountFragment> {
  private final MembersInjector<? super MyAccountFragment> supertypeInjector;
  private final Provider<MyAccountPresenter> mPresenterProvider;

  /**
   * Without assertions enabled these checks do nothing, so a null provider is only discovered when
   * injectMembers calls get().
   */
  public MyAccountFragment_MembersInjector(MembersInjector<? super MyAccountFragment> supertypeInjector, Provider<MyAccountPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyAccountFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory returning the same object the constructor would, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<MyAccountFragment> create(MembersInjector<? super MyAccountFragment> supertypeInjector, Provider<MyAccountPresenter> mPresenterProvider) {
    return new MyAccountFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
