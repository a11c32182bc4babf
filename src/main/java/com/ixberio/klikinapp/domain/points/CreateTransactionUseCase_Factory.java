/*
 * Creates CreateTransactionUseCase objects for Dagger. Each get() pulls a PointsRepository from
 * the provider and builds a new use case around it, and create() wraps a provider in this factory.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.model.repository.PointsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateTransactionUseCase_Factory implements Factory<CreateTransactionUseCase> {
  /**
   * Resolved on every get(), not once at construction.
   */
  private final Provider<PointsRepository> repositoryProvider;

  public CreateTransactionUseCase_Factory(Provider<PointsRepository> repositoryProvider) {	
    // Checked only when assertions are enabled at runtime.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateTransactionUseCase get() {
    return new CreateTransactionUseCase(repositoryProvider.get());
  }

  public static Factory<CreateTransactionUseCase> create(Provider<PointsRepository> repositoryProvider) {	
    return new CreateTransactionUseCase_Factory(repositoryProvider);
  }
}
