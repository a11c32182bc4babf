package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get call builds a new GetSurveyUsecase with the repository the provider hands back at that
 * moment. No instance is kept.
 */
public final class GetSurveyUsecase_Factory implements Factory<GetSurveyUsecase> {
  private final Provider<NotificationsRepository> repositoryProvider;

  public GetSurveyUsecase_Factory(Provider<NotificationsRepository> repositoryProvider) {
    // Only checked with assertions enabled; a null provider otherwise throws later, in get.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSurveyUsecase get() {
    return new GetSurveyUsecase(repositoryProvider.get());
  }

  public static Factory<GetSurveyUsecase> create(Provider<NotificationsRepository> repositoryProvider) {
    return new GetSurveyUsecase_Factory(repositoryProvider);
  }
}
