/*
 * Creates ProductsByCategoryListPresenter objects for Dagger. get() pulls a
 * GetProductsByCategoryUsecase from its provider, passes it to the presenter's constructor, and
 * then runs the members injector on the new instance. The null checks in the constructor are
 * asserts, so they only take effect when assertions are enabled at runtime.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsByCategoryListPresenter_Factory implements Factory<ProductsByCategoryListPresenter> {
  private final MembersInjector<ProductsByCategoryListPresenter> membersInjector;

  private final Provider<GetProductsByCategoryUsecase> usecaseProvider;

  public ProductsByCategoryListPresenter_Factory(MembersInjector<ProductsByCategoryListPresenter> membersInjector,
      Provider<GetProductsByCategoryUsecase> usecaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert usecaseProvider != null;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public ProductsByCategoryListPresenter get() {
    // Every call asks the provider again and builds a separate presenter, so the provider's scope
    // decides whether presenters share a use case.
    ProductsByCategoryListPresenter instance = new ProductsByCategoryListPresenter(usecaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ProductsByCategoryListPresenter> create(MembersInjector<ProductsByCategoryListPresenter> membersInjector, Provider<GetProductsByCategoryUsecase> usecaseProvider) {    return new ProductsByCategoryListPresenter_Factory(membersInjector, usecaseProvider);
  }
}
