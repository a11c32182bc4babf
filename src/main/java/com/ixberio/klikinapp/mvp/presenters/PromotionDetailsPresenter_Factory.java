/*
 * Builds PromotionDetailsPresenter instances for Dagger. Each call to get pulls dependencies from
 * the two providers, passes them to the constructor, and runs the members injector on the new
 * instance before returning it.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionDetailsPresenter_Factory implements Factory<PromotionDetailsPresenter> {
  private final MembersInjector<PromotionDetailsPresenter> membersInjector;

  private final Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider;

  private final Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider;

  public PromotionDetailsPresenter_Factory(
      MembersInjector<PromotionDetailsPresenter> membersInjector,
      Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider,
      Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider) {
    // These asserts only run when JVM assertions are enabled. Without them, a null argument is
    // stored and fails later, at get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert redeemPromotionUsecaseProvider != null;
    this.redeemPromotionUsecaseProvider = redeemPromotionUsecaseProvider;
    assert getQrCodeUsecaseProvider != null;
    this.getQrCodeUsecaseProvider = getQrCodeUsecaseProvider;
  }

  @Override
  public PromotionDetailsPresenter get() {
    // The providers are asked on every get call, so whether the usecases are shared depends on how
    // those providers are scoped.
    PromotionDetailsPresenter instance =
        new PromotionDetailsPresenter(
            redeemPromotionUsecaseProvider.get(), getQrCodeUsecaseProvider.get());
    // Members injection runs after the constructor, so injected members are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<PromotionDetailsPresenter> create(
      MembersInjector<PromotionDetailsPresenter> membersInjector,
      Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider,
      Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider) {
    return new PromotionDetailsPresenter_Factory(
        membersInjector, redeemPromotionUsecaseProvider, getQrCodeUsecaseProvider);
  }
}
