package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get call constructs a new SendSurveyUsecase around the repository the provider returns
 * then. No instance is reused across calls.
 */
public final class SendSurveyUsecase_Factory implements Factory<SendSurveyUsecase> {
  private final Provider<NotificationsRepository> repositoryProvider;

  public SendSurveyUsecase_Factory(Provider<NotificationsRepository> repositoryProvider) {
    // Evaluated only under enabled assertions; a null provider otherwise fails when get is
    // invoked.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendSurveyUsecase get() {
    return new SendSurveyUsecase(repositoryProvider.get());
  }

  public static Factory<SendSurveyUsecase> create(Provider<NotificationsRepository> repositoryProvider) {
    return new SendSurveyUsecase_Factory(repositoryProvider);
  }
}
