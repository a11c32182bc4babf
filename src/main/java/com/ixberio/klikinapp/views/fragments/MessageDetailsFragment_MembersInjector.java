/*
 * Wires a MessageDetailsPresenter into a MessageDetailsFragment. The two final fields are set once
 * by the constructor or create and read on every injection, and no other state is kept.
 */
package com.ixberio.klikinapp.views.fragments;

import com.ixberio.klikinapp.mvp.presenters.MessageDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the supertype injector first, then sets the presenter field from its provider.
 * Each injectMembers call asks the provider again.
 */
public final class MessageDetailsFragment_MembersInjector implements MembersInjector<MessageDetailsFragment> {
  private final MembersInjector<? super MessageDetailsFragment> supertypeInjector;
  private final Provider<MessageDetailsPresenter> mPresenterProvider;

  /**
   * The asserts only run with assertions enabled. When they are off, a null argument is kept and
   * fails later as a NullPointerException inside injectMembers.
   */
  public MessageDetailsFragment_MembersInjector(MembersInjector<? super MessageDetailsFragment> supertypeInjector, Provider<MessageDetailsPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MessageDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned directly rather than through a setter, so mPresenter must stay non-private and
    // reachable from this package. A second call replaces it with whatever get() returns then.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MessageDetailsFragment> create(MembersInjector<? super MessageDetailsFragment> supertypeInjector, Provider<MessageDetailsPresenter> mPresenterProvider) {
    return new MessageDetailsFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
