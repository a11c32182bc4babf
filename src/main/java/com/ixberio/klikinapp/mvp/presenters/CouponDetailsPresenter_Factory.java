/*
 * Dagger factory that builds a CouponDetailsPresenter. Each get() pulls use cases from the two
 * providers, passes them to the constructor, and then runs the members injector on the new
 * instance before returning it. The asserts reject null dependencies only when Java assertions are
 * enabled.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponDetailsPresenter_Factory implements Factory<CouponDetailsPresenter> {
  private final MembersInjector<CouponDetailsPresenter> membersInjector;

  private final Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider;

  private final Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider;

  public CouponDetailsPresenter_Factory(
      MembersInjector<CouponDetailsPresenter> membersInjector,
      Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider,
      Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert redeemPromotionUsecaseProvider != null;
    this.redeemPromotionUsecaseProvider = redeemPromotionUsecaseProvider;
    assert getQrCodeUsecaseProvider != null;
    this.getQrCodeUsecaseProvider = getQrCodeUsecaseProvider;
  }

  @Override
  public CouponDetailsPresenter get() {
    // Constructor injection happens first and field injection second, so injected fields are not
    // yet set while the constructor runs.
    CouponDetailsPresenter instance =
        new CouponDetailsPresenter(
            redeemPromotionUsecaseProvider.get(), getQrCodeUsecaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point for wiring the factory; it only forwards its three arguments to the
   * constructor.
   */
  public static Factory<CouponDetailsPresenter> create(
      MembersInjector<CouponDetailsPresenter> membersInjector,
      Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider,
      Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider) {
    return new CouponDetailsPresenter_Factory(
        membersInjector, redeemPromotionUsecaseProvider, getQrCodeUsecaseProvider);
  }
}
