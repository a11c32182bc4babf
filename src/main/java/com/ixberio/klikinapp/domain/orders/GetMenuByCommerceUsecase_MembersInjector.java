/*
 * Sets the mRepository field of an already constructed GetMenuByCommerceUsecase to a repository
 * from a provider. It writes the field directly, so the field must stay visible from this package.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.model.repository.OrdersRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetMenuByCommerceUsecase_MembersInjector implements MembersInjector<GetMenuByCommerceUsecase> {
  private final Provider<OrdersRepository> mRepositoryProvider;

  public GetMenuByCommerceUsecase_MembersInjector(Provider<OrdersRepository> mRepositoryProvider) {
    assert mRepositoryProvider != null;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public void injectMembers(GetMenuByCommerceUsecase instance) {
    // Fails fast with a clear message instead of a bare NullPointerException on the field write
    // below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called once per injection, so injecting the same instance twice replaces the
    // field each time.
    instance.mRepository = mRepositoryProvider.get();
  }

  public static MembersInjector<GetMenuByCommerceUsecase> create(Provider<OrdersRepository> mRepositoryProvider) {
    return new GetMenuByCommerceUsecase_MembersInjector(mRepositoryProvider);
  }
}
