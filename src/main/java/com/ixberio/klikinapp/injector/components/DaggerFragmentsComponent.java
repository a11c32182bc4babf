/*
 * Connects each fragment screen to its presenter, each presenter to its use cases, and each use
 * case to a repository that a parent AppComponent supplies, using Dagger providers and members
 * injectors. A Builder collects an ActivityModule and an AppComponent, and the private constructor
 * then runs initialize followed by initialize1. Together they fill every provider field in
 * dependency order: repository bridges first, then the use-case factories that read them, then
 * presenter factories, then fragment injectors. After construction, each inject overload hands its
 * fragment to the matching members injector, which sets the fragment's presenter from the
 * presenter provider. The activity context is the only value this component caches, and context()
 * and activityContext() both read that one cached provider.
 */
package com.ixberio.klikinapp.injector.components;

import android.content.Context;

import com.ixberio.klikinapp.domain.bookings.CancelBookingUsecase;
import com.ixberio.klikinapp.domain.bookings.CancelBookingUsecase_Factory;
import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;
import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase_Factory;
import com.ixberio.klikinapp.domain.bookings.GetBookingConfigUsecase;
import com.ixberio.klikinapp.domain.bookings.GetBookingConfigUsecase_Factory;
import com.ixberio.klikinapp.domain.bookings.GetBookingsUsecase;
import com.ixberio.klikinapp.domain.bookings.GetBookingsUsecase_Factory;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase_Factory;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase_Factory;
import com.ixberio.klikinapp.domain.commerces.SearchCommercesUsecase;
import com.ixberio.klikinapp.domain.commerces.SearchCommercesUsecase_Factory;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase_Factory;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase_Factory;
import com.ixberio.klikinapp.domain.notifications.ReadMessageUsecase;
import com.ixberio.klikinapp.domain.notifications.ReadMessageUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetMenuByCommerceUsecase;
import com.ixberio.klikinapp.domain.orders.GetMenuByCommerceUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetMenuByCommerceUsecase_MembersInjector;
import com.ixberio.klikinapp.domain.orders.GetOrderByIdUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderByIdUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetOrdersUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrdersUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase;
import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase;
import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase_Factory;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase_Factory;
import com.ixberio.klikinapp.domain.payments.GetPaymentUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentUsecase_Factory;
import com.ixberio.klikinapp.domain.payments.GetPaymentsUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentsUsecase_Factory;
import com.ixberio.klikinapp.domain.points.CreateTransactionUseCase;
import com.ixberio.klikinapp.domain.points.CreateTransactionUseCase_Factory;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase_Factory;
import com.ixberio.klikinapp.domain.points.SetFavoriteCommerceUsecase;
import com.ixberio.klikinapp.domain.points.SetFavoriteCommerceUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase_Factory;
import com.ixberio.klikinapp.domain.qrcodes.CheckQrUsecase;
import com.ixberio.klikinapp.domain.qrcodes.CheckQrUsecase_Factory;
import com.ixberio.klikinapp.domain.security.RemoveAccountUsecase;
import com.ixberio.klikinapp.domain.security.RemoveAccountUsecase_Factory;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.injector.modules.ActivityModule_ProvideActivityContextFactory;
import com.ixberio.klikinapp.model.repository.BookingsRepository;
import com.ixberio.klikinapp.model.repository.CommercesRepository;
import com.ixberio.klikinapp.model.repository.CustomersRepository;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;
import com.ixberio.klikinapp.model.repository.OrdersRepository;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;
import com.ixberio.klikinapp.model.repository.PointsRepository;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;
import com.ixberio.klikinapp.model.repository.QrCodesRepository;
import com.ixberio.klikinapp.model.repository.SecurityRepository;
import com.ixberio.klikinapp.mvp.presenters.CheckBookingPresenter;
import com.ixberio.klikinapp.mvp.presenters.CheckBookingPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.CommerceCataloguePresenter;
import com.ixberio.klikinapp.mvp.presenters.CommerceCataloguePresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.CommerceDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.CommerceDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.CommerceMoreInfoPresenter;
import com.ixberio.klikinapp.mvp.presenters.CommerceMoreInfoPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.CommercesListPresenter;
import com.ixberio.klikinapp.mvp.presenters.CommercesListPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.CouponDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.CouponDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.EditAccountPresenter;
import com.ixberio.klikinapp.mvp.presenters.EditAccountPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.ExternalCommerceDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.ExternalCommerceDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesListPresenter;
import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesListPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.GenericScannerPresenter;
import com.ixberio.klikinapp.mvp.presenters.GenericScannerPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MapPresenter;
import com.ixberio.klikinapp.mvp.presenters.MapPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MessageDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.MessageDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MessagesPresenter;
import com.ixberio.klikinapp.mvp.presenters.MessagesPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MyAccountPresenter;
import com.ixberio.klikinapp.mvp.presenters.MyAccountPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MyBookingsListPresenter;
import com.ixberio.klikinapp.mvp.presenters.MyBookingsListPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MyCouponsPresenter;
import com.ixberio.klikinapp.mvp.presenters.MyCouponsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MyOrdersListPresenter;
import com.ixberio.klikinapp.mvp.presenters.MyOrdersListPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MyPaymentsPresenter;
import com.ixberio.klikinapp.mvp.presenters.MyPaymentsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.NewBookingPresenter;
import com.ixberio.klikinapp.mvp.presenters.NewBookingPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.NewExternalBookingPresenter;
import com.ixberio.klikinapp.mvp.presenters.NewExternalBookingPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.OrderCategoriesPresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderCategoriesPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.OrderDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.ProductsByCategoryListPresenter;
import com.ixberio.klikinapp.mvp.presenters.ProductsByCategoryListPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.PromotionDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.PromotionDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.PromotionsListPresenter;
import com.ixberio.klikinapp.mvp.presenters.PromotionsListPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.RewardDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.RewardDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.RewardsListPresenter;
import com.ixberio.klikinapp.mvp.presenters.RewardsListPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.SimpleCommerceDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.SimpleCommerceDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.TutorialPresenter;
import com.ixberio.klikinapp.mvp.presenters.TutorialPresenter_Factory;
import com.ixberio.klikinapp.utils.CredentialsPreference;
import com.ixberio.klikinapp.views.fragments.CheckBookingFragment;
import com.ixberio.klikinapp.views.fragments.CheckBookingFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.CommerceCatalogueFragment;
import com.ixberio.klikinapp.views.fragments.CommerceCatalogueFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.CommerceDetailsFragment;
import com.ixberio.klikinapp.views.fragments.CommerceDetailsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.CommerceMoreInfoFragment;
import com.ixberio.klikinapp.views.fragments.CommerceMoreInfoFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.CommercesListFragment;
import com.ixberio.klikinapp.views.fragments.CommercesListFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.CouponDetailsFragment;
import com.ixberio.klikinapp.views.fragments.CouponDetailsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.EditAccountFragment;
import com.ixberio.klikinapp.views.fragments.EditAccountFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.ExternalCommerceDetailsFragment;
import com.ixberio.klikinapp.views.fragments.ExternalCommerceDetailsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.FavoriteCommercesListFragment;
import com.ixberio.klikinapp.views.fragments.FavoriteCommercesListFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.GenericScannerFragment;
import com.ixberio.klikinapp.views.fragments.GenericScannerFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.MapFragment;
import com.ixberio.klikinapp.views.fragments.MapFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.MessageDetailsFragment;
import com.ixberio.klikinapp.views.fragments.MessageDetailsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.MessagesFragment;
import com.ixberio.klikinapp.views.fragments.MessagesFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.MyAccountFragment;
import com.ixberio.klikinapp.views.fragments.MyAccountFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.MyBookingsListFragment;
import com.ixberio.klikinapp.views.fragments.MyBookingsListFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.MyCouponsFragment;
import com.ixberio.klikinapp.views.fragments.MyCouponsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.MyOrdersListFragment;
import com.ixberio.klikinapp.views.fragments.MyOrdersListFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.MyPaymentsFragment;
import com.ixberio.klikinapp.views.fragments.MyPaymentsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.NewBookingFragment;
import com.ixberio.klikinapp.views.fragments.NewBookingFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.NewExternalBookingFragment;
import com.ixberio.klikinapp.views.fragments.NewExternalBookingFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.OrderCategoriesFragment;
import com.ixberio.klikinapp.views.fragments.OrderCategoriesFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.OrderDetailsFragment;
import com.ixberio.klikinapp.views.fragments.OrderDetailsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.ProductsByCategoryListFragment;
import com.ixberio.klikinapp.views.fragments.ProductsByCategoryListFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.PromotionDetailsFragment;
import com.ixberio.klikinapp.views.fragments.PromotionDetailsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.PromotionsListFragment;
import com.ixberio.klikinapp.views.fragments.PromotionsListFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.RewardDetailsFragment;
import com.ixberio.klikinapp.views.fragments.RewardDetailsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.RewardsListFragment;
import com.ixberio.klikinapp.views.fragments.RewardsListFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.SimpleCommerceDetailsFragment;
import com.ixberio.klikinapp.views.fragments.SimpleCommerceDetailsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.TutorialFragment;
import com.ixberio.klikinapp.views.fragments.TutorialFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Holds no state besides its provider and injector fields, which are assigned once during
 * construction and only read afterwards by the inject methods, context() and activityContext().
 * The constructor is private, so the only way to get an instance is builder().build(), and build()
 * checks that both the activity module and the app component are present before any field is
 * wired.
 */
