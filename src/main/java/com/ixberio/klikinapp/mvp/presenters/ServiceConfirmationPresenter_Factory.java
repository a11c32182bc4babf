/*
 * Dagger factory for ServiceConfirmationPresenter. get() fetches a CreateBookingUsecase from its
 * provider, passes it to the constructor, then runs the members injector on the new presenter
 * before returning it.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceConfirmationPresenter_Factory implements Factory<ServiceConfirmationPresenter> {
  private final MembersInjector<ServiceConfirmationPresenter> membersInjector;
  private final Provider<CreateBookingUsecase> createBookingUsecaseProvider;

  public ServiceConfirmationPresenter_Factory(
      MembersInjector<ServiceConfirmationPresenter> membersInjector,
      Provider<CreateBookingUsecase> createBookingUsecaseProvider) {
    // Active only with assertions enabled; a null argument otherwise fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert createBookingUsecaseProvider != null;
    this.createBookingUsecaseProvider = createBookingUsecaseProvider;
  }

  @Override
  public ServiceConfirmationPresenter get() {
    // A new presenter is built on every get() call; this factory does no caching.
    ServiceConfirmationPresenter instance =
        new ServiceConfirmationPresenter(createBookingUsecaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Used by the generated component to wire the injector and provider; no presenter is created
   * until get().
   */
  public static Factory<ServiceConfirmationPresenter> create(
      MembersInjector<ServiceConfirmationPresenter> membersInjector,
      Provider<CreateBookingUsecase> createBookingUsecaseProvider) {
    return new ServiceConfirmationPresenter_Factory(membersInjector, createBookingUsecaseProvider);
  }
}
