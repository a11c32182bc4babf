/*
 * Dagger factory for MessageDetailsPresenter: get() takes a ReadMessageUsecase from its provider,
 * constructs the presenter with it and applies the members injector before returning the instance.
 * The static create method builds the factory from the same two dependencies.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.notifications.ReadMessageUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageDetailsPresenter_Factory implements Factory<MessageDetailsPresenter> {
  private final MembersInjector<MessageDetailsPresenter> membersInjector;

  private final Provider<ReadMessageUsecase> readMessageUsecaseProvider;

  public MessageDetailsPresenter_Factory(
      MembersInjector<MessageDetailsPresenter> membersInjector,
      Provider<ReadMessageUsecase> readMessageUsecaseProvider) {
    // These null checks run only when assertions are enabled; otherwise a null provider fails
    // later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert readMessageUsecaseProvider != null;
    this.readMessageUsecaseProvider = readMessageUsecaseProvider;
  }

  @Override
  public MessageDetailsPresenter get() {
    MessageDetailsPresenter instance =
        new MessageDetailsPresenter(readMessageUsecaseProvider.get());
    // Injection runs on the already constructed instance, after the constructor has set the use
    // case.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MessageDetailsPresenter> create(
      MembersInjector<MessageDetailsPresenter> membersInjector,
      Provider<ReadMessageUsecase> readMessageUsecaseProvider) {
    return new MessageDetailsPresenter_Factory(membersInjector, readMessageUsecaseProvider);
  }
}