public final class DaggerFragmentsComponent implements FragmentsComponent {
  /**
   * Wrapped in ScopedProvider, so the first get() asks the activity module's factory for the
   * Context and every later call returns that same instance. Both context() and activityContext()
   * read this field, so they always agree.
   */
  private Provider<Context> provideActivityContextProvider;

  /**
   * Bridge to the app component's commerces repository. Three use-case providers read it:
   * franchise lookup, commerce search and single-commerce lookup.
   */
  private Provider<CommercesRepository> commercesRepositoryProvider;

  /**
   * The same provider object is handed, together with searchCommercesUsecaseProvider, to the map,
   * commerce list and favourite commerce list presenters. A change to how franchise lookups are
   * built therefore reaches all three screens.
   */
  private Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider;

  private Provider<SearchCommercesUsecase> searchCommercesUsecaseProvider;

  private Provider<MapPresenter> mapPresenterProvider;

  /**
   * Sets a MapFragment's injected members, taking its presenter from mapPresenterProvider.
   * inject(MapFragment) is its only reader.
   */
  private MembersInjector<MapFragment> mapFragmentMembersInjector;

  private Provider<CommercesListPresenter> commercesListPresenterProvider;

  /**
   * Used only by inject(CommercesListFragment). It draws its presenter from a provider built on
   * the same two commerce use cases as the map screen.
   */
  private MembersInjector<CommercesListFragment> commercesListFragmentMembersInjector;

  /**
   * Read by both the full and the simple commerce details presenters. The simple variant is wired
   * in initialize1, which is why this field must already be set by then.
   */
  private Provider<GetCommerceUsecase> getCommerceUsecaseProvider;

  /**
   * Bridge to the promotions repository. It feeds seven use-case providers in this class: list,
   * check-in promotion, redeem, QR code, single promotion, order promotions and coupons. Four of
   * these are first read in initialize1.
   */
  private Provider<PromotionsRepository> promotionsRepositoryProvider;

  private Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider;

  /**
   * Bridge to the points repository. It backs three use cases: balance, favourite commerce and
   * transaction creation.
   */
  private Provider<PointsRepository> pointsRepositoryProvider;

  private Provider<GetBalanceUseCase> getBalanceUseCaseProvider;

  /**
   * Bridge to the orders repository. It backs order configuration, order list, order by id,
   * product categories and products by category. In initialize1 it is also handed twice to the
   * menu use case, once as a members-injector input and once as a factory input.
   */
  private Provider<OrdersRepository> ordersRepositoryProvider;

  /**
   * Shared by three presenters: commerce details, generic scanner and simple commerce details.
   */
  private Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider;

  private Provider<BookingsRepository> bookingsRepositoryProvider;

