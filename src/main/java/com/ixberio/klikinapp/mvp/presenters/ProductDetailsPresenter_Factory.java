/*
 * Creates ProductDetailsPresenter objects for Dagger. It calls the no-argument constructor and
 * then runs the members injector on the new instance, so any injected fields are set after
 * construction.
 */
package com.ixberio.klikinapp.mvp.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ProductDetailsPresenter_Factory implements Factory<ProductDetailsPresenter> {
  private final MembersInjector<ProductDetailsPresenter> membersInjector;

  public ProductDetailsPresenter_Factory(MembersInjector<ProductDetailsPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ProductDetailsPresenter get() {
    // Each call returns a new, unshared presenter.
    ProductDetailsPresenter instance = new ProductDetailsPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ProductDetailsPresenter> create(MembersInjector<ProductDetailsPresenter> membersInjector) {    return new ProductDetailsPresenter_Factory(membersInjector);
  }
}
