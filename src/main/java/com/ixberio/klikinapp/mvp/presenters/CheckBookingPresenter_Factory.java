/*
 * Builds CheckBookingPresenter instances for Dagger. Each get() call constructs a new presenter
 * with a use case taken from the provider, then runs the members injector on it.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckBookingPresenter_Factory implements Factory<CheckBookingPresenter> {
  private final MembersInjector<CheckBookingPresenter> membersInjector;

  private final Provider<CreateBookingUsecase> createBookingUsecaseProvider;

  public CheckBookingPresenter_Factory(
      MembersInjector<CheckBookingPresenter> membersInjector,
      Provider<CreateBookingUsecase> createBookingUsecaseProvider) {
    // These checks run only when Java assertions are enabled; otherwise null arguments are stored
    // as they are.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert createBookingUsecaseProvider != null;
    this.createBookingUsecaseProvider = createBookingUsecaseProvider;
  }

  @Override
  public CheckBookingPresenter get() {
    CheckBookingPresenter instance =
        new CheckBookingPresenter(createBookingUsecaseProvider.get());
    // Member injection happens after construction, so it can fill fields the constructor does not
    // set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CheckBookingPresenter> create(
      MembersInjector<CheckBookingPresenter> membersInjector,
      Provider<CreateBookingUsecase> createBookingUsecaseProvider) {
    // A static entry point that wraps the same two arguments.
    return new CheckBookingPresenter_Factory(membersInjector, createBookingUsecaseProvider);
  }
}
