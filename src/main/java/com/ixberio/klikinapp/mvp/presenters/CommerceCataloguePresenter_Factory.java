/*
 * Builds CommerceCataloguePresenter instances for Dagger. Each get() call constructs a new
 * presenter from the menu use case that the provider supplies, then runs the members injector on
 * that instance.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetMenuByCommerceUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommerceCataloguePresenter_Factory implements Factory<CommerceCataloguePresenter> {
  private final MembersInjector<CommerceCataloguePresenter> membersInjector;

  private final Provider<GetMenuByCommerceUsecase> getMenuByCommerceUsecaseProvider;

  public CommerceCataloguePresenter_Factory(
      MembersInjector<CommerceCataloguePresenter> membersInjector,
      Provider<GetMenuByCommerceUsecase> getMenuByCommerceUsecaseProvider) {
    // These asserts run only when Java assertions are enabled, so with them disabled null
    // arguments pass through.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getMenuByCommerceUsecaseProvider != null;
    this.getMenuByCommerceUsecaseProvider = getMenuByCommerceUsecaseProvider;
  }

  @Override
  public CommerceCataloguePresenter get() {
    // The provider is asked for a use case each time, so it decides whether presenters share one.
    CommerceCataloguePresenter instance =
        new CommerceCataloguePresenter(getMenuByCommerceUsecaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CommerceCataloguePresenter> create(
      MembersInjector<CommerceCataloguePresenter> membersInjector,
      Provider<GetMenuByCommerceUsecase> getMenuByCommerceUsecaseProvider) {
    // A static entry point that returns a new factory for the given injector and provider.
    return new CommerceCataloguePresenter_Factory(membersInjector, getMenuByCommerceUsecaseProvider);
  }
}
