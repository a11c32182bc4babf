/*
 * Builds SimpleCommerceDetailsPresenter instances for dependency injection: each get call asks
 * both providers for a use case, constructs a new presenter with them, then lets the members
 * injector fill its injected fields before returning it.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleCommerceDetailsPresenter_Factory implements Factory<SimpleCommerceDetailsPresenter> {
  private final MembersInjector<SimpleCommerceDetailsPresenter> membersInjector;
  private final Provider<GetCommerceUsecase> getCommerceUsecaseProvider;
  private final Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider;

  public SimpleCommerceDetailsPresenter_Factory(
      MembersInjector<SimpleCommerceDetailsPresenter> membersInjector,
      Provider<GetCommerceUsecase> getCommerceUsecaseProvider,
      Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider) {
    // These null checks run only when assertions are enabled; otherwise a null is stored and fails
    // later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getCommerceUsecaseProvider != null;
    this.getCommerceUsecaseProvider = getCommerceUsecaseProvider;
    assert getOrderConfigUsecaseProvider != null;
    this.getOrderConfigUsecaseProvider = getOrderConfigUsecaseProvider;
  }

  @Override
  public SimpleCommerceDetailsPresenter get() {  
    // No caching: every call builds a new presenter and queries both providers again.
    SimpleCommerceDetailsPresenter instance = new SimpleCommerceDetailsPresenter(getCommerceUsecaseProvider.get(), getOrderConfigUsecaseProvider.get());
    // Field injection runs after the constructor, so constructor code cannot rely on injected
    // members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<SimpleCommerceDetailsPresenter> create(
      MembersInjector<SimpleCommerceDetailsPresenter> membersInjector,
      Provider<GetCommerceUsecase> getCommerceUsecaseProvider,
      Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider) {  
    return new SimpleCommerceDetailsPresenter_Factory(membersInjector, getCommerceUsecaseProvider, getOrderConfigUsecaseProvider);
  }
}
