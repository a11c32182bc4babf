/*
 * Creates HowToGetKliksPresenter objects for Dagger. Each get() call takes one value from the
 * points-config provider and one from the booking-config provider, builds a new presenter with
 * them, and applies member injection before returning it.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.bookings.GetBookingConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HowToGetKliksPresenter_Factory implements Factory<HowToGetKliksPresenter> {
  private final MembersInjector<HowToGetKliksPresenter> membersInjector;

  private final Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider;

  private final Provider<GetBookingConfigUsecase> getBookingConfigUsecaseProvider;

  public HowToGetKliksPresenter_Factory(
      MembersInjector<HowToGetKliksPresenter> membersInjector,
      Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider,
      Provider<GetBookingConfigUsecase> getBookingConfigUsecaseProvider) {
    // These null checks run only with assertions enabled; otherwise a null is kept and get() later
    // fails with a NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getPointsConfigUsecaseProvider != null;
    this.getPointsConfigUsecaseProvider = getPointsConfigUsecaseProvider;
    assert getBookingConfigUsecaseProvider != null;
    this.getBookingConfigUsecaseProvider = getBookingConfigUsecaseProvider;
  }

  @Override
  public HowToGetKliksPresenter get() {
    // The points-config use case comes first and the booking-config use case second, matching the
    // constructor; the two types differ, so swapping them would not compile.
    HowToGetKliksPresenter instance =
        new HowToGetKliksPresenter(
            getPointsConfigUsecaseProvider.get(), getBookingConfigUsecaseProvider.get());
    // Injection runs after construction, so any injected members of the presenter are unset while
    // its constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HowToGetKliksPresenter> create(
      MembersInjector<HowToGetKliksPresenter> membersInjector,
      Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider,
      Provider<GetBookingConfigUsecase> getBookingConfigUsecaseProvider) {
    // Only wraps the arguments in a new factory.
    return new HowToGetKliksPresenter_Factory(
        membersInjector, getPointsConfigUsecaseProvider, getBookingConfigUsecaseProvider);
  }
}
