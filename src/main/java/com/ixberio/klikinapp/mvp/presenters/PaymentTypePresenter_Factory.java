/*
 * Returns a new PaymentTypePresenter from its no-argument constructor on each get(), after the
 * members injector has filled its injected members. create() wraps the constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PaymentTypePresenter_Factory implements Factory<PaymentTypePresenter> {
  private final MembersInjector<PaymentTypePresenter> membersInjector;

  public PaymentTypePresenter_Factory(
      MembersInjector<PaymentTypePresenter> membersInjector) {
    // Checked only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PaymentTypePresenter get() {
    PaymentTypePresenter instance = new PaymentTypePresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PaymentTypePresenter> create(
      MembersInjector<PaymentTypePresenter> membersInjector) {
    return new PaymentTypePresenter_Factory(membersInjector);
  }
}
