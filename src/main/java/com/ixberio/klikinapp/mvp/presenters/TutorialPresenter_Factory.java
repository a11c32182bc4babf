/*
 * Dagger Factory for TutorialPresenter. Each get() builds a new presenter with the no-argument
 * constructor and then applies member injection, so every dependency arrives through the
 * MembersInjector.
 */
package com.ixberio.klikinapp.mvp.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TutorialPresenter_Factory implements Factory<TutorialPresenter> {
  private final MembersInjector<TutorialPresenter> membersInjector;

  public TutorialPresenter_Factory(MembersInjector<TutorialPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TutorialPresenter get() {
    TutorialPresenter instance = new TutorialPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TutorialPresenter> create(MembersInjector<TutorialPresenter> membersInjector) {
    return new TutorialPresenter_Factory(membersInjector);
  }
}
