/*
 * Supplies MyCouponsPresenter objects through Dagger's Factory interface. Each get() takes a
 * GetCouponsUsecase from its provider, builds the presenter with it and runs the members injector
 * on it before returning. The static create() only wraps the constructor.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCouponsPresenter_Factory implements Factory<MyCouponsPresenter> {
  private final MembersInjector<MyCouponsPresenter> membersInjector;
  private final Provider<GetCouponsUsecase> getCouponsUsecaseProvider;

  public MyCouponsPresenter_Factory(
      MembersInjector<MyCouponsPresenter> membersInjector,
      Provider<GetCouponsUsecase> getCouponsUsecaseProvider) {
    // Checked only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getCouponsUsecaseProvider != null;
    this.getCouponsUsecaseProvider = getCouponsUsecaseProvider;
  }

  @Override
  public MyCouponsPresenter get() {
    // A new presenter is built on every call; no instance is cached here.
    MyCouponsPresenter instance =
        new MyCouponsPresenter(getCouponsUsecaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyCouponsPresenter> create(
      MembersInjector<MyCouponsPresenter> membersInjector,
      Provider<GetCouponsUsecase> getCouponsUsecaseProvider) {
    return new MyCouponsPresenter_Factory(membersInjector, getCouponsUsecaseProvider);
  }
}
