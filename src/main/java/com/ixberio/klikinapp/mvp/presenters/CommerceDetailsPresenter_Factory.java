/*
 * Builds CommerceDetailsPresenter objects for Dagger. The constructor stores one member injector
 * and nine use-case providers. Each get() takes one value from every provider, passes them to the
 * presenter's constructor, and then runs member injection on the finished object. The static
 * create method only wraps the constructor. Nothing is cached between calls, so each get() returns
 * a distinct presenter instance.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.bookings.GetBookingConfigUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.SetFavoriteCommerceUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommerceDetailsPresenter_Factory implements Factory<CommerceDetailsPresenter> {
  /**
   * Fills the presenter's injectable fields and methods after construction. It runs last in get(),
   * so those members are not yet set while the presenter's constructor executes.
   */
  private final MembersInjector<CommerceDetailsPresenter> membersInjector;
  /**
   * These are kept as providers so that each get() asks for a value when it builds, not once when
   * the factory is made. Whether that value is new or shared depends on the provider.
   */
  private final Provider<GetCommerceUsecase> getCommerceUsecaseProvider;
  private final Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider;
  private final Provider<GetBalanceUseCase> getBalanceUseCaseProvider;
  private final Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider;
  private final Provider<GetBookingConfigUsecase> getBookingConfigUsecaseProvider;
  private final Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider;
  private final Provider<EditCustomerUsecase> editCustomerUsecaseProvider;
  private final Provider<SetFavoriteCommerceUsecase> setFavoriteCommerceUsecaseProvider;
  private final Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider;

  public CommerceDetailsPresenter_Factory(
      MembersInjector<CommerceDetailsPresenter> membersInjector,
      Provider<GetCommerceUsecase> getCommerceUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider,
      Provider<GetBalanceUseCase> getBalanceUseCaseProvider,
      Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
      Provider<GetBookingConfigUsecase> getBookingConfigUsecaseProvider,
      Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider,
      Provider<EditCustomerUsecase> editCustomerUsecaseProvider,
      Provider<SetFavoriteCommerceUsecase> setFavoriteCommerceUsecaseProvider,
      Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider) {
    // Each assert checks only when Java assertions are enabled. If they are off, a null argument
    // is stored anyway and throws a NullPointerException the first time get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getCommerceUsecaseProvider != null;
    this.getCommerceUsecaseProvider = getCommerceUsecaseProvider;
    assert getPromotionsUsecaseProvider != null;
    this.getPromotionsUsecaseProvider = getPromotionsUsecaseProvider;
    assert getBalanceUseCaseProvider != null;
    this.getBalanceUseCaseProvider = getBalanceUseCaseProvider;
    assert getOrderConfigUsecaseProvider != null;
    this.getOrderConfigUsecaseProvider = getOrderConfigUsecaseProvider;
    assert getBookingConfigUsecaseProvider != null;
    this.getBookingConfigUsecaseProvider = getBookingConfigUsecaseProvider;
    assert getPaymentConfigUsecaseProvider != null;
    this.getPaymentConfigUsecaseProvider = getPaymentConfigUsecaseProvider;
    assert editCustomerUsecaseProvider != null;
    this.editCustomerUsecaseProvider = editCustomerUsecaseProvider;
    assert setFavoriteCommerceUsecaseProvider != null;
    this.setFavoriteCommerceUsecaseProvider = setFavoriteCommerceUsecaseProvider;
    assert getCheckinPromotionUsecaseProvider != null;
    this.getCheckinPromotionUsecaseProvider = getCheckinPromotionUsecaseProvider;
  }

  @Override
  public CommerceDetailsPresenter get() {
    // Calls each provider exactly once, left to right in the order the constructor takes them. A
    // provider that throws here stops the build before any member injection happens.
    CommerceDetailsPresenter instance = new CommerceDetailsPresenter(getCommerceUsecaseProvider.get(), getPromotionsUsecaseProvider.get(), getBalanceUseCaseProvider.get(), getOrderConfigUsecaseProvider.get(), getBookingConfigUsecaseProvider.get(), getPaymentConfigUsecaseProvider.get(), editCustomerUsecaseProvider.get(), setFavoriteCommerceUsecaseProvider.get(), getCheckinPromotionUsecaseProvider.get());
    // Runs after the constructor returns, so any injected field or method sees a fully constructed
    // presenter. The same object is then returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that does the same as calling the constructor. It returns the Factory
   * interface type, so callers depend only on get().
   */
  public static Factory<CommerceDetailsPresenter> create(
      MembersInjector<CommerceDetailsPresenter> membersInjector,
      Provider<GetCommerceUsecase> getCommerceUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider,
      Provider<GetBalanceUseCase> getBalanceUseCaseProvider,
      Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
      Provider<GetBookingConfigUsecase> getBookingConfigUsecaseProvider,
      Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider,
      Provider<EditCustomerUsecase> editCustomerUsecaseProvider,
      Provider<SetFavoriteCommerceUsecase> setFavoriteCommerceUsecaseProvider,
      Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider) {
    return new CommerceDetailsPresenter_Factory(membersInjector, getCommerceUsecaseProvider, getPromotionsUsecaseProvider, getBalanceUseCaseProvider, getOrderConfigUsecaseProvider, getBookingConfigUsecaseProvider, getPaymentConfigUsecaseProvider, editCustomerUsecaseProvider, setFavoriteCommerceUsecaseProvider, getCheckinPromotionUsecaseProvider);
  }
}
