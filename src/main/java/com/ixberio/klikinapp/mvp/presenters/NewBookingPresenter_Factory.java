/*
 * Builds NewBookingPresenter instances for Dagger: get() calls the no-argument constructor, runs
 * the members injector on the result and returns it, so each call gives a new presenter.
 */
package com.ixberio.klikinapp.mvp.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NewBookingPresenter_Factory implements Factory<NewBookingPresenter> {
  private final MembersInjector<NewBookingPresenter> membersInjector;

  public NewBookingPresenter_Factory(MembersInjector<NewBookingPresenter> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public NewBookingPresenter get() {
    NewBookingPresenter instance = new NewBookingPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NewBookingPresenter> create(
      MembersInjector<NewBookingPresenter> membersInjector) {
    return new NewBookingPresenter_Factory(membersInjector);
  }
}
