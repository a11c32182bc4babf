/*
 * Creates NewOrderPresenter instances: each get() calls the no-argument constructor, then has the
 * members injector fill the injected fields. create wraps a given injector in a new factory.
 */
package com.ixberio.klikinapp.mvp.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NewOrderPresenter_Factory implements Factory<NewOrderPresenter> {
  private final MembersInjector<NewOrderPresenter> membersInjector;

  public NewOrderPresenter_Factory(MembersInjector<NewOrderPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public NewOrderPresenter get() {
    NewOrderPresenter instance = new NewOrderPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NewOrderPresenter> create(
      MembersInjector<NewOrderPresenter> membersInjector) {
    return new NewOrderPresenter_Factory(membersInjector);
  }
}
