/*
 * Wires the app's activities to their presenters with Dagger. The Builder collects an AppComponent
 * and an ActivityModule, the constructor assembles a graph of providers in two passes, and each
 * inject method hands an activity to a members injector that fills its fields. Repositories and
 * the token preference are fetched from the AppComponent on each request, use cases are built on
 * those repositories, presenters on the use cases, and activity injectors on the presenters plus a
 * shared BaseActivity injector. Only the activity Context is cached inside this component, and
 * both Context accessors return that one value. Every provider field is assigned once during
 * construction and only read afterwards.
 */
package com.ixberio.klikinapp.injector.components;

import android.content.Context;

import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;
import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase_Factory;
import com.ixberio.klikinapp.domain.bookings.GetBookingConfigUsecase;
import com.ixberio.klikinapp.domain.bookings.GetBookingConfigUsecase_Factory;
import com.ixberio.klikinapp.domain.bookings.GetResourcesUsecase;
import com.ixberio.klikinapp.domain.bookings.GetResourcesUsecase_Factory;
import com.ixberio.klikinapp.domain.bookings.GetServicesUsecase;
import com.ixberio.klikinapp.domain.bookings.GetServicesUsecase_Factory;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase_Factory;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase_Factory;
import com.ixberio.klikinapp.domain.commerces.GetFranchisePublicInfoUsecase;
import com.ixberio.klikinapp.domain.commerces.GetFranchisePublicInfoUsecase_Factory;
import com.ixberio.klikinapp.domain.customers.CreateCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.CreateCustomerUsecase_Factory;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase_Factory;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase_Factory;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase_Factory;
import com.ixberio.klikinapp.domain.notifications.GetSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.GetSurveyUsecase_Factory;
import com.ixberio.klikinapp.domain.notifications.SendSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.SendSurveyUsecase_Factory;
import com.ixberio.klikinapp.domain.notifications.UnregisterDeviceUsecase;
import com.ixberio.klikinapp.domain.notifications.UnregisterDeviceUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase;
import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetMenuByCommerceUsecase;
import com.ixberio.klikinapp.domain.orders.GetMenuByCommerceUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetMenuByCommerceUsecase_MembersInjector;
import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase_Factory;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase_Factory;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase_Factory;
import com.ixberio.klikinapp.domain.payments.VerifyPaymentUsecase;
import com.ixberio.klikinapp.domain.payments.VerifyPaymentUsecase_Factory;
import com.ixberio.klikinapp.domain.points.AddCustomerToFranchiseUsecase;
import com.ixberio.klikinapp.domain.points.AddCustomerToFranchiseUsecase_Factory;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase_Factory;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase_Factory;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase_Factory;
import com.ixberio.klikinapp.domain.security.GetLopdInfoUsecase;
import com.ixberio.klikinapp.domain.security.GetLopdInfoUsecase_Factory;
import com.ixberio.klikinapp.domain.security.LoginUsecase;
import com.ixberio.klikinapp.domain.security.LoginUsecase_Factory;
import com.ixberio.klikinapp.domain.security.LogoutUsecase;
import com.ixberio.klikinapp.domain.security.LogoutUsecase_Factory;
import com.ixberio.klikinapp.domain.security.RefreshTokenUsecase;
import com.ixberio.klikinapp.domain.security.RefreshTokenUsecase_Factory;
import com.ixberio.klikinapp.domain.security.RegistrationUsecase;
import com.ixberio.klikinapp.domain.security.RegistrationUsecase_Factory;
import com.ixberio.klikinapp.domain.security.RememberPasswordUsecase;
import com.ixberio.klikinapp.domain.security.RememberPasswordUsecase_Factory;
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
import com.ixberio.klikinapp.model.repository.SecurityRepository;
import com.ixberio.klikinapp.mvp.presenters.CartDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.CartDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.CartPaymentPresenter;
import com.ixberio.klikinapp.mvp.presenters.CartPaymentPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.CommerceCataloguePresenter;
import com.ixberio.klikinapp.mvp.presenters.CommerceCataloguePresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesPresenter;
import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.HomePresenter;
import com.ixberio.klikinapp.mvp.presenters.HomePresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.HowToGetKliksPresenter;
import com.ixberio.klikinapp.mvp.presenters.HowToGetKliksPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.LoginPresenter;
import com.ixberio.klikinapp.mvp.presenters.LoginPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MapContainerPresenter;
import com.ixberio.klikinapp.mvp.presenters.MapContainerPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.NewOrderPresenter;
import com.ixberio.klikinapp.mvp.presenters.NewOrderPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.OrderConfirmationPresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderConfirmationPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.OrderContactPresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderContactPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.OrderTypePresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderTypePresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.PaymentOptionsPresenter;
import com.ixberio.klikinapp.mvp.presenters.PaymentOptionsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.PaymentScannerPresenter;
import com.ixberio.klikinapp.mvp.presenters.PaymentScannerPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.PaymentSuccessPresenter;
import com.ixberio.klikinapp.mvp.presenters.PaymentSuccessPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.PaymentTypePresenter;
import com.ixberio.klikinapp.mvp.presenters.PaymentTypePresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.PaymentWebViewPresenter;
import com.ixberio.klikinapp.mvp.presenters.PaymentWebViewPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.ProductDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.ProductDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.RegistrationConfirmationPresenter;
import com.ixberio.klikinapp.mvp.presenters.RegistrationConfirmationPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.RegistrationPresenter;
import com.ixberio.klikinapp.mvp.presenters.RegistrationPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.ReminderPresenter;
import com.ixberio.klikinapp.mvp.presenters.ReminderPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.ServiceConfirmationPresenter;
import com.ixberio.klikinapp.mvp.presenters.ServiceConfirmationPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.ServiceDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.ServiceDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.ServicesPresenter;
import com.ixberio.klikinapp.mvp.presenters.ServicesPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.SingleHomePresenter;
import com.ixberio.klikinapp.mvp.presenters.SingleHomePresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.SplashPresenter;
import com.ixberio.klikinapp.mvp.presenters.SplashPresenter_Factory;
import com.ixberio.klikinapp.utils.CredentialsPreference;
import com.ixberio.klikinapp.views.activities.BaseActivity;
import com.ixberio.klikinapp.views.activities.BaseActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.CartDetailsActivity;
import com.ixberio.klikinapp.views.activities.CartDetailsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.CartPaymentActivity;
import com.ixberio.klikinapp.views.activities.CartPaymentActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.CommerceCatalogueActivity;
import com.ixberio.klikinapp.views.activities.CommerceCatalogueActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.FavoriteCommercesActivity;
import com.ixberio.klikinapp.views.activities.FavoriteCommercesActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.HomeActivity;
import com.ixberio.klikinapp.views.activities.HomeActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.HowToGetKliksActivity;
import com.ixberio.klikinapp.views.activities.HowToGetKliksActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.LoginActivity;
import com.ixberio.klikinapp.views.activities.LoginActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.MapContainerActivity;
import com.ixberio.klikinapp.views.activities.MapContainerActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.NewOrderActivity;
import com.ixberio.klikinapp.views.activities.NewOrderActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.OrderConfirmationActivity;
import com.ixberio.klikinapp.views.activities.OrderConfirmationActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.OrderContactActivity;
import com.ixberio.klikinapp.views.activities.OrderContactActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.OrderTypeActivity;
import com.ixberio.klikinapp.views.activities.OrderTypeActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.PaymentOptionsActivity;
import com.ixberio.klikinapp.views.activities.PaymentOptionsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.PaymentScannerActivity;
import com.ixberio.klikinapp.views.activities.PaymentScannerActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.PaymentSuccessActivity;
import com.ixberio.klikinapp.views.activities.PaymentSuccessActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.PaymentTypeActivity;
import com.ixberio.klikinapp.views.activities.PaymentTypeActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.PaymentWebViewActivity;
import com.ixberio.klikinapp.views.activities.PaymentWebViewActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.ProductDetailsActivity;
import com.ixberio.klikinapp.views.activities.ProductDetailsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.RegistrationActivity;
import com.ixberio.klikinapp.views.activities.RegistrationActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.RegistrationConfirmationActivity;
import com.ixberio.klikinapp.views.activities.RegistrationConfirmationActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.ReminderActivity;
import com.ixberio.klikinapp.views.activities.ReminderActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.ServiceConfirmationActivity;
import com.ixberio.klikinapp.views.activities.ServiceConfirmationActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.ServiceDetailsActivity;
import com.ixberio.klikinapp.views.activities.ServiceDetailsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.ServicesActivity;
import com.ixberio.klikinapp.views.activities.ServicesActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.SplashActivity;
import com.ixberio.klikinapp.views.activities.SplashActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Implements ActivitiesComponent. Instances come only from Builder.build(), which rejects a
 * missing AppComponent or ActivityModule before the constructor reads either of them.
 */
