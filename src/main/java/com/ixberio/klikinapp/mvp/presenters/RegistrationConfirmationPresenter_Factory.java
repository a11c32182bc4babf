/*
 * Builds RegistrationConfirmationPresenter instances for Dagger. Each call to get takes a
 * CreateCustomerUsecase from its provider, passes it to the constructor, and applies members
 * injection to the new instance before returning it.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.customers.CreateCustomerUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationConfirmationPresenter_Factory
    implements Factory<RegistrationConfirmationPresenter> {
  private final MembersInjector<RegistrationConfirmationPresenter> membersInjector;

  private final Provider<CreateCustomerUsecase> createCustomerUsecaseProvider;

  public RegistrationConfirmationPresenter_Factory(
      MembersInjector<RegistrationConfirmationPresenter> membersInjector,
      Provider<CreateCustomerUsecase> createCustomerUsecaseProvider) {
    // Checked only when JVM assertions are enabled. Otherwise a null here only fails when get
    // runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert createCustomerUsecaseProvider != null;
    this.createCustomerUsecaseProvider = createCustomerUsecaseProvider;
  }

  @Override
  public RegistrationConfirmationPresenter get() {
    // The provider is asked on every call, so whether the usecase is shared depends on how it is
    // scoped.
    RegistrationConfirmationPresenter instance =
        new RegistrationConfirmationPresenter(createCustomerUsecaseProvider.get());
    // Runs after construction, so injected members are unset while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<RegistrationConfirmationPresenter> create(
      MembersInjector<RegistrationConfirmationPresenter> membersInjector,
      Provider<CreateCustomerUsecase> createCustomerUsecaseProvider) {
    return new RegistrationConfirmationPresenter_Factory(
        membersInjector, createCustomerUsecaseProvider);
  }
}
