/*
 * Dagger factory for ServiceDetailsPresenter: each get call builds a new presenter from the
 * resources use case supplied by its provider, then runs the members injector on it. The static
 * create method is how the dependency graph obtains this factory.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.bookings.GetResourcesUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceDetailsPresenter_Factory
        implements Factory<ServiceDetailsPresenter> {
  private final MembersInjector<ServiceDetailsPresenter> membersInjector;

  private final Provider<GetResourcesUsecase> getResourcesUsecaseProvider;

  public ServiceDetailsPresenter_Factory(
      MembersInjector<ServiceDetailsPresenter> membersInjector,
      Provider<GetResourcesUsecase> getResourcesUsecaseProvider) {
    // These asserts only run when Java assertions are enabled; otherwise null arguments are stored
    // as they are.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getResourcesUsecaseProvider != null;
    this.getResourcesUsecaseProvider = getResourcesUsecaseProvider;
  }

  @Override
  public ServiceDetailsPresenter get() {
    // The provider is asked for the use case on every get, so each presenter gets whatever
    // instance the provider returns.
    ServiceDetailsPresenter instance = new ServiceDetailsPresenter(
        getResourcesUsecaseProvider.get());
    // Members are injected after construction, so the constructor can't rely on injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ServiceDetailsPresenter> create(
      MembersInjector<ServiceDetailsPresenter> membersInjector,
      Provider<GetResourcesUsecase> getResourcesUsecaseProvider) {
    return new ServiceDetailsPresenter_Factory(membersInjector, getResourcesUsecaseProvider);
  }
}
