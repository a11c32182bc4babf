/*
 * Builds CommerceMoreInfoPresenter objects for Dagger with the no-argument constructor, then runs
 * the stored member injector on each one. Every dependency therefore arrives through injected
 * members, and each get() returns a new instance.
 */
package com.ixberio.klikinapp.mvp.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CommerceMoreInfoPresenter_Factory implements Factory<CommerceMoreInfoPresenter> {
  private final MembersInjector<CommerceMoreInfoPresenter> membersInjector;

  public CommerceMoreInfoPresenter_Factory(
      MembersInjector<CommerceMoreInfoPresenter> membersInjector) {
    // The assert checks only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CommerceMoreInfoPresenter get() {
    CommerceMoreInfoPresenter instance = new CommerceMoreInfoPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CommerceMoreInfoPresenter> create(
      MembersInjector<CommerceMoreInfoPresenter> membersInjector) {
    return new CommerceMoreInfoPresenter_Factory(membersInjector);
  }
}
