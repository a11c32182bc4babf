/*
 * Builds NewExternalBookingPresenter instances on request. Each get() takes a fresh
 * CreateBookingUsecase from its provider, passes it to the constructor, and then lets the members
 * injector fill any injected fields before returning. The static create method gives a factory
 * built from the same two dependencies.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewExternalBookingPresenter_Factory implements Factory<NewExternalBookingPresenter> {
  private final MembersInjector<NewExternalBookingPresenter> membersInjector;

  private final Provider<CreateBookingUsecase> createBookingUsecaseProvider;

  public NewExternalBookingPresenter_Factory(
      MembersInjector<NewExternalBookingPresenter> membersInjector,
      Provider<CreateBookingUsecase> createBookingUsecaseProvider) {
    // These null checks are asserts, so they only run when Java assertions are enabled; otherwise
    // a null argument is accepted here and only fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert createBookingUsecaseProvider != null;
    this.createBookingUsecaseProvider = createBookingUsecaseProvider;
  }

  @Override
  public NewExternalBookingPresenter get() {
    NewExternalBookingPresenter instance =
        new NewExternalBookingPresenter(createBookingUsecaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NewExternalBookingPresenter> create(
      MembersInjector<NewExternalBookingPresenter> membersInjector,
      Provider<CreateBookingUsecase> createBookingUsecaseProvider) {
    return new NewExternalBookingPresenter_Factory(membersInjector, createBookingUsecaseProvider);
  }
}
