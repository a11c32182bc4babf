package com.ixberio.klikinapp.domain.customers;

import com.ixberio.klikinapp.model.repository.CustomersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get call returns a new GetCustomerUsecase wired to the provider's current repository.
 * Nothing is cached between calls.
 */
public final class GetCustomerUsecase_Factory implements Factory<GetCustomerUsecase> {
  private final Provider<CustomersRepository> repositoryProvider;

  public GetCustomerUsecase_Factory(Provider<CustomersRepository> repositoryProvider) {
    // Enforced only when assertions are enabled; a null provider otherwise fails inside get.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCustomerUsecase get() {
    return new GetCustomerUsecase(repositoryProvider.get());
  }

  public static Factory<GetCustomerUsecase> create(Provider<CustomersRepository> repositoryProvider) {
    return new GetCustomerUsecase_Factory(repositoryProvider);
  }
}
