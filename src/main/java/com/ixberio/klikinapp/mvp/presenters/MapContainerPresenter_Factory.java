/*
 * Creates a MapContainerPresenter with its no-argument constructor on each get() call, then lets
 * the members injector fill its injected members before returning it; create only wraps the
 * constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MapContainerPresenter_Factory implements Factory<MapContainerPresenter> {
  private final MembersInjector<MapContainerPresenter> membersInjector;

  public MapContainerPresenter_Factory(MembersInjector<MapContainerPresenter> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MapContainerPresenter get() {
    MapContainerPresenter instance = new MapContainerPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MapContainerPresenter> create(MembersInjector<MapContainerPresenter> membersInjector) {
    return new MapContainerPresenter_Factory(membersInjector);
  }
}
