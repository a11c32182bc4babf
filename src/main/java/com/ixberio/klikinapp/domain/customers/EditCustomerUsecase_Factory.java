package com.ixberio.klikinapp.domain.customers;

import com.ixberio.klikinapp.model.repository.CustomersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get constructs a fresh EditCustomerUsecase on each call, built around the repository the
 * provider currently returns. The factory keeps only the provider.
 */
public final class EditCustomerUsecase_Factory implements Factory<EditCustomerUsecase> {
  private final Provider<CustomersRepository> repositoryProvider;

  public EditCustomerUsecase_Factory(Provider<CustomersRepository> repositoryProvider) {
    // Checked only under enabled assertions; otherwise a null provider throws when get is called.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EditCustomerUsecase get() {
    return new EditCustomerUsecase(repositoryProvider.get());
  }

  public static Factory<EditCustomerUsecase> create(Provider<CustomersRepository> repositoryProvider) {
    return new EditCustomerUsecase_Factory(repositoryProvider);
  }
}
