/*
 * Dagger factory for MessagesPresenter: get() constructs the presenter with a GetMessagesUsecase
 * from its provider and then applies the members injector to the new instance. The static create
 * method wraps the same two dependencies in a new factory.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesPresenter_Factory implements Factory<MessagesPresenter> {
  private final MembersInjector<MessagesPresenter> membersInjector;

  private final Provider<GetMessagesUsecase> getMessagesUsecaseProvider;

  public MessagesPresenter_Factory(
      MembersInjector<MessagesPresenter> membersInjector,
      Provider<GetMessagesUsecase> getMessagesUsecaseProvider) {
    // These asserts reject null dependencies only when assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getMessagesUsecaseProvider != null;
    this.getMessagesUsecaseProvider = getMessagesUsecaseProvider;
  }

  @Override
  public MessagesPresenter get() {
    MessagesPresenter instance = new MessagesPresenter(getMessagesUsecaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MessagesPresenter> create(
      MembersInjector<MessagesPresenter> membersInjector,
      Provider<GetMessagesUsecase> getMessagesUsecaseProvider) {
    return new MessagesPresenter_Factory(membersInjector, getMessagesUsecaseProvider);
  }
}
