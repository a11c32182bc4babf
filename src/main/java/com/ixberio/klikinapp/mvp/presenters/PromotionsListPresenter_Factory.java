/*
 * Builds PromotionsListPresenter instances for Dagger. It calls the no-argument constructor and
 * then applies members injection, because the presenter takes no constructor dependencies.
 */
package com.ixberio.klikinapp.mvp.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PromotionsListPresenter_Factory implements Factory<PromotionsListPresenter> {
  private final MembersInjector<PromotionsListPresenter> membersInjector;

  public PromotionsListPresenter_Factory(MembersInjector<PromotionsListPresenter> membersInjector) {
    // Checked only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PromotionsListPresenter get() {
    PromotionsListPresenter instance = new PromotionsListPresenter();
    // Injected members are filled in only after construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PromotionsListPresenter> create(
      MembersInjector<PromotionsListPresenter> membersInjector) {
    return new PromotionsListPresenter_Factory(membersInjector);
  }
}
