/*
 * Dagger factory for the scanner presenter. The factory holds six use-case providers, covering
 * transactions, QR checks, promotion redemption, promotion lookup, order configuration and order
 * promotions, plus a members injector. get() asks each provider for an instance, passes them to
 * the constructor in one fixed order, then runs member injection on the result. create builds the
 * factory from the same arguments.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.points.CreateTransactionUseCase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;
import com.ixberio.klikinapp.domain.qrcodes.CheckQrUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenericScannerPresenter_Factory implements Factory<GenericScannerPresenter> {
  /**
   * Applied after construction to fill the presenter's injected fields and methods.
   */
  private final MembersInjector<GenericScannerPresenter> membersInjector;
  private final Provider<CreateTransactionUseCase> createTransactionUseCaseProvider;
  private final Provider<CheckQrUsecase> checkQrUsecaseProvider;
  private final Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider;
  private final Provider<GetPromotionUsecase> getPromotionUsecaseProvider;
  private final Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider;
  private final Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider;

  /**
   * The asserts catch a missing binding only when assertions are enabled; without them a null
   * provider is stored silently and fails in get().
   */
  public GenericScannerPresenter_Factory(
      MembersInjector<GenericScannerPresenter> membersInjector,
      Provider<CreateTransactionUseCase> createTransactionUseCaseProvider,
      Provider<CheckQrUsecase> checkQrUsecaseProvider,
      Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider,
      Provider<GetPromotionUsecase> getPromotionUsecaseProvider,
      Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert createTransactionUseCaseProvider != null;
    this.createTransactionUseCaseProvider = createTransactionUseCaseProvider;
    assert checkQrUsecaseProvider != null;
    this.checkQrUsecaseProvider = checkQrUsecaseProvider;
    assert redeemPromotionUsecaseProvider != null;
    this.redeemPromotionUsecaseProvider = redeemPromotionUsecaseProvider;
    assert getPromotionUsecaseProvider != null;
    this.getPromotionUsecaseProvider = getPromotionUsecaseProvider;
    assert getOrderConfigUsecaseProvider != null;
    this.getOrderConfigUsecaseProvider = getOrderConfigUsecaseProvider;
    assert getOrderPromotionsUsecaseProvider != null;
    this.getOrderPromotionsUsecaseProvider = getOrderPromotionsUsecaseProvider;
  }

  @Override
  public GenericScannerPresenter get() {
    // The order of these arguments has to match the constructor's parameter order. Each call
    // produces a new presenter, and each provider is asked again, so whether two presenters share
    // a use case depends on the provider's scope.
    GenericScannerPresenter instance =
        new GenericScannerPresenter(
            createTransactionUseCaseProvider.get(),
            checkQrUsecaseProvider.get(),
            redeemPromotionUsecaseProvider.get(),
            getPromotionUsecaseProvider.get(),
            getOrderConfigUsecaseProvider.get(),
            getOrderPromotionsUsecaseProvider.get());
    // Runs only once the constructor has returned, so the constructor cannot rely on
    // member-injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point taking the same seven arguments in the same order as the constructor,
   * returned as the Factory interface.
   */
  public static Factory<GenericScannerPresenter> create(
      MembersInjector<GenericScannerPresenter> membersInjector,
      Provider<CreateTransactionUseCase> createTransactionUseCaseProvider,
      Provider<CheckQrUsecase> checkQrUsecaseProvider,
      Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider,
      Provider<GetPromotionUsecase> getPromotionUsecaseProvider,
      Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider) {
    return new GenericScannerPresenter_Factory(
        membersInjector,
        createTransactionUseCaseProvider,
        checkQrUsecaseProvider,
        redeemPromotionUsecaseProvider,
        getPromotionUsecaseProvider,
        getOrderConfigUsecaseProvider,
        getOrderPromotionsUsecaseProvider);
  }
}
