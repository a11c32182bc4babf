/*
 * Creates a new ReminderPresenter on each get() by taking a RememberPasswordUsecase from its
 * provider, constructing the presenter and then running the members injector on it before
 * returning it.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.security.RememberPasswordUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReminderPresenter_Factory implements Factory<ReminderPresenter> {
  private final MembersInjector<ReminderPresenter> membersInjector;
  private final Provider<RememberPasswordUsecase> rememberPasswordUsecaseProvider;

  public ReminderPresenter_Factory(
      MembersInjector<ReminderPresenter> membersInjector,
      Provider<RememberPasswordUsecase> rememberPasswordUsecaseProvider) {
    // Only checked when assertions are enabled; a null provider otherwise fails later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert rememberPasswordUsecaseProvider != null;
    this.rememberPasswordUsecaseProvider = rememberPasswordUsecaseProvider;
  }

  @Override
  public ReminderPresenter get() {
    ReminderPresenter instance = new ReminderPresenter(rememberPasswordUsecaseProvider.get());
    // Runs after construction, so the constructor cannot see member-injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ReminderPresenter> create(
      MembersInjector<ReminderPresenter> membersInjector,
      Provider<RememberPasswordUsecase> rememberPasswordUsecaseProvider) {
    return new ReminderPresenter_Factory(membersInjector, rememberPasswordUsecaseProvider);
  }
}
