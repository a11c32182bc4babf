/*
 * Supplies MyBookingsListPresenter objects through Dagger's Factory interface. Each get() call
 * pulls a GetBookingsUsecase and a CancelBookingUsecase from their providers and hands them to the
 * constructor. It then runs the members injector on the new presenter before returning it. The
 * injector and both providers are fixed once, through either the constructor or the static
 * create() helper.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.bookings.CancelBookingUsecase;
import com.ixberio.klikinapp.domain.bookings.GetBookingsUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBookingsListPresenter_Factory implements Factory<MyBookingsListPresenter> {
  private final MembersInjector<MyBookingsListPresenter> membersInjector;
  private final Provider<GetBookingsUsecase> getBookingsUsecaseProvider;
  private final Provider<CancelBookingUsecase> cancelBookingUsecaseProvider;

  public MyBookingsListPresenter_Factory(
      MembersInjector<MyBookingsListPresenter> membersInjector,
      Provider<GetBookingsUsecase> getBookingsUsecaseProvider,
      Provider<CancelBookingUsecase> cancelBookingUsecaseProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getBookingsUsecaseProvider != null;
    this.getBookingsUsecaseProvider = getBookingsUsecaseProvider;
    assert cancelBookingUsecaseProvider != null;
    this.cancelBookingUsecaseProvider = cancelBookingUsecaseProvider;
  }

  @Override
  public MyBookingsListPresenter get() {
    MyBookingsListPresenter instance =
        new MyBookingsListPresenter(
            getBookingsUsecaseProvider.get(), cancelBookingUsecaseProvider.get());
    // Members are injected after construction, so the presenter's constructor cannot rely on
    // injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyBookingsListPresenter> create(
      MembersInjector<MyBookingsListPresenter> membersInjector,
      Provider<GetBookingsUsecase> getBookingsUsecaseProvider,
      Provider<CancelBookingUsecase> cancelBookingUsecaseProvider) {
    return new MyBookingsListPresenter_Factory(
        membersInjector, getBookingsUsecaseProvider, cancelBookingUsecaseProvider);
  }
}
