package com.ixberio.klikinapp.domain.customers;

import com.ixberio.klikinapp.model.repository.CustomersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get call makes a new CreateCustomerUsecase with the repository the provider returns then.
 * Instances are never shared by this factory.
 */
public final class CreateCustomerUsecase_Factory implements Factory<CreateCustomerUsecase> {
  private final Provider<CustomersRepository> repositoryProvider;

  public CreateCustomerUsecase_Factory(Provider<CustomersRepository> repositoryProvider) {
    // This check applies only with assertions enabled; without them a null provider throws inside
    // get.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateCustomerUsecase get() {
    return new CreateCustomerUsecase(repositoryProvider.get());
  }

  public static Factory<CreateCustomerUsecase> create(Provider<CustomersRepository> repositoryProvider) {
    return new CreateCustomerUsecase_Factory(repositoryProvider);
  }
}
