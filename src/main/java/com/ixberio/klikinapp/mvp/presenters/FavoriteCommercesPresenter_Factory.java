/*
 * Dagger factory for a presenter built through its no-argument constructor. All of its
 * dependencies therefore arrive through the members injector, which get() runs on each new
 * instance before returning it.
 */
package com.ixberio.klikinapp.mvp.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FavoriteCommercesPresenter_Factory implements Factory<FavoriteCommercesPresenter> {
  private final MembersInjector<FavoriteCommercesPresenter> membersInjector;

  public FavoriteCommercesPresenter_Factory(
      MembersInjector<FavoriteCommercesPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FavoriteCommercesPresenter get() {
    FavoriteCommercesPresenter instance = new FavoriteCommercesPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FavoriteCommercesPresenter> create(
      MembersInjector<FavoriteCommercesPresenter> membersInjector) {
    return new FavoriteCommercesPresenter_Factory(membersInjector);
  }
}
