/*
 * Dagger factory for RewardDetailsPresenter. Each get() asks both providers for a use case, builds
 * the presenter through its constructor, and then runs the members injector on it. The instance is
 * fully injected before it is returned.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardDetailsPresenter_Factory implements Factory<RewardDetailsPresenter> {
  private final MembersInjector<RewardDetailsPresenter> membersInjector;
  private final Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider;
  private final Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider;

  public RewardDetailsPresenter_Factory(
      MembersInjector<RewardDetailsPresenter> membersInjector,
      Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider,
      Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider) {
    // These null checks run only when assertions are enabled; otherwise a null dependency surfaces
    // later, at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert redeemPromotionUsecaseProvider != null;
    this.redeemPromotionUsecaseProvider = redeemPromotionUsecaseProvider;
    assert getQrCodeUsecaseProvider != null;
    this.getQrCodeUsecaseProvider = getQrCodeUsecaseProvider;
  }

  @Override
  public RewardDetailsPresenter get() {
    // Providers are queried on every call, so whether use cases are shared depends on their own
    // scoping.
    RewardDetailsPresenter instance =
        new RewardDetailsPresenter(
            redeemPromotionUsecaseProvider.get(), getQrCodeUsecaseProvider.get());
    // Field and method injection runs after construction, so injected members are set only once
    // the constructor has returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point for the component: it wraps the injector and providers without creating a
   * presenter yet.
   */
  public static Factory<RewardDetailsPresenter> create(
      MembersInjector<RewardDetailsPresenter> membersInjector,
      Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider,
      Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider) {
    return new RewardDetailsPresenter_Factory(
        membersInjector, redeemPromotionUsecaseProvider, getQrCodeUsecaseProvider);
  }
}
