/*
 * Builds GetMenuByCommerceUsecase objects for the dependency graph in two steps: constructor
 * injection with a repository from the provider, then field injection through the members
 * injector. Both steps end up asking for a repository, so one get() can use the provider more than
 * once.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMenuByCommerceUsecase_Factory implements Factory<GetMenuByCommerceUsecase> {
  private final MembersInjector<GetMenuByCommerceUsecase> membersInjector;
  private final Provider<OrdersRepository> repositoryProvider;

  public GetMenuByCommerceUsecase_Factory(MembersInjector<GetMenuByCommerceUsecase> membersInjector, Provider<OrdersRepository> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMenuByCommerceUsecase get() {
    // Construction has to come first, because injectMembers needs an existing instance and throws
    // on null.
    GetMenuByCommerceUsecase instance = new GetMenuByCommerceUsecase(repositoryProvider.get());
    // Field injection runs after the constructor, so whatever it writes into the instance replaces
    // the value the constructor set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetMenuByCommerceUsecase> create(MembersInjector<GetMenuByCommerceUsecase> membersInjector, Provider<OrdersRepository> repositoryProvider) {
    return new GetMenuByCommerceUsecase_Factory(membersInjector, repositoryProvider);
  }
}
