/*
 * Dagger factory for ServicesPresenter: get creates a new presenter from the services use case the
 * provider returns, then injects its members. Constructor asserts check the arguments only when
 * assertions are enabled.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.bookings.GetServicesUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServicesPresenter_Factory implements Factory<ServicesPresenter> {
  private final MembersInjector<ServicesPresenter> membersInjector;

  private final Provider<GetServicesUsecase> getServicesUsecaseProvider;

  public ServicesPresenter_Factory(
      MembersInjector<ServicesPresenter> membersInjector,
      Provider<GetServicesUsecase> getServicesUsecaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getServicesUsecaseProvider != null;
    this.getServicesUsecaseProvider = getServicesUsecaseProvider;
  }

  @Override
  public ServicesPresenter get() {
    // Constructor injection happens first and members injection second, so injected fields are not
    // available inside the constructor.
    ServicesPresenter instance = new ServicesPresenter(getServicesUsecaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point the dependency graph uses to obtain this factory from its two providers.
   */
  public static Factory<ServicesPresenter> create(
      MembersInjector<ServicesPresenter> membersInjector,
      Provider<GetServicesUsecase> getServicesUsecaseProvider) {
    return new ServicesPresenter_Factory(membersInjector, getServicesUsecaseProvider);
  }
}
