package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get returns a fresh ReadMessageUsecase on each call, passing the repository the provider
 * supplies at that time. The factory reuses nothing.
 */
public final class ReadMessageUsecase_Factory implements Factory<ReadMessageUsecase> {
  private final Provider<NotificationsRepository> repositoryProvider;

  public ReadMessageUsecase_Factory(Provider<NotificationsRepository> repositoryProvider) {
    // Active only when assertions are enabled; without them a null provider throws inside get.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReadMessageUsecase get() {
    return new ReadMessageUsecase(repositoryProvider.get());
  }

  public static Factory<ReadMessageUsecase> create(Provider<NotificationsRepository> repositoryProvider) {
    return new ReadMessageUsecase_Factory(repositoryProvider);
  }
}
