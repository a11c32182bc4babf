/*
 * Dagger factory for RewardsListPresenter. It builds the presenter with its no-argument
 * constructor, then applies the members injector before returning it.
 */
package com.ixberio.klikinapp.mvp.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RewardsListPresenter_Factory implements Factory<RewardsListPresenter> {
  private final MembersInjector<RewardsListPresenter> membersInjector;

  public RewardsListPresenter_Factory(MembersInjector<RewardsListPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RewardsListPresenter get() {
    // The constructor takes no dependencies, so everything the presenter needs must come through
    // the members injector.
    RewardsListPresenter instance = new RewardsListPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RewardsListPresenter> create(
      MembersInjector<RewardsListPresenter> membersInjector) {
    return new RewardsListPresenter_Factory(membersInjector);
  }
}