  private Provider<GetBookingConfigUsecase> getBookingConfigUsecaseProvider;

  /**
   * Bridge to the payments repository. It backs payment configuration, the payments list and
   * single-payment lookup.
   */
  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider;

  private Provider<CustomersRepository> customersRepositoryProvider;

  /**
   * The commerce details presenter and the edit account presenter both receive this one provider
   * object.
   */
  private Provider<EditCustomerUsecase> editCustomerUsecaseProvider;

  private Provider<SetFavoriteCommerceUsecase> setFavoriteCommerceUsecaseProvider;

  private Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider;

  /**
   * The widest presenter in this class. It takes nine use-case providers drawn from seven of the
   * ten repository bridges: commerces, promotions, points, orders, bookings, payments and
   * customers.
   */
  private Provider<CommerceDetailsPresenter> commerceDetailsPresenterProvider;

  /**
   * Used only by inject(CommerceDetailsFragment). Injecting that fragment builds the
   * nine-dependency presenter described above.
   */
  private MembersInjector<CommerceDetailsFragment> commerceDetailsFragmentMembersInjector;

  private Provider<CommerceMoreInfoPresenter> commerceMoreInfoPresenterProvider;

  private MembersInjector<CommerceMoreInfoFragment> commerceMoreInfoFragmentMembersInjector;

  private Provider<SecurityRepository> securityRepositoryProvider;

  private Provider<RemoveAccountUsecase> removeAccountUsecaseProvider;

  /**
   * Named after the app component method tokenPreference(), although the value it yields is a
   * CredentialsPreference. Only the my-account presenter reads it.
   */
  private Provider<CredentialsPreference> tokenPreferenceProvider;

  private Provider<MyAccountPresenter> myAccountPresenterProvider;

  private MembersInjector<MyAccountFragment> myAccountFragmentMembersInjector;

  private Provider<EditAccountPresenter> editAccountPresenterProvider;

  private MembersInjector<EditAccountFragment> editAccountFragmentMembersInjector;

  private Provider<GetPaymentsUsecase> getPaymentsUsecaseProvider;

  private Provider<MyPaymentsPresenter> myPaymentsPresenterProvider;

  private MembersInjector<MyPaymentsFragment> myPaymentsFragmentMembersInjector;

  private Provider<GetOrdersUsecase> getOrdersUsecaseProvider;

  private Provider<MyOrdersListPresenter> myOrdersListPresenterProvider;

  private MembersInjector<MyOrdersListFragment> myOrdersListFragmentMembersInjector;

  private Provider<GetOrderByIdUsecase> getOrderByIdUsecaseProvider;

  private Provider<GetPaymentUsecase> getPaymentUsecaseProvider;

  private Provider<OrderDetailsPresenter> orderDetailsPresenterProvider;

  private MembersInjector<OrderDetailsFragment> orderDetailsFragmentMembersInjector;

  private Provider<GetBookingsUsecase> getBookingsUsecaseProvider;

  private Provider<CancelBookingUsecase> cancelBookingUsecaseProvider;

  private Provider<MyBookingsListPresenter> myBookingsListPresenterProvider;

  private MembersInjector<MyBookingsListFragment> myBookingsListFragmentMembersInjector;

  private Provider<PromotionsListPresenter> promotionsListPresenterProvider;

  private MembersInjector<PromotionsListFragment> promotionsListFragmentMembersInjector;

  /**
   * Shared by four presenters: promotion details, coupon details, reward details and generic
   * scanner. Changing how redemption is built affects all four screens.
   */
  private Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider;

  /**
   * Paired with redeemPromotionUsecaseProvider in the promotion, coupon and reward details
   * presenters.
   */
  private Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider;

  private Provider<PromotionDetailsPresenter> promotionDetailsPresenterProvider;

  private MembersInjector<PromotionDetailsFragment> promotionDetailsFragmentMembersInjector;

  private Provider<NewBookingPresenter> newBookingPresenterProvider;

  private MembersInjector<NewBookingFragment> newBookingFragmentMembersInjector;

  /**
   * Read by the check booking presenter and the external new-booking presenter. The plain
   * new-booking presenter takes no use case at all.
   */
  private Provider<CreateBookingUsecase> createBookingUsecaseProvider;

  private Provider<CheckBookingPresenter> checkBookingPresenterProvider;

  private MembersInjector<CheckBookingFragment> checkBookingFragmentMembersInjector;

  private Provider<GetProductCategoriesUsecase> getProductCategoriesUsecaseProvider;

  private Provider<OrderCategoriesPresenter> orderCategoriesPresenterProvider;

  private MembersInjector<OrderCategoriesFragment> orderCategoriesFragmentMembersInjector;

  private Provider<GetProductsByCategoryUsecase> getProductsByCategoryUsecaseProvider;

  private Provider<ProductsByCategoryListPresenter> productsByCategoryListPresenterProvider;

  private MembersInjector<ProductsByCategoryListFragment> productsByCategoryListFragmentMembersInjector;

  private Provider<NotificationsRepository> notificationsRepositoryProvider;

  private Provider<GetMessagesUsecase> getMessagesUsecaseProvider;

  private Provider<MessagesPresenter> messagesPresenterProvider;

  private MembersInjector<MessagesFragment> messagesFragmentMembersInjector;

  private Provider<ReadMessageUsecase> readMessageUsecaseProvider;

  private Provider<MessageDetailsPresenter> messageDetailsPresenterProvider;

  private MembersInjector<MessageDetailsFragment> messageDetailsFragmentMembersInjector;

  /**
   * This field and the next three providers are assigned in initialize but consumed only by the
   * generic scanner presenter in initialize1.
   */
  private Provider<CreateTransactionUseCase> createTransactionUseCaseProvider;

  private Provider<QrCodesRepository> qrCodesRepositoryProvider;

  private Provider<CheckQrUsecase> checkQrUsecaseProvider;

  private Provider<GetPromotionUsecase> getPromotionUsecaseProvider;

  private Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider;

  private Provider<GenericScannerPresenter> genericScannerPresenterProvider;

  private MembersInjector<GenericScannerFragment> genericScannerFragmentMembersInjector;

