/*
 * Dagger factory for EditAccountPresenter. get() constructs the presenter with a use case from the
 * provider, then applies member injection to it, and returns a new instance on every call.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditAccountPresenter_Factory implements Factory<EditAccountPresenter> {
  private final MembersInjector<EditAccountPresenter> membersInjector;

  private final Provider<EditCustomerUsecase> editCustomerUsecaseProvider;

  public EditAccountPresenter_Factory(
      MembersInjector<EditAccountPresenter> membersInjector,
      Provider<EditCustomerUsecase> editCustomerUsecaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert editCustomerUsecaseProvider != null;
    this.editCustomerUsecaseProvider = editCustomerUsecaseProvider;
  }

  @Override
  public EditAccountPresenter get() {
    // The provider is queried on every get(), so whether the use case instance is shared depends
    // on its binding scope.
    EditAccountPresenter instance =
        new EditAccountPresenter(editCustomerUsecaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator that forwards both arguments to the constructor.
   */
  public static Factory<EditAccountPresenter> create(
      MembersInjector<EditAccountPresenter> membersInjector,
      Provider<EditCustomerUsecase> editCustomerUsecaseProvider) {
    return new EditAccountPresenter_Factory(membersInjector, editCustomerUsecaseProvider);
  }
}
