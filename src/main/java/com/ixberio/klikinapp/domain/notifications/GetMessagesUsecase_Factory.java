package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get creates a separate GetMessagesUsecase on each call from whatever repository the provider
 * returns. Only the provider is retained between calls.
 */
public final class GetMessagesUsecase_Factory implements Factory<GetMessagesUsecase> {
  private final Provider<NotificationsRepository> repositoryProvider;

  public GetMessagesUsecase_Factory(Provider<NotificationsRepository> repositoryProvider) {
    // Takes effect only with assertions enabled; otherwise a null provider throws when get runs.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMessagesUsecase get() {
    return new GetMessagesUsecase(repositoryProvider.get());
  }

  public static Factory<GetMessagesUsecase> create(Provider<NotificationsRepository> repositoryProvider) {
    return new GetMessagesUsecase_Factory(repositoryProvider);
  }
}