  private Provider<SimpleCommerceDetailsPresenter> simpleCommerceDetailsPresenterProvider;

  private MembersInjector<SimpleCommerceDetailsFragment> simpleCommerceDetailsFragmentMembersInjector;

  private Provider<CouponDetailsPresenter> couponDetailsPresenterProvider;

  private MembersInjector<CouponDetailsFragment> couponDetailsFragmentMembersInjector;

  private Provider<GetCouponsUsecase> getCouponsUsecaseProvider;

  private Provider<MyCouponsPresenter> myCouponsPresenterProvider;

  private MembersInjector<MyCouponsFragment> myCouponsFragmentMembersInjector;

  private Provider<RewardDetailsPresenter> rewardDetailsPresenterProvider;

  private MembersInjector<RewardDetailsFragment> rewardDetailsFragmentMembersInjector;

  private Provider<RewardsListPresenter> rewardsListPresenterProvider;

  private MembersInjector<RewardsListFragment> rewardsListFragmentMembersInjector;

  private Provider<TutorialPresenter> tutorialPresenterProvider;

  private MembersInjector<TutorialFragment> tutorialFragmentMembersInjector;

  private Provider<ExternalCommerceDetailsPresenter> externalCommerceDetailsPresenterProvider;

  private MembersInjector<ExternalCommerceDetailsFragment> externalCommerceDetailsFragmentMembersInjector;

  private Provider<NewExternalBookingPresenter> newExternalBookingPresenterProvider;

  private MembersInjector<NewExternalBookingFragment> newExternalBookingFragmentMembersInjector;

  /**
   * The only members injector in this class that targets a use case rather than a fragment. It
   * fills GetMenuByCommerceUsecase's injected fields from the orders repository bridge.
   */
  private MembersInjector<GetMenuByCommerceUsecase> getMenuByCommerceUsecaseMembersInjector;

  private Provider<GetMenuByCommerceUsecase> getMenuByCommerceUsecaseProvider;

  private Provider<CommerceCataloguePresenter> commerceCataloguePresenterProvider;

  private MembersInjector<CommerceCatalogueFragment> commerceCatalogueFragmentMembersInjector;

  private Provider<FavoriteCommercesListPresenter> favoriteCommercesListPresenterProvider;

  private MembersInjector<FavoriteCommercesListFragment> favoriteCommercesListFragmentMembersInjector;

  /**
   * Runs the two initializers in this order because initialize1 passes providers that only
   * initialize assigns, such as redeemPromotionUsecaseProvider, getOrderConfigUsecaseProvider and
   * ordersRepositoryProvider. If the order were reversed, those arguments would still be null when
   * the factories received them. The builder itself is not stored, since everything needed is
   * copied into fields during these two calls.
   */
  private DaggerFragmentsComponent(Builder builder) {
    // Checked only when JVM assertions are enabled. build() is the sole caller and always passes
    // itself.
    assert builder != null;
    initialize(builder);
    initialize1(builder);
  }