public final class DaggerActivitiesComponent implements ActivitiesComponent {
    /**
     * Wrapped in ScopedProvider, so the module's factory is asked once and later get() calls
     * return that same Context; context() and activityContext() both read it.
     */
    private Provider<Context> provideActivityContextProvider;
    /**
     * Asks AppComponent.tokenPreference() on every get(). It is shared by the BaseActivity
     * injector and by the splash, home, single-home, login and registration presenters.
     */
    private Provider<CredentialsPreference> tokenPreferenceProvider;
    /**
     * Passed as the supertype step to every activity injector except MapContainerActivity's, so
     * those activities also get the BaseActivity fields filled from tokenPreferenceProvider.
     */
    private MembersInjector<BaseActivity> baseActivityMembersInjector;
    /**
     * Source for the refresh-token, logout, login, registration, GetLopdInfo and remember-password
     * use cases.
     */
    private Provider<SecurityRepository> securityRepositoryProvider;
    private Provider<RefreshTokenUsecase> refreshTokenUsecaseProvider;
    /**
     * Source for the commerces-by-franchise, single-commerce and franchise-public-info use cases.
     */
    private Provider<CommercesRepository> commercesRepositoryProvider;
    private Provider<GetCommercesByFranchiseUsecase> getCommercesByFranchiseUsecaseProvider;
    private Provider<SplashPresenter> splashPresenterProvider;
    private MembersInjector<SplashActivity> splashActivityMembersInjector;
    /**
     * Source for the get, create and edit customer use cases.
     */
    private Provider<CustomersRepository> customersRepositoryProvider;
    private Provider<GetCustomerUsecase> getCustomerUsecaseProvider;
    private Provider<LogoutUsecase> logoutUsecaseProvider;
    private Provider<CreateCustomerUsecase> createCustomerUsecaseProvider;
    /**
     * Source for the messages, unregister-device, get-survey and send-survey use cases.
     */
    private Provider<NotificationsRepository> notificationsRepositoryProvider;
    private Provider<GetMessagesUsecase> getMessagesUsecaseProvider;
    /**
     * Source for the coupons, check-in promotion, promotions and order promotions use cases.
     */
    private Provider<PromotionsRepository> promotionsRepositoryProvider;
    private Provider<GetCouponsUsecase> getCouponsUsecaseProvider;
    private Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider;
    /**
     * Source for the add-customer-to-franchise, balance and points-config use cases.
     */
    private Provider<PointsRepository> pointsRepositoryProvider;
    private Provider<AddCustomerToFranchiseUsecase> addCustomerToFranchiseUsecaseProvider;
    private Provider<GetSurveyUsecase> getSurveyUsecaseProvider;
    private Provider<SendSurveyUsecase> sendSurveyUsecaseProvider;
    private Provider<HomePresenter> homePresenterProvider;
    private MembersInjector<HomeActivity> homeActivityMembersInjector;
    /**
     * Shared by the single-home presenter, built in the first pass, and the payment scanner
     * presenter, built in the second.
     */
    private Provider<GetCommerceUsecase> getCommerceUsecaseProvider;
    private Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider;
    private Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider;
    private Provider<SingleHomePresenter> singleHomePresenterProvider;
    private MembersInjector<SingleHomeActivity> singleHomeActivityMembersInjector;
    private Provider<LoginUsecase> loginUsecaseProvider;
    private Provider<RegistrationUsecase> registrationUsecaseProvider;
    private Provider<GetFranchisePublicInfoUsecase> getFranchisePublicInfoUsecaseProvider;
    private Provider<GetLopdInfoUsecase> getLopdInfoUsecaseProvider;
    private Provider<LoginPresenter> loginPresenterProvider;
    private MembersInjector<LoginActivity> loginActivityMembersInjector;
    private Provider<RegistrationPresenter> registrationPresenterProvider;
    private MembersInjector<RegistrationActivity> registrationActivityMembersInjector;
    private Provider<RegistrationConfirmationPresenter> registrationConfirmationPresenterProvider;
    private MembersInjector<RegistrationConfirmationActivity> registrationConfirmationActivityMembersInjector;
    private Provider<RememberPasswordUsecase> rememberPasswordUsecaseProvider;
    private Provider<ReminderPresenter> reminderPresenterProvider;
    private MembersInjector<ReminderActivity> reminderActivityMembersInjector;
    private Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider;
    /**
     * Feeds the order-slots and create-order use cases. GetMenuByCommerceUsecase receives it
     * twice: once through its members injector and once through its factory.
     */
    private Provider<OrdersRepository> ordersRepositoryProvider;
    private Provider<GetOrderSlotsUsecase> getOrderSlotsUsecaseProvider;
    private Provider<OrderTypePresenter> orderTypePresenterProvider;
    private MembersInjector<OrderTypeActivity> orderTypeActivityMembersInjector;
    private Provider<NewOrderPresenter> newOrderPresenterProvider;
    private MembersInjector<NewOrderActivity> newOrderActivityMembersInjector;
    private Provider<ProductDetailsPresenter> productDetailsPresenterProvider;
    private MembersInjector<ProductDetailsActivity> productDetailsActivityMembersInjector;
    private Provider<CartDetailsPresenter> cartDetailsPresenterProvider;
    private MembersInjector<CartDetailsActivity> cartDetailsActivityMembersInjector;
    /**
     * Shared by the cart payment, payment options and payment success presenters. The last of
     * these is built in initialize1, so it depends on this field already being set.
     */
    private Provider<GetBalanceUseCase> getBalanceUseCaseProvider;
    /**
     * Source for the create-payment, payment-config and verify-payment use cases.
     */
    private Provider<PaymentsRepository> paymentsRepositoryProvider;
    private Provider<CreatePaymentUsecase> createPaymentUsecaseProvider;
    /**
     * Shared by the cart payment and payment options presenters in the first pass and by
     * HowToGetKliksPresenter in the second.
     */
    private Provider<GetPointsConfigUsecase> getPointsConfigUsecaseProvider;
    private Provider<CreateOrderUsecase> createOrderUsecaseProvider;
    private Provider<GetPaymentConfigUsecase> getPaymentConfigUsecaseProvider;
    private Provider<CartPaymentPresenter> cartPaymentPresenterProvider;
    private MembersInjector<CartPaymentActivity> cartPaymentActivityMembersInjector;
    private Provider<EditCustomerUsecase> editCustomerUsecaseProvider;
    private Provider<OrderContactPresenter> orderContactPresenterProvider;
    private MembersInjector<OrderContactActivity> orderContactActivityMembersInjector;
    private Provider<PaymentTypePresenter> paymentTypePresenterProvider;
    private MembersInjector<PaymentTypeActivity> paymentTypeActivityMembersInjector;
    private Provider<PaymentOptionsPresenter> paymentOptionsPresenterProvider;
    private MembersInjector<PaymentOptionsActivity> paymentOptionsActivityMembersInjector;
    private Provider<VerifyPaymentUsecase> verifyPaymentUsecaseProvider;
    private Provider<PaymentWebViewPresenter> paymentWebViewPresenterProvider;
    private MembersInjector<PaymentWebViewActivity> paymentWebViewActivityMembersInjector;
    private Provider<OrderConfirmationPresenter> orderConfirmationPresenterProvider;
    private MembersInjector<OrderConfirmationActivity> orderConfirmationActivityMembersInjector;
    /**
     * Created only in the second pass. It feeds the booking-config, services, resources and
     * create-booking use cases.
     */
    private Provider<BookingsRepository> bookingsRepositoryProvider;
    private Provider<GetBookingConfigUsecase> getBookingConfigUsecaseProvider;
    private Provider<HowToGetKliksPresenter> howToGetKliksPresenterProvider;
    private MembersInjector<HowToGetKliksActivity> howToGetKliksActivityMembersInjector;
    private Provider<PaymentSuccessPresenter> paymentSuccessPresenterProvider;
    private MembersInjector<PaymentSuccessActivity> paymentSuccessActivityMembersInjector;
    private Provider<GetServicesUsecase> getServicesUsecaseProvider;
    private Provider<ServicesPresenter> servicesPresenterProvider;
    private MembersInjector<ServicesActivity> servicesActivityMembersInjector;
    private Provider<GetResourcesUsecase> getResourcesUsecaseProvider;
    private Provider<ServiceDetailsPresenter> serviceDetailsPresenterProvider;
    private MembersInjector<ServiceDetailsActivity> serviceDetailsActivityMembersInjector;
    private Provider<PaymentScannerPresenter> paymentScannerPresenterProvider;
    private MembersInjector<PaymentScannerActivity> paymentScannerActivityMembersInjector;
    private Provider<CreateBookingUsecase> createBookingUsecaseProvider;
    private Provider<ServiceConfirmationPresenter> serviceConfirmationPresenterProvider;
    private MembersInjector<ServiceConfirmationActivity> serviceConfirmationActivityMembersInjector;
    private Provider<MapContainerPresenter> mapContainerPresenterProvider;
    private MembersInjector<MapContainerActivity> mapContainerActivityMembersInjector;
    /**
     * Fills GetMenuByCommerceUsecase's injectable members from ordersRepositoryProvider. The use
     * case's factory receives this injector together with the same repository provider.
     */
    private MembersInjector<GetMenuByCommerceUsecase> getMenuByCommerceUsecaseMembersInjector;
    private Provider<GetMenuByCommerceUsecase> getMenuByCommerceUsecaseProvider;
    private Provider<CommerceCataloguePresenter> commerceCataloguePresenterProvider;
    private MembersInjector<CommerceCatalogueActivity> commerceCatalogueActivityMembersInjector;
    private Provider<FavoriteCommercesPresenter> favoriteCommercesPresenterProvider;
    private MembersInjector<FavoriteCommercesActivity> favoriteCommercesActivityMembersInjector;

