/*
 * Builds CommercesListPresenter objects for Dagger. Each get() takes one value from the
 * GetCommercesByFranchiseUsecase provider and one from the SearchCommercesUsecase provider, passes
 * them to the presenter's constructor in that order, and then runs the member injector on the new
 * presenter before returning it.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.SearchCommercesUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommercesListPresenter_Factory implements Factory<CommercesListPresenter> {
  private final MembersInjector<CommercesListPresenter> membersInjector;
  private final Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider;
  private final Provider<SearchCommercesUsecase> searchCommercesUsecaseProvider;

  public CommercesListPresenter_Factory(
      MembersInjector<CommercesListPresenter> membersInjector,
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider,
      Provider<SearchCommercesUsecase> searchCommercesUsecaseProvider) {
    // The asserts check only when Java assertions are enabled. If they are off, a null provider
    // shows up as a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getCommercesByFranchiseUsecaseProvider != null;
    this.getCommercesByFranchiseUsecaseProvider = getCommercesByFranchiseUsecaseProvider;
    assert searchCommercesUsecaseProvider != null;
    this.searchCommercesUsecaseProvider = searchCommercesUsecaseProvider;
  }

  @Override
  public CommercesListPresenter get() {
    // Each call asks both providers again, so this never reuses a presenter.
    CommercesListPresenter instance =
        new CommercesListPresenter(getCommercesByFranchiseUsecaseProvider.get(), searchCommercesUsecaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shorthand for the constructor, typed as Factory so callers see only get().
   */
  public static Factory<CommercesListPresenter> create(
      MembersInjector<CommercesListPresenter> membersInjector,
      Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider,
      Provider<SearchCommercesUsecase> searchCommercesUsecaseProvider) {
    return new CommercesListPresenter_Factory(
        membersInjector, getCommercesByFranchiseUsecaseProvider, searchCommercesUsecaseProvider);
  }
}
