/*
 * Dagger factory for ExternalCommerceDetailsPresenter. That presenter is built with a no-argument
 * constructor, so every dependency reaches it through the members injector that get() runs on each
 * new instance.
 */
package com.ixberio.klikinapp.mvp.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ExternalCommerceDetailsPresenter_Factory
    implements Factory<ExternalCommerceDetailsPresenter> {
  private final MembersInjector<ExternalCommerceDetailsPresenter> membersInjector;

  public ExternalCommerceDetailsPresenter_Factory(
      MembersInjector<ExternalCommerceDetailsPresenter> membersInjector) {
    // The assert rejects a null injector only when assertions are enabled; otherwise a null fails
    // later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ExternalCommerceDetailsPresenter get() {
    ExternalCommerceDetailsPresenter instance = new ExternalCommerceDetailsPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ExternalCommerceDetailsPresenter> create(
      MembersInjector<ExternalCommerceDetailsPresenter> membersInjector) {
    return new ExternalCommerceDetailsPresenter_Factory(membersInjector);
  }
}
