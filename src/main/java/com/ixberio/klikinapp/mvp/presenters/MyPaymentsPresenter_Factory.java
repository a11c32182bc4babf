/*
 * Builds MyPaymentsPresenter instances for Dagger: get() asks the provider for a
 * GetPaymentsUsecase, passes it to the constructor, then runs the members injector on the new
 * object before returning it. Each call to get() yields a new presenter.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.payments.GetPaymentsUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPaymentsPresenter_Factory implements Factory<MyPaymentsPresenter> {
  private final MembersInjector<MyPaymentsPresenter> membersInjector;
  private final Provider<GetPaymentsUsecase> getPaymentsUsecaseProvider;

  public MyPaymentsPresenter_Factory(MembersInjector<MyPaymentsPresenter> membersInjector,
      Provider<GetPaymentsUsecase> getPaymentsUsecaseProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getPaymentsUsecaseProvider != null;
    this.getPaymentsUsecaseProvider = getPaymentsUsecaseProvider;
  }

  @Override
  public MyPaymentsPresenter get() {
    MyPaymentsPresenter instance =
        new MyPaymentsPresenter(getPaymentsUsecaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<MyPaymentsPresenter> create(
      MembersInjector<MyPaymentsPresenter> membersInjector,
      Provider<GetPaymentsUsecase> getPaymentsUsecaseProvider) {
    return new MyPaymentsPresenter_Factory(membersInjector, getPaymentsUsecaseProvider);
  }
}