    /**
     * The assert runs only when the JVM has assertions enabled. Without them, a null builder would
     * fail inside initialize when builder fields are read. build() never passes null here.
     */
    private DaggerActivitiesComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
        // Must run after initialize. This second pass reads baseActivityMembersInjector,
        // orderConfirmationPresenterProvider, getPointsConfigUsecaseProvider,
        // getBalanceUseCaseProvider, getCommerceUsecaseProvider and ordersRepositoryProvider. If
        // the two calls were swapped, those fields would still be null when passed into the
        // factories.
        initialize1(builder);
    }

    /**
     * The Builder constructor is private, so this is the only way to get one. Each call returns a
     * fresh Builder with neither dependency set.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * First pass of graph assembly. It covers the splash, home, login, registration, reminder,
     * ordering, cart and payment screens. Each field is assigned before any later statement reads
     * it. Moving a statement above the provider it uses would hand null to that factory.
     */
    private void initialize(final Builder builder) {
        // ScopedProvider keeps the first result of the module factory, giving one Context per
        // component instance no matter how many activities are injected.
        this.provideActivityContextProvider =
                ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));
        // Adapts an AppComponent method to a Provider. The appComponent field copies
        // builder.appComponent when this object is created, so a later change to the builder does
        // not reach this component.
        this.tokenPreferenceProvider = new Factory<CredentialsPreference>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public CredentialsPreference get() {
                // There is no caching at this level. Every get() calls through to AppComponent, so
                // whether the same CredentialsPreference comes back each time is decided there.
                CredentialsPreference provided = appComponent.tokenPreference();
                // A null from AppComponent becomes an immediate NullPointerException, so an
                // activity or presenter never receives a null preference.
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // The no-op supertype step means nothing above BaseActivity is injected. BaseActivity's
        // own fields come from tokenPreferenceProvider.
        this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(MembersInjectors.noOp(),
                this.tokenPreferenceProvider);
        // Same delegation as the token preference: a fresh AppComponent call on each get(), with a
        // null result rejected.
        this.securityRepositoryProvider = new Factory<SecurityRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public SecurityRepository get() {
                // Called again on every get(), so each use case built from this provider asks
                // AppComponent at the moment it is created.
                SecurityRepository provided = appComponent.securityRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // The factory holds the repository provider rather than a repository, which is why
        // securityRepositoryProvider has to be assigned first.
        this.refreshTokenUsecaseProvider = RefreshTokenUsecase_Factory.create(securityRepositoryProvider);
        // Adapter for AppComponent.commercesRepository(), with the same null rejection as the
        // other repository adapters.
        this.commercesRepositoryProvider = new Factory<CommercesRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public CommercesRepository get() {
                CommercesRepository provided = appComponent.commercesRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // Reused later by RegistrationPresenter, so splash and registration share this one
        // provider.
        this.getCommercesByFranchiseUsecaseProvider =
                GetCommercesByFranchiseUsecase_Factory.create(commercesRepositoryProvider);
        // The splash presenter combines the token preference, token refresh and
        // commerces-by-franchise providers. The members injector handed to its factory does
        // nothing.
        this.splashPresenterProvider = SplashPresenter_Factory.create(MembersInjectors.<SplashPresenter>noOp(),
                tokenPreferenceProvider, refreshTokenUsecaseProvider, getCommercesByFranchiseUsecaseProvider);
        // The splash activity gets the BaseActivity step plus a presenter from
        // splashPresenterProvider.
        this.splashActivityMembersInjector =
                SplashActivity_MembersInjector.create(baseActivityMembersInjector, splashPresenterProvider);
        // Adapter for AppComponent.customersRepository(). It is needed by get, create and edit
        // customer use cases across both passes.
        this.customersRepositoryProvider = new Factory<CustomersRepository>() {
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
        // Shared by the home and single-home presenters.
        this.getCustomerUsecaseProvider = GetCustomerUsecase_Factory.create(customersRepositoryProvider);
        // Logout is built on the security repository, not the customers one.
        this.logoutUsecaseProvider = LogoutUsecase_Factory.create(securityRepositoryProvider);
        // Shared by the home, single-home and registration confirmation presenters.
        this.createCustomerUsecaseProvider = CreateCustomerUsecase_Factory.create(customersRepositoryProvider);
        // Adapter for AppComponent.notificationsRepository(). Four use cases in this pass depend
        // on it.
        this.notificationsRepositoryProvider = new Factory<NotificationsRepository>() {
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
        // Shared by the home and single-home presenters.
        this.getMessagesUsecaseProvider = GetMessagesUsecase_Factory.create(notificationsRepositoryProvider);
        // Adapter for AppComponent.promotionsRepository(). It is also used for order promotions
        // further down.
        this.promotionsRepositoryProvider = new Factory<PromotionsRepository>() {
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
        // Shared by the home and single-home presenters.
        this.getCouponsUsecaseProvider = GetCouponsUsecase_Factory.create(promotionsRepositoryProvider);
        this.unregisterDeviceUsecaseProvider = UnregisterDeviceUsecase_Factory.create(notificationsRepositoryProvider);
        // Adapter for AppComponent.pointsRepository(). It backs the franchise-membership, balance
        // and points-config use cases.
        this.pointsRepositoryProvider = new Factory<PointsRepository>() {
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
        // Shared by the home and single-home presenters.
        this.addCustomerToFranchiseUsecaseProvider = AddCustomerToFranchiseUsecase_Factory.create(pointsRepositoryProvider);
        this.getSurveyUsecaseProvider = GetSurveyUsecase_Factory.create(notificationsRepositoryProvider);
        this.sendSurveyUsecaseProvider = SendSurveyUsecase_Factory.create(notificationsRepositoryProvider);
        // Ten providers, built on the customers, security, notifications, promotions and points
        // repositories plus the token preference. The argument order follows the factory's
        // parameters. Every argument has a distinct Provider type, so swapping two of them fails
        // to compile rather than wiring the wrong dependency.
        this.homePresenterProvider = HomePresenter_Factory.create(MembersInjectors.<HomePresenter>noOp(),
                getCustomerUsecaseProvider, logoutUsecaseProvider, createCustomerUsecaseProvider,
                tokenPreferenceProvider, getMessagesUsecaseProvider, getCouponsUsecaseProvider,
                unregisterDeviceUsecaseProvider, addCustomerToFranchiseUsecaseProvider, getSurveyUsecaseProvider,
                sendSurveyUsecaseProvider);
        // The home activity gets the BaseActivity step plus a HomePresenter.
        this.homeActivityMembersInjector =
                HomeActivity_MembersInjector.create(baseActivityMembersInjector, homePresenterProvider);
        // Built on the commerces repository and reused by PaymentScannerPresenter in the second
        // pass.
        this.getCommerceUsecaseProvider = GetCommerceUsecase_Factory.create(commercesRepositoryProvider);
        // Used only by the single-home presenter.
        this.getCheckinPromotionUsecaseProvider = GetCheckinPromotionUsecase_Factory.create(promotionsRepositoryProvider);
        this.getPromotionsUsecaseProvider = GetPromotionsUsecase_Factory.create(promotionsRepositoryProvider);
        // Thirteen providers: all ten of HomePresenter's plus the single-commerce, check-in
        // promotion and promotions use cases, passed in a different order from the home wiring.
        this.singleHomePresenterProvider =
                SingleHomePresenter_Factory.create(MembersInjectors.<SingleHomePresenter>noOp(), getCustomerUsecaseProvider,
                        createCustomerUsecaseProvider, logoutUsecaseProvider, getMessagesUsecaseProvider,
                        tokenPreferenceProvider, getCommerceUsecaseProvider, getCheckinPromotionUsecaseProvider,
                        getPromotionsUsecaseProvider, getCouponsUsecaseProvider, unregisterDeviceUsecaseProvider,
                        addCustomerToFranchiseUsecaseProvider, getSurveyUsecaseProvider, sendSurveyUsecaseProvider);
        // The single-home activity gets the BaseActivity step plus a SingleHomePresenter.
        this.singleHomeActivityMembersInjector =
                SingleHomeActivity_MembersInjector.create(baseActivityMembersInjector, singleHomePresenterProvider);
        this.loginUsecaseProvider = LoginUsecase_Factory.create(securityRepositoryProvider);
        // Shared by the login and registration presenters.
        this.registrationUsecaseProvider = RegistrationUsecase_Factory.create(securityRepositoryProvider);
        // Shared by the login and registration presenters. It is built on the commerces
        // repository.
        this.getFranchisePublicInfoUsecaseProvider = GetFranchisePublicInfoUsecase_Factory.create(commercesRepositoryProvider);
        this.getLopdInfoUsecaseProvider = GetLopdInfoUsecase_Factory.create(securityRepositoryProvider);
        // The login presenter uses four providers built on the security and commerces
        // repositories, plus the token preference.
        this.loginPresenterProvider = LoginPresenter_Factory.create(MembersInjectors.<LoginPresenter>noOp(),
                loginUsecaseProvider, registrationUsecaseProvider, getFranchisePublicInfoUsecaseProvider,
                getLopdInfoUsecaseProvider, tokenPreferenceProvider);
        // The login activity gets the BaseActivity step plus a LoginPresenter.
        this.loginActivityMembersInjector =
                LoginActivity_MembersInjector.create(baseActivityMembersInjector, loginPresenterProvider);
        // The registration presenter reuses the registration and franchise-info providers from
        // login, and the commerces-by-franchise provider from splash.
        this.registrationPresenterProvider = RegistrationPresenter_Factory.create(MembersInjectors.<RegistrationPresenter>noOp(),
                registrationUsecaseProvider, getFranchisePublicInfoUsecaseProvider, tokenPreferenceProvider,
                getCommercesByFranchiseUsecaseProvider);
        // The registration activity gets the BaseActivity step plus a RegistrationPresenter.
        this.registrationActivityMembersInjector =
                RegistrationActivity_MembersInjector.create(baseActivityMembersInjector, registrationPresenterProvider);
        // The only dependency is the create-customer use case.
        this.registrationConfirmationPresenterProvider =
                RegistrationConfirmationPresenter_Factory.create(MembersInjectors.<RegistrationConfirmationPresenter>noOp(),
                        createCustomerUsecaseProvider);
        // The registration confirmation activity gets the BaseActivity step plus its presenter.
        this.registrationConfirmationActivityMembersInjector =
                RegistrationConfirmationActivity_MembersInjector.create(baseActivityMembersInjector,
                        registrationConfirmationPresenterProvider);
        // Built on the security repository and used only by ReminderPresenter.
        this.rememberPasswordUsecaseProvider = RememberPasswordUsecase_Factory.create(securityRepositoryProvider);
        // The reminder presenter's only dependency is the remember-password use case.
        this.reminderPresenterProvider = ReminderPresenter_Factory.create(MembersInjectors.<ReminderPresenter>noOp(),
                rememberPasswordUsecaseProvider);
        // The reminder activity gets the BaseActivity step plus a ReminderPresenter.
        this.reminderActivityMembersInjector =
                ReminderActivity_MembersInjector.create(baseActivityMembersInjector, reminderPresenterProvider);
        // Needs only the promotions repository, so it can be built before ordersRepositoryProvider
        // exists.
        this.getOrderPromotionsUsecaseProvider = GetOrderPromotionsUsecase_Factory.create(promotionsRepositoryProvider);
        // Adapter for AppComponent.ordersRepository(). It must be assigned here, before the
        // order-slots factory below and before the menu wiring in initialize1.
        this.ordersRepositoryProvider = new Factory<OrdersRepository>() {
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
        // Shared by the order type and cart details presenters.
        this.getOrderSlotsUsecaseProvider = GetOrderSlotsUsecase_Factory.create(ordersRepositoryProvider);
        // The order type presenter combines order promotions (promotions repository) and order
        // slots (orders repository).
        this.orderTypePresenterProvider =
                OrderTypePresenter_Factory.create(MembersInjectors.<OrderTypePresenter>noOp(), getOrderPromotionsUsecaseProvider,
                        getOrderSlotsUsecaseProvider);
        // The order type activity gets the BaseActivity step plus its presenter.
        this.orderTypeActivityMembersInjector =
                OrderTypeActivity_MembersInjector.create(baseActivityMembersInjector, orderTypePresenterProvider);
        // The presenter factory gets only the no-op members injector; no use case is wired in.
        this.newOrderPresenterProvider = NewOrderPresenter_Factory.create(MembersInjectors.<NewOrderPresenter>noOp());
        // The new order activity gets the BaseActivity step plus a NewOrderPresenter.
        this.newOrderActivityMembersInjector =
                NewOrderActivity_MembersInjector.create(baseActivityMembersInjector, newOrderPresenterProvider);
        // Like NewOrderPresenter, only the no-op injector is supplied.
        this.productDetailsPresenterProvider = ProductDetailsPresenter_Factory.create(MembersInjectors.<ProductDetailsPresenter>noOp());
        // The product details activity gets the BaseActivity step plus its presenter.
        this.productDetailsActivityMembersInjector =
                ProductDetailsActivity_MembersInjector.create(baseActivityMembersInjector, productDetailsPresenterProvider);
        // The cart details presenter's only use case is order slots, shared with
        // OrderTypePresenter.
        this.cartDetailsPresenterProvider =
                CartDetailsPresenter_Factory.create(MembersInjectors.<CartDetailsPresenter>noOp(), getOrderSlotsUsecaseProvider);
        // The cart details activity gets the BaseActivity step plus its presenter.
        this.cartDetailsActivityMembersInjector =
                CartDetailsActivity_MembersInjector.create(baseActivityMembersInjector, cartDetailsPresenterProvider);
        // Built on the points repository.
        this.getBalanceUseCaseProvider = GetBalanceUseCase_Factory.create(pointsRepositoryProvider);
        // Adapter for AppComponent.paymentsRepository(). It backs the create-payment,
        // payment-config and verify-payment use cases.
        this.paymentsRepositoryProvider = new Factory<PaymentsRepository>() {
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
        // Shared by the cart payment, order contact and payment options presenters.
        this.createPaymentUsecaseProvider = CreatePaymentUsecase_Factory.create(paymentsRepositoryProvider);
        this.getPointsConfigUsecaseProvider = GetPointsConfigUsecase_Factory.create(pointsRepositoryProvider);
        // Shared by the cart payment and order contact presenters.
        this.createOrderUsecaseProvider = CreateOrderUsecase_Factory.create(ordersRepositoryProvider);
        // Shared by the cart payment and payment options presenters.
        this.getPaymentConfigUsecaseProvider = GetPaymentConfigUsecase_Factory.create(paymentsRepositoryProvider);
        // Five providers spanning the points, payments and orders repositories.
        // PaymentOptionsPresenter below takes the same set minus create-order.
        this.cartPaymentPresenterProvider =
                CartPaymentPresenter_Factory.create(MembersInjectors.<CartPaymentPresenter>noOp(), getBalanceUseCaseProvider,
                        createPaymentUsecaseProvider, getPointsConfigUsecaseProvider, createOrderUsecaseProvider,
                        getPaymentConfigUsecaseProvider);
        // The cart payment activity gets the BaseActivity step plus its presenter.
        this.cartPaymentActivityMembersInjector =
                CartPaymentActivity_MembersInjector.create(baseActivityMembersInjector, cartPaymentPresenterProvider);
        // Built on the customers repository and used only by OrderContactPresenter.
        this.editCustomerUsecaseProvider = EditCustomerUsecase_Factory.create(customersRepositoryProvider);
        // The order contact presenter combines create-payment, create-order and edit-customer,
        // touching the payments, orders and customers repositories.
        this.orderContactPresenterProvider =
                OrderContactPresenter_Factory.create(MembersInjectors.<OrderContactPresenter>noOp(),
                        createPaymentUsecaseProvider, createOrderUsecaseProvider, editCustomerUsecaseProvider);
        // The order contact activity gets the BaseActivity step plus its presenter.
        this.orderContactActivityMembersInjector =
                OrderContactActivity_MembersInjector.create(baseActivityMembersInjector, orderContactPresenterProvider);
        // Only the no-op injector is supplied; no use case is wired in.
        this.paymentTypePresenterProvider = PaymentTypePresenter_Factory.create(MembersInjectors.<PaymentTypePresenter>noOp());
        // The payment type activity gets the BaseActivity step plus its presenter.
        this.paymentTypeActivityMembersInjector =
                PaymentTypeActivity_MembersInjector.create(baseActivityMembersInjector, paymentTypePresenterProvider);
        // Four providers: balance, create-payment, points-config and payment-config. This is the
        // cart payment set minus create-order.
        this.paymentOptionsPresenterProvider =
                PaymentOptionsPresenter_Factory.create(MembersInjectors.<PaymentOptionsPresenter>noOp(),
                        getBalanceUseCaseProvider, createPaymentUsecaseProvider, getPointsConfigUsecaseProvider,
                        getPaymentConfigUsecaseProvider);
        // The payment options activity gets the BaseActivity step plus its presenter.
        this.paymentOptionsActivityMembersInjector =
                PaymentOptionsActivity_MembersInjector.create(baseActivityMembersInjector, paymentOptionsPresenterProvider);
        // Built on the payments repository and used only by the web view presenter.
        this.verifyPaymentUsecaseProvider = VerifyPaymentUsecase_Factory.create(paymentsRepositoryProvider);
        // The payment web view presenter's only use case is payment verification.
        this.paymentWebViewPresenterProvider =
                PaymentWebViewPresenter_Factory.create(MembersInjectors.<PaymentWebViewPresenter>noOp(),
                        verifyPaymentUsecaseProvider);
        // The payment web view activity gets the BaseActivity step plus its presenter.
        this.paymentWebViewActivityMembersInjector =
                PaymentWebViewActivity_MembersInjector.create(baseActivityMembersInjector, paymentWebViewPresenterProvider);
        // Built at the end of the first pass. The matching activity injector is created at the
        // start of initialize1, which relies on this field.
        this.orderConfirmationPresenterProvider =
                OrderConfirmationPresenter_Factory.create(MembersInjectors.<OrderConfirmationPresenter>noOp());
    }

    /**
     * Second pass of graph assembly. It covers order confirmation, the bookings screens, payment
     * success, the scanner, the map, the catalogue and favourites. It reuses fields from
     * initialize, so the constructor has to call it second.
     */
    private void initialize1(final Builder builder) {
        // Reads baseActivityMembersInjector and orderConfirmationPresenterProvider, both set in
        // the first pass.
        this.orderConfirmationActivityMembersInjector =
                OrderConfirmationActivity_MembersInjector.create(baseActivityMembersInjector, orderConfirmationPresenterProvider);
        // Adapter for AppComponent.bookingsRepository(), with the same per-call delegation and
        // null rejection as the first-pass repositories.
        this.bookingsRepositoryProvider = new Factory<BookingsRepository>() {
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
        // Built on the bookings repository and used only by HowToGetKliksPresenter.
        this.getBookingConfigUsecaseProvider = GetBookingConfigUsecase_Factory.create(bookingsRepositoryProvider);
        // Combines points config from the first pass with booking config from this pass.
        this.howToGetKliksPresenterProvider =
                HowToGetKliksPresenter_Factory.create(MembersInjectors.<HowToGetKliksPresenter>noOp(),
                        getPointsConfigUsecaseProvider, getBookingConfigUsecaseProvider);
        // The HowToGetKliks activity gets the BaseActivity step plus its presenter.
        this.howToGetKliksActivityMembersInjector =
                HowToGetKliksActivity_MembersInjector.create(baseActivityMembersInjector, howToGetKliksPresenterProvider);
        // The payment success presenter's only use case is the balance one, which is also used by
        // the cart payment and payment options presenters.
        this.paymentSuccessPresenterProvider =
                PaymentSuccessPresenter_Factory.create(MembersInjectors.<PaymentSuccessPresenter>noOp(),
                        getBalanceUseCaseProvider);
        // The payment success activity gets the BaseActivity step plus its presenter.
        this.paymentSuccessActivityMembersInjector =
                PaymentSuccessActivity_MembersInjector.create(baseActivityMembersInjector, paymentSuccessPresenterProvider);
        // Built on the bookings repository and used only by ServicesPresenter.
        this.getServicesUsecaseProvider = GetServicesUsecase_Factory.create(bookingsRepositoryProvider);
        // The services presenter's only use case is get-services.
        this.servicesPresenterProvider =
                ServicesPresenter_Factory.create(MembersInjectors.<ServicesPresenter>noOp(), getServicesUsecaseProvider);
        // The services activity gets the BaseActivity step plus its presenter.
        this.servicesActivityMembersInjector =
                ServicesActivity_MembersInjector.create(baseActivityMembersInjector, servicesPresenterProvider);
        // Built on the bookings repository and used only by ServiceDetailsPresenter.
        this.getResourcesUsecaseProvider = GetResourcesUsecase_Factory.create(bookingsRepositoryProvider);
        // The service details presenter's only use case is get-resources.
        this.serviceDetailsPresenterProvider =
                ServiceDetailsPresenter_Factory.create(MembersInjectors.<ServiceDetailsPresenter>noOp(),
                        getResourcesUsecaseProvider);
        // The service details activity gets the BaseActivity step plus its presenter.
        this.serviceDetailsActivityMembersInjector =
                ServiceDetailsActivity_MembersInjector.create(baseActivityMembersInjector, serviceDetailsPresenterProvider);
        // Reuses getCommerceUsecaseProvider from the first pass, so it shares the commerces
        // repository path with SingleHomePresenter.
        this.paymentScannerPresenterProvider =
                PaymentScannerPresenter_Factory.create(MembersInjectors.<PaymentScannerPresenter>noOp(),
                        getCommerceUsecaseProvider);
        // The payment scanner activity gets the BaseActivity step plus its presenter.
        this.paymentScannerActivityMembersInjector =
                PaymentScannerActivity_MembersInjector.create(baseActivityMembersInjector, paymentScannerPresenterProvider);
        // Built on the bookings repository and used only by ServiceConfirmationPresenter.
        this.createBookingUsecaseProvider = CreateBookingUsecase_Factory.create(bookingsRepositoryProvider);
        // The service confirmation presenter's only use case is create-booking.
        this.serviceConfirmationPresenterProvider =
                ServiceConfirmationPresenter_Factory.create(MembersInjectors.<ServiceConfirmationPresenter>noOp(),
                        createBookingUsecaseProvider);
        // The service confirmation activity gets the BaseActivity step plus its presenter.
        this.serviceConfirmationActivityMembersInjector =
                ServiceConfirmationActivity_MembersInjector.create(baseActivityMembersInjector,
                        serviceConfirmationPresenterProvider);
        // Only the no-op injector is supplied; no use case is wired in.
        this.mapContainerPresenterProvider = MapContainerPresenter_Factory.create(MembersInjectors.<MapContainerPresenter>noOp());
        // Unlike every other activity here, the supertype step is a no-op rather than
        // baseActivityMembersInjector. Injection therefore sets only the map presenter and does
        // not touch tokenPreferenceProvider.
        this.mapContainerActivityMembersInjector =
                MapContainerActivity_MembersInjector.create(MembersInjectors.noOp(),
                        mapContainerPresenterProvider);
        // Must be created before the factory below, which takes it as its first argument.
        this.getMenuByCommerceUsecaseMembersInjector =
                GetMenuByCommerceUsecase_MembersInjector.create(ordersRepositoryProvider);
        // The factory gets both the members injector and the orders repository provider, so the
        // orders repository reaches this use case through two arguments.
        this.getMenuByCommerceUsecaseProvider =
                GetMenuByCommerceUsecase_Factory.create(getMenuByCommerceUsecaseMembersInjector, ordersRepositoryProvider);
        // The commerce catalogue presenter's only use case is menu-by-commerce.
        this.commerceCataloguePresenterProvider =
                CommerceCataloguePresenter_Factory.create(MembersInjectors.<CommerceCataloguePresenter>noOp(),
                        getMenuByCommerceUsecaseProvider);
        // The commerce catalogue activity gets the BaseActivity step plus its presenter.
        this.commerceCatalogueActivityMembersInjector =
                CommerceCatalogueActivity_MembersInjector.create(baseActivityMembersInjector, commerceCataloguePresenterProvider);
        // Only the no-op injector is supplied; no use case is wired in.
        this.favoriteCommercesPresenterProvider =
                FavoriteCommercesPresenter_Factory.create(MembersInjectors.<FavoriteCommercesPresenter>noOp());
        // The favourite commerces activity gets the BaseActivity step plus its presenter.
        this.favoriteCommercesActivityMembersInjector =
                FavoriteCommercesActivity_MembersInjector.create(baseActivityMembersInjector, favoriteCommercesPresenterProvider);
    }

    /**
     * The first call through this method or activityContext() runs the module factory; later calls
     * return the same Context for this component instance.
     */
    @Override
    public Context context() {
        return provideActivityContextProvider.get();
    }

    /**
     * Fills an existing SplashActivity with its BaseActivity fields and a presenter whose
     * dependencies resolve through the token preference and the security and commerces
     * repositories.
     */
    @Override
    public void inject(SplashActivity activity) {
        splashActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Fills a HomeActivity with its BaseActivity fields and a presenter that resolves through the
     * customers, security, notifications, promotions and points repositories plus the token
     * preference.
     */
    @Override
    public void inject(HomeActivity activity) {
        homeActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Same repository set as the home screen, with the commerces repository added for the
     * single-commerce use case.
     */
    @Override
    public void inject(SingleHomeActivity activity) {
        singleHomeActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The presenter resolves through the security and commerces repositories and the token
     * preference.
     */
    @Override
    public void inject(LoginActivity activity) {
        loginActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The presenter resolves through the security and commerces repositories and the token
     * preference.
     */
    @Override
    public void inject(RegistrationActivity activity) {
        registrationActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The presenter resolves only through the customers repository.
     */
    @Override
    public void inject(RegistrationConfirmationActivity activity) {
        registrationConfirmationActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The presenter resolves only through the security repository.
     */
    @Override
    public void inject(ReminderActivity activity) {
        reminderActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The presenter resolves through the promotions and orders repositories.
     */
    @Override
    public void inject(OrderTypeActivity activity) {
        orderTypeActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Sets the BaseActivity fields and a presenter that needs no repository.
     */
    @Override
    public void inject(NewOrderActivity activity) {
        newOrderActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Sets the BaseActivity fields and a presenter that needs no repository.
     */
    @Override
    public void inject(ProductDetailsActivity activity) {
        productDetailsActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The presenter resolves only through the orders repository.
     */
    @Override
    public void inject(CartDetailsActivity activity) {
        cartDetailsActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The presenter resolves through the points, payments and orders repositories.
     */
    @Override
    public void inject(CartPaymentActivity activity) {
        cartPaymentActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The presenter resolves through the payments, orders and customers repositories.
     */
    @Override
    public void inject(OrderContactActivity activity) {
        orderContactActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Sets the BaseActivity fields and a presenter that needs no repository.
     */
    @Override
    public void inject(PaymentTypeActivity activity) {
        paymentTypeActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The presenter resolves through the points and payments repositories.
     */
    @Override
    public void inject(PaymentOptionsActivity activity) {
        paymentOptionsActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The presenter resolves only through the payments repository.
     */
    @Override
    public void inject(PaymentWebViewActivity activity) {
        paymentWebViewActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Sets the BaseActivity fields and a presenter that needs no repository. Its injector is the
     * first field built in initialize1.
     */
    @Override
    public void inject(OrderConfirmationActivity activity) {
        orderConfirmationActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The presenter resolves through the points and bookings repositories.
     */
    @Override
    public void inject(HowToGetKliksActivity activity) {
        howToGetKliksActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The presenter resolves only through the points repository.
     */
    @Override
    public void inject(PaymentSuccessActivity activity) {
        paymentSuccessActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The presenter resolves only through the bookings repository.
     */
    @Override
    public void inject(ServicesActivity activity) {
        servicesActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The presenter resolves only through the bookings repository.
     */
    @Override
    public void inject(ServiceDetailsActivity activity) {
        serviceDetailsActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The presenter resolves only through the commerces repository.
     */
    @Override
    public void inject(PaymentScannerActivity activity) {
        paymentScannerActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The presenter resolves only through the bookings repository.
     */
    @Override
    public void inject(ServiceConfirmationActivity activity) {
        serviceConfirmationActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Sets only the presenter. The no-op supertype step means no BaseActivity fields are filled
     * for this activity.
     */
    @Override
    public void inject(MapContainerActivity activity) {
        mapContainerActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The presenter resolves through the orders repository, which reaches the menu use case via
     * both its injector and its factory.
     */
    @Override
    public void inject(CommerceCatalogueActivity activity) {
        commerceCatalogueActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Sets the BaseActivity fields and a presenter that needs no repository.
     */
    @Override
    public void inject(FavoriteCommercesActivity activity) {
        favoriteCommercesActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Reads the same scoped provider as context(), so both accessors return the identical object.
     */
    @Override
    public Context activityContext() {
        return provideActivityContextProvider.get();
    }

    /**
     * Holds the two dependencies until build(). Both are required and neither has a default.
     */
    public static final class Builder {
        /**
         * Supplies every repository and the token preference. The anonymous adapters copy this
         * reference when the component is constructed.
         */
        private AppComponent appComponent;
        /**
         * Used only to create the activity Context provider.
         */
        private ActivityModule activityModule;

        private Builder() {}

        /**
         * Checks activityModule first, so when both are missing the message names activityModule.
         * Each call constructs a new component, and each one caches its own Context.
         */
        public ActivitiesComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException("activityModule must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
            return new DaggerActivitiesComponent(this);
        }

        /**
         * Null is rejected at once with the parameter name as the message. A second call replaces
         * the earlier module. Returns this for chaining.
         */
        public Builder activityModule(ActivityModule activityModule) {
            if (activityModule == null) {
                throw new NullPointerException("activityModule");
            }
            this.activityModule = activityModule;
            return this;
        }

        /**
         * Null is rejected at once. A later call overwrites the stored value, but components
         * already built keep the AppComponent their adapters captured. Returns this for chaining.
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