  /**
   * Entry point of the only construction path. The returned Builder starts empty, so build()
   * throws IllegalStateException until both activityModule(...) and appComponent(...) have been
   * called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns fields strictly in dependency order, so each provider is written before any later
   * statement reads it. Java passes the field's current value to each factory create call, so
   * moving a statement above the one that assigns its input would give that factory a null
   * provider. Each anonymous repository bridge reads builder.appComponent when it is instantiated
   * here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The module's context factory is built from builder.activityModule now, but ScopedProvider
    // defers the actual call until the first get(), and from then on reuses the result for this
    // component instance.
    this.provideActivityContextProvider =
        ScopedProvider.create(
            ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));

    // Anonymous bridge to the app component. Each get() calls commercesRepository() again and
    // returns whatever it yields. This component does not cache it, so whether callers share one
    // repository depends on the app component. A null result becomes a NullPointerException at
    // get() time, that is, while a fragment is being injected, not while the component is built.
    this.commercesRepositoryProvider =
        new Factory<CommercesRepository>() {
          // Copies builder.appComponent when this anonymous object is created during initialize,
          // so later calls to the builder's setters do not reach this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CommercesRepository get() {
            CommercesRepository provided = appComponent.commercesRepository();
            // The app component method is declared non-null, so a null is rejected here instead of
            // flowing silently into a use case constructor.
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // This line and the next both receive the same uncached commercesRepositoryProvider, so each
    // use case built from them pulls its repository from the app component separately.
    this.getCommercesByFranchiseUsecaseProvider =
        GetCommercesByFranchiseUsecase_Factory.create(commercesRepositoryProvider);

    this.searchCommercesUsecaseProvider =
        SearchCommercesUsecase_Factory.create(commercesRepositoryProvider);

    // The first argument is the members injector that the presenter factory applies to each new
    // presenter. noOp means the presenter gets no field injection, only its constructor arguments
    // from the two use-case providers.
    this.mapPresenterProvider =
        MapPresenter_Factory.create(
            MembersInjectors.<MapPresenter>noOp(),
            getCommercesByFranchiseUsecaseProvider,
            searchCommercesUsecaseProvider);

    // The noOp argument stands for the fragment supertype's injection, which injects nothing here.
    // The second argument supplies a presenter each time a MapFragment is injected. Because
    // mapPresenterProvider is not wrapped in ScopedProvider, this component keeps no presenter
    // between inject calls.
    this.mapFragmentMembersInjector =
        MapFragment_MembersInjector.create(MembersInjectors.noOp(), mapPresenterProvider);

    this.commercesListPresenterProvider =
        CommercesListPresenter_Factory.create(
            MembersInjectors.<CommercesListPresenter>noOp(),
            getCommercesByFranchiseUsecaseProvider,
            searchCommercesUsecaseProvider);

    this.commercesListFragmentMembersInjector =
        CommercesListFragment_MembersInjector.create(
            MembersInjectors.noOp(), commercesListPresenterProvider);

    // Set in initialize even though one of its two readers, the simple commerce details presenter,
    // is wired in initialize1.
    this.getCommerceUsecaseProvider = GetCommerceUsecase_Factory.create(commercesRepositoryProvider);

    // Same bridge pattern as the commerces one, delegating to promotionsRepository(). The same
    // non-null check applies, and a null surfaces when a promotion-related use case is first
    // built.
    this.promotionsRepositoryProvider =
        new Factory<PromotionsRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PromotionsRepository get() {
            PromotionsRepository provided = appComponent.promotionsRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getPromotionsUsecaseProvider =
        GetPromotionsUsecase_Factory.create(promotionsRepositoryProvider);

    // Bridge to pointsRepository(). It must be assigned before the balance, favourite commerce and
    // transaction use cases below, all of which capture it.
    this.pointsRepositoryProvider =
        new Factory<PointsRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PointsRepository get() {
            PointsRepository provided = appComponent.pointsRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getBalanceUseCaseProvider = GetBalanceUseCase_Factory.create(pointsRepositoryProvider);

    // Bridge to ordersRepository(). Five use-case providers in initialize and the menu use case in
    // initialize1 capture this reference.
    this.ordersRepositoryProvider =
        new Factory<OrdersRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrdersRepository get() {
            OrdersRepository provided = appComponent.ordersRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getOrderConfigUsecaseProvider =
        GetOrderConfigUsecase_Factory.create(ordersRepositoryProvider);

    // Bridge to bookingsRepository(). It backs booking configuration, the bookings list,
    // cancellation and creation.
    this.bookingsRepositoryProvider =
        new Factory<BookingsRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BookingsRepository get() {
            BookingsRepository provided = appComponent.bookingsRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getBookingConfigUsecaseProvider =
        GetBookingConfigUsecase_Factory.create(bookingsRepositoryProvider);

    // Bridge to paymentsRepository(), with the same null rule as the other bridges.
    this.paymentsRepositoryProvider =
        new Factory<PaymentsRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PaymentsRepository get() {
            PaymentsRepository provided = appComponent.paymentsRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getPaymentConfigUsecaseProvider =
        GetPaymentConfigUsecase_Factory.create(paymentsRepositoryProvider);

    // Bridge to customersRepository(). Its only reader is the edit customer use case, which two
    // presenters share.
    this.customersRepositoryProvider =
        new Factory<CustomersRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CustomersRepository get() {
            CustomersRepository provided = appComponent.customersRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.editCustomerUsecaseProvider =
        EditCustomerUsecase_Factory.create(customersRepositoryProvider);

    // Reads the points repository rather than the commerces one, so marking a favourite commerce
    // goes through the same bridge as the balance query.
    this.setFavoriteCommerceUsecaseProvider =
        SetFavoriteCommerceUsecase_Factory.create(pointsRepositoryProvider);

    this.getCheckinPromotionUsecaseProvider =
        GetCheckinPromotionUsecase_Factory.create(promotionsRepositoryProvider);

    // The arguments are positional, and each must line up with
    // CommerceDetailsPresenter_Factory.create's parameters. Building this presenter therefore
    // involves use cases backed by seven different app-component repository methods, so a null
    // from any of them can surface as a NullPointerException during
    // inject(CommerceDetailsFragment).
    this.commerceDetailsPresenterProvider =
        CommerceDetailsPresenter_Factory.create(
            MembersInjectors.<CommerceDetailsPresenter>noOp(),
            getCommerceUsecaseProvider,
            getPromotionsUsecaseProvider,
            getBalanceUseCaseProvider,
            getOrderConfigUsecaseProvider,
            getBookingConfigUsecaseProvider,
            getPaymentConfigUsecaseProvider,
            editCustomerUsecaseProvider,
            setFavoriteCommerceUsecaseProvider,
            getCheckinPromotionUsecaseProvider);

    this.commerceDetailsFragmentMembersInjector =
        CommerceDetailsFragment_MembersInjector.create(
            MembersInjectors.noOp(), commerceDetailsPresenterProvider);

    // Receives only the noOp injector and no use cases. Five other presenters follow the same
    // shape: promotions list, new booking, rewards list, tutorial and external commerce details.
    this.commerceMoreInfoPresenterProvider =
        CommerceMoreInfoPresenter_Factory.create(MembersInjectors.<CommerceMoreInfoPresenter>noOp());

    this.commerceMoreInfoFragmentMembersInjector =
        CommerceMoreInfoFragment_MembersInjector.create(
            MembersInjectors.noOp(), commerceMoreInfoPresenterProvider);

    // Bridge to securityRepository(). RemoveAccountUsecase is its only reader.
    this.securityRepositoryProvider =
        new Factory<SecurityRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SecurityRepository get() {
            SecurityRepository provided = appComponent.securityRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.removeAccountUsecaseProvider =
        RemoveAccountUsecase_Factory.create(securityRepositoryProvider);

    // Bridge to tokenPreference(). It must be assigned before myAccountPresenterProvider below,
    // which captures it as its second dependency.
    this.tokenPreferenceProvider =
        new Factory<CredentialsPreference>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CredentialsPreference get() {
            CredentialsPreference provided = appComponent.tokenPreference();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Combines account removal with the credentials preference, both obtained through the app
    // component.
    this.myAccountPresenterProvider =
        MyAccountPresenter_Factory.create(
            MembersInjectors.<MyAccountPresenter>noOp(),
            removeAccountUsecaseProvider,
            tokenPreferenceProvider);

    this.myAccountFragmentMembersInjector =
        MyAccountFragment_MembersInjector.create(MembersInjectors.noOp(), myAccountPresenterProvider);

    // Reuses the editCustomerUsecaseProvider object already handed to the commerce details
    // presenter, rather than creating a second one.
    this.editAccountPresenterProvider =
        EditAccountPresenter_Factory.create(
            MembersInjectors.<EditAccountPresenter>noOp(), editCustomerUsecaseProvider);

    this.editAccountFragmentMembersInjector =
        EditAccountFragment_MembersInjector.create(
            MembersInjectors.noOp(), editAccountPresenterProvider);

    // Reads the payments repository bridge, the same bridge as payment configuration and
    // single-payment lookup.
    this.getPaymentsUsecaseProvider = GetPaymentsUsecase_Factory.create(paymentsRepositoryProvider);

    this.myPaymentsPresenterProvider =
        MyPaymentsPresenter_Factory.create(
            MembersInjectors.<MyPaymentsPresenter>noOp(), getPaymentsUsecaseProvider);

    this.myPaymentsFragmentMembersInjector =
        MyPaymentsFragment_MembersInjector.create(MembersInjectors.noOp(), myPaymentsPresenterProvider);

    this.getOrdersUsecaseProvider = GetOrdersUsecase_Factory.create(ordersRepositoryProvider);

    this.myOrdersListPresenterProvider =
        MyOrdersListPresenter_Factory.create(
            MembersInjectors.<MyOrdersListPresenter>noOp(), getOrdersUsecaseProvider);

    this.myOrdersListFragmentMembersInjector =
        MyOrdersListFragment_MembersInjector.create(
            MembersInjectors.noOp(), myOrdersListPresenterProvider);

    this.getOrderByIdUsecaseProvider = GetOrderByIdUsecase_Factory.create(ordersRepositoryProvider);

    this.getPaymentUsecaseProvider = GetPaymentUsecase_Factory.create(paymentsRepositoryProvider);

    // Combines an orders-backed lookup and a payments-backed lookup, so this presenter depends on
    // two different repository bridges.
    this.orderDetailsPresenterProvider =
        OrderDetailsPresenter_Factory.create(
            MembersInjectors.<OrderDetailsPresenter>noOp(),
            getOrderByIdUsecaseProvider,
            getPaymentUsecaseProvider);

    this.orderDetailsFragmentMembersInjector =
        OrderDetailsFragment_MembersInjector.create(
            MembersInjectors.noOp(), orderDetailsPresenterProvider);

    this.getBookingsUsecaseProvider = GetBookingsUsecase_Factory.create(bookingsRepositoryProvider);

    this.cancelBookingUsecaseProvider =
        CancelBookingUsecase_Factory.create(bookingsRepositoryProvider);

    // Both use cases come from the bookings repository bridge, so listing and cancelling bookings
    // share one source.
    this.myBookingsListPresenterProvider =
        MyBookingsListPresenter_Factory.create(
            MembersInjectors.<MyBookingsListPresenter>noOp(),
            getBookingsUsecaseProvider,
            cancelBookingUsecaseProvider);

    this.myBookingsListFragmentMembersInjector =
        MyBookingsListFragment_MembersInjector.create(
            MembersInjectors.noOp(), myBookingsListPresenterProvider);

    // Takes no use case, unlike the promotions use cases set just above it.
    this.promotionsListPresenterProvider =
        PromotionsListPresenter_Factory.create(MembersInjectors.<PromotionsListPresenter>noOp());

    this.promotionsListFragmentMembersInjector =
        PromotionsListFragment_MembersInjector.create(
            MembersInjectors.noOp(), promotionsListPresenterProvider);

    // Assigned in initialize because the promotion details presenter below needs it. The coupon
    // details, reward details and generic scanner presenters in initialize1 reuse it.
    this.redeemPromotionUsecaseProvider =
        RedeemPromotionUsecase_Factory.create(promotionsRepositoryProvider);

    this.getQrCodeUsecaseProvider = GetQrCodeUsecase_Factory.create(promotionsRepositoryProvider);

    this.promotionDetailsPresenterProvider =
        PromotionDetailsPresenter_Factory.create(
            MembersInjectors.<PromotionDetailsPresenter>noOp(),
            redeemPromotionUsecaseProvider,
            getQrCodeUsecaseProvider);

    this.promotionDetailsFragmentMembersInjector =
        PromotionDetailsFragment_MembersInjector.create(
            MembersInjectors.noOp(), promotionDetailsPresenterProvider);

    // The new booking presenter gets no use case. Booking creation is wired only into the check
    // booking presenter and, later, the external new-booking presenter.
    this.newBookingPresenterProvider =
        NewBookingPresenter_Factory.create(MembersInjectors.<NewBookingPresenter>noOp());

    this.newBookingFragmentMembersInjector =
        NewBookingFragment_MembersInjector.create(
            MembersInjectors.noOp(), newBookingPresenterProvider);

    this.createBookingUsecaseProvider =
        CreateBookingUsecase_Factory.create(bookingsRepositoryProvider);

    // Must follow createBookingUsecaseProvider, which is assigned directly above; otherwise the
    // factory would capture null.
    this.checkBookingPresenterProvider =
        CheckBookingPresenter_Factory.create(
            MembersInjectors.<CheckBookingPresenter>noOp(), createBookingUsecaseProvider);

    this.checkBookingFragmentMembersInjector =
        CheckBookingFragment_MembersInjector.create(
            MembersInjectors.noOp(), checkBookingPresenterProvider);

    // Together with the products-by-category provider below, this reads the orders bridge to feed
    // the category screens.
    this.getProductCategoriesUsecaseProvider =
        GetProductCategoriesUsecase_Factory.create(ordersRepositoryProvider);

    this.orderCategoriesPresenterProvider =
        OrderCategoriesPresenter_Factory.create(
            MembersInjectors.<OrderCategoriesPresenter>noOp(), getProductCategoriesUsecaseProvider);

    this.orderCategoriesFragmentMembersInjector =
        OrderCategoriesFragment_MembersInjector.create(
            MembersInjectors.noOp(), orderCategoriesPresenterProvider);

    this.getProductsByCategoryUsecaseProvider =
        GetProductsByCategoryUsecase_Factory.create(ordersRepositoryProvider);

    this.productsByCategoryListPresenterProvider =
        ProductsByCategoryListPresenter_Factory.create(
            MembersInjectors.<ProductsByCategoryListPresenter>noOp(),
            getProductsByCategoryUsecaseProvider);

    this.productsByCategoryListFragmentMembersInjector =
        ProductsByCategoryListFragment_MembersInjector.create(
            MembersInjectors.noOp(), productsByCategoryListPresenterProvider);

    // Bridge to notificationsRepository(). It backs the message list and the mark-as-read use
    // case.
    this.notificationsRepositoryProvider =
        new Factory<NotificationsRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public NotificationsRepository get() {
            NotificationsRepository provided = appComponent.notificationsRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getMessagesUsecaseProvider =
        GetMessagesUsecase_Factory.create(notificationsRepositoryProvider);

    this.messagesPresenterProvider =
        MessagesPresenter_Factory.create(
            MembersInjectors.<MessagesPresenter>noOp(), getMessagesUsecaseProvider);

    this.messagesFragmentMembersInjector =
        MessagesFragment_MembersInjector.create(MembersInjectors.noOp(), messagesPresenterProvider);

    this.readMessageUsecaseProvider =
        ReadMessageUsecase_Factory.create(notificationsRepositoryProvider);

    // Gets only the read-message use case. The message list presenter above gets the fetching one,
    // and both read the same notifications bridge.
    this.messageDetailsPresenterProvider =
        MessageDetailsPresenter_Factory.create(
            MembersInjectors.<MessageDetailsPresenter>noOp(), readMessageUsecaseProvider);

    this.messageDetailsFragmentMembersInjector =
        MessageDetailsFragment_MembersInjector.create(
            MembersInjectors.noOp(), messageDetailsPresenterProvider);

    // This provider and the three after it are consumed only in initialize1 by the generic scanner
    // presenter, which is why initialize must finish first.
    this.createTransactionUseCaseProvider =
        CreateTransactionUseCase_Factory.create(pointsRepositoryProvider);

    // Bridge to qrCodesRepository(). CheckQrUsecase is its only reader.
    this.qrCodesRepositoryProvider =
        new Factory<QrCodesRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public QrCodesRepository get() {
            QrCodesRepository provided = appComponent.qrCodesRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.checkQrUsecaseProvider = CheckQrUsecase_Factory.create(qrCodesRepositoryProvider);

    this.getPromotionUsecaseProvider =
        GetPromotionUsecase_Factory.create(promotionsRepositoryProvider);

    this.getOrderPromotionsUsecaseProvider =
        GetOrderPromotionsUsecase_Factory.create(promotionsRepositoryProvider);
  }

  /**
   * Continues the wiring started in initialize. It creates no repository bridge of its own and
   * reads only fields set earlier in this method or in initialize, so it must run second.
   */
  @SuppressWarnings("unchecked")
  private void initialize1(final Builder builder) {

    // Takes six providers: points for transactions, QR codes for checking, promotions for redeem,
    // single promotion and order promotions, and orders for configuration. Injecting a
    // GenericScannerFragment therefore touches four repository bridges.
    this.genericScannerPresenterProvider =
        GenericScannerPresenter_Factory.create(
            MembersInjectors.<GenericScannerPresenter>noOp(),
            createTransactionUseCaseProvider,
            checkQrUsecaseProvider,
            redeemPromotionUsecaseProvider,
            getPromotionUsecaseProvider,
            getOrderConfigUsecaseProvider,
            getOrderPromotionsUsecaseProvider);

    this.genericScannerFragmentMembersInjector =
        GenericScannerFragment_MembersInjector.create(
            MembersInjectors.noOp(), genericScannerPresenterProvider);

    // Uses two of the nine providers that the full commerce details presenter receives: commerce
    // lookup and order configuration.
    this.simpleCommerceDetailsPresenterProvider =
        SimpleCommerceDetailsPresenter_Factory.create(
            MembersInjectors.<SimpleCommerceDetailsPresenter>noOp(),
            getCommerceUsecaseProvider,
            getOrderConfigUsecaseProvider);

    this.simpleCommerceDetailsFragmentMembersInjector =
        SimpleCommerceDetailsFragment_MembersInjector.create(
            MembersInjectors.noOp(), simpleCommerceDetailsPresenterProvider);

    // Built from the same two providers as the promotion details presenter, redeem and QR code, so
    // the two screens share the same use-case sources.
    this.couponDetailsPresenterProvider =
        CouponDetailsPresenter_Factory.create(
            MembersInjectors.<CouponDetailsPresenter>noOp(),
            redeemPromotionUsecaseProvider,
            getQrCodeUsecaseProvider);

    this.couponDetailsFragmentMembersInjector =
        CouponDetailsFragment_MembersInjector.create(
            MembersInjectors.noOp(), couponDetailsPresenterProvider);

    // The last of the seven promotions-backed use cases. The my coupons presenter is its only
    // reader.
    this.getCouponsUsecaseProvider = GetCouponsUsecase_Factory.create(promotionsRepositoryProvider);

    this.myCouponsPresenterProvider =
        MyCouponsPresenter_Factory.create(
            MembersInjectors.<MyCouponsPresenter>noOp(), getCouponsUsecaseProvider);

    this.myCouponsFragmentMembersInjector =
        MyCouponsFragment_MembersInjector.create(MembersInjectors.noOp(), myCouponsPresenterProvider);

    // The third presenter on the redeem and QR code pair, after promotion details and coupon
    // details.
    this.rewardDetailsPresenterProvider =
        RewardDetailsPresenter_Factory.create(
            MembersInjectors.<RewardDetailsPresenter>noOp(),
            redeemPromotionUsecaseProvider,
            getQrCodeUsecaseProvider);

    this.rewardDetailsFragmentMembersInjector =
        RewardDetailsFragment_MembersInjector.create(
            MembersInjectors.noOp(), rewardDetailsPresenterProvider);

    this.rewardsListPresenterProvider =
        RewardsListPresenter_Factory.create(MembersInjectors.<RewardsListPresenter>noOp());

    this.rewardsListFragmentMembersInjector =
        RewardsListFragment_MembersInjector.create(
            MembersInjectors.noOp(), rewardsListPresenterProvider);

    this.tutorialPresenterProvider =
        TutorialPresenter_Factory.create(MembersInjectors.<TutorialPresenter>noOp());

    this.tutorialFragmentMembersInjector =
        TutorialFragment_MembersInjector.create(MembersInjectors.noOp(), tutorialPresenterProvider);

    // No dependencies beyond the noOp injector.
    this.externalCommerceDetailsPresenterProvider =
        ExternalCommerceDetailsPresenter_Factory.create(
            MembersInjectors.<ExternalCommerceDetailsPresenter>noOp());

    this.externalCommerceDetailsFragmentMembersInjector =
        ExternalCommerceDetailsFragment_MembersInjector.create(
            MembersInjectors.noOp(), externalCommerceDetailsPresenterProvider);

    // Reuses createBookingUsecaseProvider from initialize, the same object given to the check
    // booking presenter.
    this.newExternalBookingPresenterProvider =
        NewExternalBookingPresenter_Factory.create(
            MembersInjectors.<NewExternalBookingPresenter>noOp(), createBookingUsecaseProvider);

    this.newExternalBookingFragmentMembersInjector =
        NewExternalBookingFragment_MembersInjector.create(
            MembersInjectors.noOp(), newExternalBookingPresenterProvider);

    // Its only input is the orders bridge. The menu use case factory below applies this injector
    // to each new use case after constructing it.
    this.getMenuByCommerceUsecaseMembersInjector =
        GetMenuByCommerceUsecase_MembersInjector.create(ordersRepositoryProvider);

    // Receives both the members injector and ordersRepositoryProvider, so the orders repository
    // can reach this use case through its constructor and through field injection. Each route
    // calls get() on the uncached bridge separately.
    this.getMenuByCommerceUsecaseProvider =
        GetMenuByCommerceUsecase_Factory.create(
            getMenuByCommerceUsecaseMembersInjector, ordersRepositoryProvider);

    // Must come after the menu use case provider it captures, which is assigned directly above.
    this.commerceCataloguePresenterProvider =
        CommerceCataloguePresenter_Factory.create(
            MembersInjectors.<CommerceCataloguePresenter>noOp(), getMenuByCommerceUsecaseProvider);

    this.commerceCatalogueFragmentMembersInjector =
        CommerceCatalogueFragment_MembersInjector.create(
            MembersInjectors.noOp(), commerceCataloguePresenterProvider);

    // Receives the same two commerce use-case providers as the map and commerce list presenters.
    // No favourites-specific use case is wired here.
    this.favoriteCommercesListPresenterProvider =
        FavoriteCommercesListPresenter_Factory.create(
            MembersInjectors.<FavoriteCommercesListPresenter>noOp(),
            getCommercesByFranchiseUsecaseProvider,
            searchCommercesUsecaseProvider);

    this.favoriteCommercesListFragmentMembersInjector =
        FavoriteCommercesListFragment_MembersInjector.create(
            MembersInjectors.noOp(), favoriteCommercesListPresenterProvider);
  }

