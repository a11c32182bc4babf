package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get builds a new UnregisterDeviceUsecase on each call from whatever repository the provider
 * yields at that moment. The provider is the factory's only state.
 */
public final class UnregisterDeviceUsecase_Factory implements Factory<UnregisterDeviceUsecase> {
  private final Provider<NotificationsRepository> repositoryProvider;

  public UnregisterDeviceUsecase_Factory(Provider<NotificationsRepository> repositoryProvider) {
    // Checked only when the JVM has assertions enabled; otherwise a null provider throws inside
    // get.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnregisterDeviceUsecase get() {
    return new UnregisterDeviceUsecase(repositoryProvider.get());
  }

  public static Factory<UnregisterDeviceUsecase> create(Provider<NotificationsRepository> repositoryProvider) {
    return new UnregisterDeviceUsecase_Factory(repositoryProvider);
  }
}