  /**
   * The first call to either this method or activityContext() triggers the module's provide
   * method, and the result is reused afterwards.
   */
  @Override
  public Context context() {
    return provideActivityContextProvider.get();
  }

  /**
   * Each inject overload delegates to its fragment's members injector, which asks the presenter
   * provider for a presenter. Any NullPointerException from a repository bridge surfaces during
   * this call.
   */
  @Override
  public void inject(MapFragment fragment) {
    mapFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CommercesListFragment fragment) {
    commercesListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Of all the inject paths, this one reaches the most app-component repository methods: seven,
   * through nine use cases.
   */
  @Override
  public void inject(CommerceDetailsFragment fragment) {
    commerceDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CommerceMoreInfoFragment fragment) {
    commerceMoreInfoFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyAccountFragment fragment) {
    myAccountFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EditAccountFragment fragment) {
    editAccountFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyPaymentsFragment fragment) {
    myPaymentsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyOrdersListFragment fragment) {
    myOrdersListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OrderDetailsFragment fragment) {
    orderDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyBookingsListFragment fragment) {
    myBookingsListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PromotionsListFragment fragment) {
    promotionsListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PromotionDetailsFragment fragment) {
    promotionDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NewBookingFragment fragment) {
    newBookingFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CheckBookingFragment fragment) {
    checkBookingFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OrderCategoriesFragment fragment) {
    orderCategoriesFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProductsByCategoryListFragment fragment) {
    // Builds a presenter backed by the orders bridge through the products-by-category use case.
    productsByCategoryListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MessagesFragment fragment) {
    messagesFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MessageDetailsFragment fragment) {
    messageDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GenericScannerFragment fragment) {
    // Builds the generic scanner presenter, which needs the points, QR codes, promotions and
    // orders bridges.
    genericScannerFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SimpleCommerceDetailsFragment fragment) {
    simpleCommerceDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CouponDetailsFragment fragment) {
    couponDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyCouponsFragment fragment) {
    myCouponsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RewardDetailsFragment fragment) {
    rewardDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RewardsListFragment fragment) {
    rewardsListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TutorialFragment fragment) {
    tutorialFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ExternalCommerceDetailsFragment fragment) {
    externalCommerceDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NewExternalBookingFragment fragment) {
    newExternalBookingFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CommerceCatalogueFragment fragment) {
    // The only inject path whose dependency chain includes a use case with its own members
    // injector, GetMenuByCommerceUsecase.
    commerceCatalogueFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FavoriteCommercesListFragment fragment) {
    // Shares its use-case providers with the map and commerce list screens, so all three see
    // commerces from the same sources.
    favoriteCommercesListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Reads the same scoped provider as context(), so both accessors return one Context instance per
   * component.
   */
  @Override
  public Context activityContext() {
    return provideActivityContextProvider.get();
  }

  /**
   * Mutable holder for the component's two required inputs. The setters reject null immediately,
   * and build() rejects any input that is still missing. The component copies what it needs during
   * construction, so calling build() again yields an independent component with its own cached
   * context.
   */
  public static final class Builder {
    /**
     * Source of the activity context factory that the component's ScopedProvider wraps.
     */
    private ActivityModule activityModule;

    /**
     * Read by each repository bridge in initialize, and also checked for presence by build().
     */
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks activityModule before appComponent, so if both are missing the exception names
     * activityModule. The component is returned as the FragmentsComponent interface.
     */
    public FragmentsComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFragmentsComponent(this);
    }

    /**
     * A null argument throws NullPointerException carrying the parameter name. A second call
     * replaces the earlier module, and the method returns this for chaining.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Same null rule and chaining as activityModule. The last value set before build() is the one
     * every repository bridge delegates to.
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
