/*
 * Builds and holds the application-wide object graph: for each data area (security, customers,
 * commerces, payments, orders, bookings, promotions, points, QR codes, notifications) it chains a
 * REST data source and a mock data source into a repository factory, then asks AppModule to turn
 * that factory into the repository that callers see. All providers are created once, in
 * initialize, which runs from the private constructor that only Builder.build() reaches after
 * checking that an AppModule was supplied. Everything except the REST data sources is wrapped in
 * ScopedProvider, so each public accessor returns one cached instance for the life of this
 * component object. A separate chain turns AppModule's SharedPreferences into the
 * CredentialsPreference through PrefsModule. The accessor methods do nothing but call get() on the
 * matching provider, so the first call to an accessor triggers construction down its chain and
 * later calls reuse the cached result.
 */
package com.ixberio.klikinapp.injector.components;

import android.content.SharedPreferences;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.injector.AppModule;
import com.ixberio.klikinapp.injector.AppModule_ProvideBookingsRepositoryFactory;
import com.ixberio.klikinapp.injector.AppModule_ProvideCommercesRepositoryFactory;
import com.ixberio.klikinapp.injector.AppModule_ProvideCustomersRepositoryFactory;
import com.ixberio.klikinapp.injector.AppModule_ProvideIxberioApplicationContextFactory;
import com.ixberio.klikinapp.injector.AppModule_ProvideNotificationsRepositoryFactory;
import com.ixberio.klikinapp.injector.AppModule_ProvideOrdersRepositoryFactory;
import com.ixberio.klikinapp.injector.AppModule_ProvidePaymentsRepositoryFactory;
import com.ixberio.klikinapp.injector.AppModule_ProvidePointsRepositoryFactory;
import com.ixberio.klikinapp.injector.AppModule_ProvidePromotionsRepositoryFactory;
import com.ixberio.klikinapp.injector.AppModule_ProvideQrCodesRepositoryFactory;
import com.ixberio.klikinapp.injector.AppModule_ProvideSecurityRepositoryFactory;
import com.ixberio.klikinapp.injector.AppModule_ProvideSharedPreferencesFactory;
import com.ixberio.klikinapp.injector.modules.PrefsModule;
import com.ixberio.klikinapp.injector.modules.PrefsModule_ProvideCredentialsFactory;
import com.ixberio.klikinapp.model.factories.BookingsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.BookingsRepositoryFactory_Factory;
import com.ixberio.klikinapp.model.factories.CommercesRepositoryFactory;
import com.ixberio.klikinapp.model.factories.CommercesRepositoryFactory_Factory;
import com.ixberio.klikinapp.model.factories.CustomersRepositoryFactory;
import com.ixberio.klikinapp.model.factories.CustomersRepositoryFactory_Factory;
import com.ixberio.klikinapp.model.factories.NotificationsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.NotificationsRepositoryFactory_Factory;
import com.ixberio.klikinapp.model.factories.OrdersRepositoryFactory;
import com.ixberio.klikinapp.model.factories.OrdersRepositoryFactory_Factory;
import com.ixberio.klikinapp.model.factories.PaymentsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.PaymentsRepositoryFactory_Factory;
import com.ixberio.klikinapp.model.factories.PointsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.PointsRepositoryFactory_Factory;
import com.ixberio.klikinapp.model.factories.PromotionsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.PromotionsRepositoryFactory_Factory;
import com.ixberio.klikinapp.model.factories.QrCodesRepositoryFactory;
import com.ixberio.klikinapp.model.factories.QrCodesRepositoryFactory_Factory;
import com.ixberio.klikinapp.model.factories.SecurityRepositoryFactory;
import com.ixberio.klikinapp.model.factories.SecurityRepositoryFactory_Factory;
import com.ixberio.klikinapp.model.mock.BookingsMockDataSource;
import com.ixberio.klikinapp.model.mock.BookingsMockDataSource_Factory;
import com.ixberio.klikinapp.model.mock.CommercesMockDataSource;
import com.ixberio.klikinapp.model.mock.CommercesMockDataSource_Factory;
import com.ixberio.klikinapp.model.mock.CustomersMockDataSource;
import com.ixberio.klikinapp.model.mock.CustomersMockDataSource_Factory;
import com.ixberio.klikinapp.model.mock.NotificationsMockDataSource;
import com.ixberio.klikinapp.model.mock.NotificationsMockDataSource_Factory;
import com.ixberio.klikinapp.model.mock.OrdersMockDataSource;
import com.ixberio.klikinapp.model.mock.OrdersMockDataSource_Factory;
import com.ixberio.klikinapp.model.mock.PaymentsMockDataSource;
import com.ixberio.klikinapp.model.mock.PaymentsMockDataSource_Factory;
import com.ixberio.klikinapp.model.mock.PointsMockDataSource;
import com.ixberio.klikinapp.model.mock.PointsMockDataSource_Factory;
import com.ixberio.klikinapp.model.mock.PromotionsMockDataSource;
import com.ixberio.klikinapp.model.mock.PromotionsMockDataSource_Factory;
import com.ixberio.klikinapp.model.mock.QrCodesMockDataSource;
import com.ixberio.klikinapp.model.mock.QrCodesMockDataSource_Factory;
import com.ixberio.klikinapp.model.mock.SecurityMockDataSource;
import com.ixberio.klikinapp.model.mock.SecurityMockDataSource_Factory;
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
import com.ixberio.klikinapp.model.rest.datasources.BookingsRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.BookingsRestDataSource_Factory;
import com.ixberio.klikinapp.model.rest.datasources.CommercesRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.CommercesRestDataSource_Factory;
import com.ixberio.klikinapp.model.rest.datasources.CustomersRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.CustomersRestDataSource_Factory;
import com.ixberio.klikinapp.model.rest.datasources.NotificationsRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.NotificationsRestDataSource_Factory;
import com.ixberio.klikinapp.model.rest.datasources.OrdersRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.OrdersRestDataSource_Factory;
import com.ixberio.klikinapp.model.rest.datasources.PaymentsRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.PaymentsRestDataSource_Factory;
import com.ixberio.klikinapp.model.rest.datasources.PointsRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.PointsRestDataSource_Factory;
import com.ixberio.klikinapp.model.rest.datasources.PromotionsRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.PromotionsRestDataSource_Factory;
import com.ixberio.klikinapp.model.rest.datasources.QrCodesRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.QrCodesRestDataSource_Factory;
import com.ixberio.klikinapp.model.rest.datasources.SecurityRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.SecurityRestDataSource_Factory;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Implements AppComponent with hand-wired providers; the only way to obtain an instance is
 * DaggerAppComponent.builder()...build(), because the constructor is private.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Fields come in groups of four per data area (REST source, mock source, repository factory,
   * repository), each a Provider rather than an instance; all stay null until initialize assigns
   * them, and nothing reassigns them afterwards.
   */
  private Provider<IxberioApplication> provideIxberioApplicationContextProvider;
  private Provider<SecurityRestDataSource> securityRestDataSourceProvider;
  private Provider<SecurityMockDataSource> securityMockDataSourceProvider;
  private Provider<SecurityRepositoryFactory> securityRepositoryFactoryProvider;
  private Provider<SecurityRepository> provideSecurityRepositoryProvider;
  private Provider<CustomersRestDataSource> customersRestDataSourceProvider;
  private Provider<CustomersMockDataSource> customersMockDataSourceProvider;
  private Provider<CustomersRepositoryFactory> customersRepositoryFactoryProvider;
  private Provider<CustomersRepository> provideCustomersRepositoryProvider;
  private Provider<CommercesRestDataSource> commercesRestDataSourceProvider;
  private Provider<CommercesMockDataSource> commercesMockDataSourceProvider;
  private Provider<CommercesRepositoryFactory> commercesRepositoryFactoryProvider;
  private Provider<CommercesRepository> provideCommercesRepositoryProvider;
  private Provider<PaymentsRestDataSource> paymentsRestDataSourceProvider;
  private Provider<PaymentsMockDataSource> paymentsMockDataSourceProvider;
  private Provider<PaymentsRepositoryFactory> paymentsRepositoryFactoryProvider;
  private Provider<PaymentsRepository> providePaymentsRepositoryProvider;
  private Provider<OrdersRestDataSource> ordersRestDataSourceProvider;
  private Provider<OrdersMockDataSource> ordersMockDataSourceProvider;
  private Provider<OrdersRepositoryFactory> ordersRepositoryFactoryProvider;
  private Provider<OrdersRepository> provideOrdersRepositoryProvider;
  private Provider<BookingsRestDataSource> bookingsRestDataSourceProvider;
  private Provider<BookingsMockDataSource> bookingsMockDataSourceProvider;
  private Provider<BookingsRepositoryFactory> bookingsRepositoryFactoryProvider;
  private Provider<BookingsRepository> provideBookingsRepositoryProvider;
  private Provider<PromotionsRestDataSource> promotionsRestDataSourceProvider;
  private Provider<PromotionsMockDataSource> promotionsMockDataSourceProvider;
  private Provider<PromotionsRepositoryFactory> promotionsRepositoryFactoryProvider;
  private Provider<PromotionsRepository> providePromotionsRepositoryProvider;
  private Provider<PointsRestDataSource> pointsRestDataSourceProvider;
  private Provider<PointsMockDataSource> pointsMockDataSourceProvider;
  private Provider<PointsRepositoryFactory> pointsRepositoryFactoryProvider;
  private Provider<PointsRepository> providePointsRepositoryProvider;
  private Provider<QrCodesMockDataSource> qrCodesMockDataSourceProvider;
  private Provider<QrCodesRestDataSource> qrCodesRestDataSourceProvider;
  private Provider<QrCodesRepositoryFactory> qrCodesRepositoryFactoryProvider;
  private Provider<QrCodesRepository> provideQrCodesRepositoryProvider;
  private Provider<NotificationsRestDataSource> notificationsRestDataSourceProvider;
  private Provider<NotificationsMockDataSource> notificationsMockDataSourceProvider;
  private Provider<NotificationsRepositoryFactory> notificationsRepositoryFactoryProvider;
  private Provider<NotificationsRepository> provideNotificationsRepositoryProvider;
  /**
   * The only input to provideCredentialsProvider, so it must be assigned before that field.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;
  private Provider<CredentialsPreference> provideCredentialsProvider;

  /**
   * The assert only runs when the JVM has assertions enabled; build() is the only caller and
   * always passes its own non-null builder, whose appModule and prefsModule it has already made
   * non-null, which initialize relies on.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder, and components built from different builders share no
   * cached instances, since every ScopedProvider lives inside one component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters within each group: every create call receives the current field values of the
   * providers it depends on, so a provider must be assigned before any line that passes it on;
   * moving a repository line above its factory line would hand a null provider to the factory.
   */
  private void initialize(final Builder builder) {
    // Scoped, so app() returns the same IxberioApplication object on every call.
    this.provideIxberioApplicationContextProvider =
        ScopedProvider.create(AppModule_ProvideIxberioApplicationContextFactory.create(builder.appModule));
    // Not wrapped in ScopedProvider, so nothing here caches REST data sources; noOp() means no
    // member injection is done on the object after it is constructed.
    this.securityRestDataSourceProvider =
        SecurityRestDataSource_Factory.create(MembersInjectors.<SecurityRestDataSource>noOp());
    // Scoped, so every consumer of this provider inside the component gets the same mock data
    // source object.
    this.securityMockDataSourceProvider =
        ScopedProvider.<SecurityMockDataSource>create(SecurityMockDataSource_Factory.create());
    // The repository factory is given the two data source providers, not instances, and is itself
    // cached, so the data sources it pulls are fixed by the one factory instance this component
    // keeps.
    this.securityRepositoryFactoryProvider =
        ScopedProvider.<SecurityRepositoryFactory>create(
            SecurityRepositoryFactory_Factory.create(
                securityRestDataSourceProvider, securityMockDataSourceProvider));
    // Wrapping the module's provide method in ScopedProvider caches its first result; for example,
    // two calls to securityRepository() return the same object even if the AppModule method would
    // build a new one each time.
    this.provideSecurityRepositoryProvider =
        ScopedProvider.<SecurityRepository>create(
            AppModule_ProvideSecurityRepositoryFactory.create(
                builder.appModule, securityRepositoryFactoryProvider));
    // Same four-step pattern as security: unscoped REST source, cached mock source, cached
    // factory, cached repository from appModule.
    this.customersRestDataSourceProvider =
        CustomersRestDataSource_Factory.create(MembersInjectors.<CustomersRestDataSource>noOp());
    this.customersMockDataSourceProvider =
        ScopedProvider.<CustomersMockDataSource>create(CustomersMockDataSource_Factory.create());
    this.customersRepositoryFactoryProvider =
        ScopedProvider.<CustomersRepositoryFactory>create(
            CustomersRepositoryFactory_Factory.create(
                customersRestDataSourceProvider, customersMockDataSourceProvider));
    this.provideCustomersRepositoryProvider =
        ScopedProvider.<CustomersRepository>create(
            AppModule_ProvideCustomersRepositoryFactory.create(
                builder.appModule, customersRepositoryFactoryProvider));
    this.commercesRestDataSourceProvider =
        CommercesRestDataSource_Factory.create(MembersInjectors.<CommercesRestDataSource>noOp());
    this.commercesMockDataSourceProvider =
        ScopedProvider.<CommercesMockDataSource>create(CommercesMockDataSource_Factory.create());
    this.commercesRepositoryFactoryProvider =
        ScopedProvider.<CommercesRepositoryFactory>create(
            CommercesRepositoryFactory_Factory.create(
                commercesRestDataSourceProvider, commercesMockDataSourceProvider));
    this.provideCommercesRepositoryProvider =
        ScopedProvider.<CommercesRepository>create(
            AppModule_ProvideCommercesRepositoryFactory.create(
                builder.appModule, commercesRepositoryFactoryProvider));
    this.paymentsRestDataSourceProvider =
        PaymentsRestDataSource_Factory.create(MembersInjectors.<PaymentsRestDataSource>noOp());
    this.paymentsMockDataSourceProvider =
        ScopedProvider.<PaymentsMockDataSource>create(PaymentsMockDataSource_Factory.create());
    this.paymentsRepositoryFactoryProvider =
        ScopedProvider.<PaymentsRepositoryFactory>create(
            PaymentsRepositoryFactory_Factory.create(
                paymentsRestDataSourceProvider, paymentsMockDataSourceProvider));
    this.providePaymentsRepositoryProvider =
        ScopedProvider.<PaymentsRepository>create(
            AppModule_ProvidePaymentsRepositoryFactory.create(
                builder.appModule, paymentsRepositoryFactoryProvider));
    // The orders, bookings, promotions and points groups below repeat the same pattern; only the
    // types change.
    this.ordersRestDataSourceProvider =
        OrdersRestDataSource_Factory.create(MembersInjectors.<OrdersRestDataSource>noOp());
    this.ordersMockDataSourceProvider =
        ScopedProvider.<OrdersMockDataSource>create(OrdersMockDataSource_Factory.create());
    this.ordersRepositoryFactoryProvider =
        ScopedProvider.<OrdersRepositoryFactory>create(
            OrdersRepositoryFactory_Factory.create(
                ordersRestDataSourceProvider, ordersMockDataSourceProvider));
    this.provideOrdersRepositoryProvider =
        ScopedProvider.<OrdersRepository>create(
            AppModule_ProvideOrdersRepositoryFactory.create(
                builder.appModule, ordersRepositoryFactoryProvider));
    this.bookingsRestDataSourceProvider =
        BookingsRestDataSource_Factory.create(MembersInjectors.<BookingsRestDataSource>noOp());
    this.bookingsMockDataSourceProvider =
        ScopedProvider.<BookingsMockDataSource>create(BookingsMockDataSource_Factory.create());
    this.bookingsRepositoryFactoryProvider =
        ScopedProvider.<BookingsRepositoryFactory>create(
            BookingsRepositoryFactory_Factory.create(
                bookingsRestDataSourceProvider, bookingsMockDataSourceProvider));
    this.provideBookingsRepositoryProvider =
        ScopedProvider.<BookingsRepository>create(
            AppModule_ProvideBookingsRepositoryFactory.create(
                builder.appModule, bookingsRepositoryFactoryProvider));
    this.promotionsRestDataSourceProvider =
        PromotionsRestDataSource_Factory.create(MembersInjectors.<PromotionsRestDataSource>noOp());
    this.promotionsMockDataSourceProvider =
        ScopedProvider.<PromotionsMockDataSource>create(PromotionsMockDataSource_Factory.create());
    this.promotionsRepositoryFactoryProvider =
        ScopedProvider.<PromotionsRepositoryFactory>create(
            PromotionsRepositoryFactory_Factory.create(
                promotionsRestDataSourceProvider, promotionsMockDataSourceProvider));
    this.providePromotionsRepositoryProvider =
        ScopedProvider.<PromotionsRepository>create(
            AppModule_ProvidePromotionsRepositoryFactory.create(
                builder.appModule, promotionsRepositoryFactoryProvider));
    this.pointsRestDataSourceProvider =
        PointsRestDataSource_Factory.create(MembersInjectors.<PointsRestDataSource>noOp());
    this.pointsMockDataSourceProvider =
        ScopedProvider.<PointsMockDataSource>create(PointsMockDataSource_Factory.create());
    this.pointsRepositoryFactoryProvider =
        ScopedProvider.<PointsRepositoryFactory>create(
            PointsRepositoryFactory_Factory.create(
                pointsRestDataSourceProvider, pointsMockDataSourceProvider));
    this.providePointsRepositoryProvider =
        ScopedProvider.<PointsRepository>create(
            AppModule_ProvidePointsRepositoryFactory.create(
                builder.appModule, pointsRepositoryFactoryProvider));
    // In the QR codes group the mock provider is assigned first and is passed to the factory
    // before the REST provider, the reverse of every other group; keep that argument order in step
    // with QrCodesRepositoryFactory_Factory.create if either side changes.
    this.qrCodesMockDataSourceProvider =
        ScopedProvider.<QrCodesMockDataSource>create(QrCodesMockDataSource_Factory.create());
    this.qrCodesRestDataSourceProvider =
        QrCodesRestDataSource_Factory.create(MembersInjectors.<QrCodesRestDataSource>noOp());
    this.qrCodesRepositoryFactoryProvider =
        ScopedProvider.<QrCodesRepositoryFactory>create(
            QrCodesRepositoryFactory_Factory.create(
                qrCodesMockDataSourceProvider, qrCodesRestDataSourceProvider));
    this.provideQrCodesRepositoryProvider =
        ScopedProvider.<QrCodesRepository>create(
            AppModule_ProvideQrCodesRepositoryFactory.create(
                builder.appModule, qrCodesRepositoryFactoryProvider));
    // Notifications follow the usual REST-then-mock order.
    this.notificationsRestDataSourceProvider =
        NotificationsRestDataSource_Factory.create(
            MembersInjectors.<NotificationsRestDataSource>noOp());
    this.notificationsMockDataSourceProvider =
        ScopedProvider.<NotificationsMockDataSource>create(
            NotificationsMockDataSource_Factory.create());
    this.notificationsRepositoryFactoryProvider =
        ScopedProvider.<NotificationsRepositoryFactory>create(
            NotificationsRepositoryFactory_Factory.create(
                notificationsRestDataSourceProvider, notificationsMockDataSourceProvider));
    this.provideNotificationsRepositoryProvider =
        ScopedProvider.<NotificationsRepository>create(
            AppModule_ProvideNotificationsRepositoryFactory.create(
                builder.appModule, notificationsRepositoryFactoryProvider));
    // Cached so that SharedPreferences is obtained from appModule only once per component.
    this.provideSharedPreferencesProvider =
        ScopedProvider.<SharedPreferences>create(
            AppModule_ProvideSharedPreferencesFactory.create(builder.appModule));
    // Depends on provideSharedPreferencesProvider, which is why it is assigned last;
    // builder.prefsModule is never null here because build() fills in a default.
    this.provideCredentialsProvider =
        ScopedProvider.<CredentialsPreference>create(
            PrefsModule_ProvideCredentialsFactory.create(
                builder.prefsModule, provideSharedPreferencesProvider));
  }

  /**
   * The returned object is whatever AppModule's provide method yields on first call; every later
   * call returns that same object.
   */
  @Override
  public IxberioApplication app() {
    return provideIxberioApplicationContextProvider.get();
  }

  /**
   * Every repository accessor below works the same way: the first call constructs the repository
   * through its factory and data sources, and later calls return the cached object without
   * touching the factory again.
   */
  @Override
  public SecurityRepository securityRepository() {
    return provideSecurityRepositoryProvider.get();
  }

  /**
   * Returns the one CustomersRepository cached by this component.
   */
  @Override
  public CustomersRepository customersRepository() {
    return provideCustomersRepositoryProvider.get();
  }

  @Override
  public CommercesRepository commercesRepository() {
    return provideCommercesRepositoryProvider.get();
  }

  @Override
  public PaymentsRepository paymentsRepository() {
    return providePaymentsRepositoryProvider.get();
  }

  /**
   * Returns the one OrdersRepository cached by this component.
   */
  @Override
  public OrdersRepository ordersRepository() {
    return provideOrdersRepositoryProvider.get();
  }

  @Override
  public BookingsRepository bookingsRepository() {
    return provideBookingsRepositoryProvider.get();
  }

  @Override
  public PromotionsRepository promotionsRepository() {
    return providePromotionsRepositoryProvider.get();
  }

  @Override
  public PointsRepository pointsRepository() {
    return providePointsRepositoryProvider.get();
  }

  /**
   * The factory behind this repository received the mock provider first, unlike the other areas.
   */
  @Override
  public QrCodesRepository qrCodesRepository() {
    return provideQrCodesRepositoryProvider.get();
  }

  @Override
  public NotificationsRepository notificationsRepository() {
    return provideNotificationsRepositoryProvider.get();
  }

  /**
   * Despite the accessor's name, it returns the CredentialsPreference; the first call builds
   * SharedPreferences through appModule and then the preference through prefsModule, and both are
   * cached after that.
   */
  @Override
  public CredentialsPreference tokenPreference() {
    return provideCredentialsProvider.get();
  }

  /**
   * Collects the modules before construction; setters can be called any number of times, and the
   * last value passed wins.
   */
  public static final class Builder {
    private AppModule appModule;
    private PrefsModule prefsModule;

    private Builder() {
    }

    /**
     * appModule is mandatory because almost every provider reads it; prefsModule falls back to a
     * new PrefsModule, which is stored in the builder, so a second build() from the same builder
     * reuses that default while still producing a separate component with its own caches.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      if (prefsModule == null) {
        this.prefsModule = new PrefsModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so a missing module shows up here rather
     * than later as the IllegalStateException from build().
     */
    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    /**
     * Optional; supplying one replaces the default PrefsModule that build() would otherwise
     * create.
     */
    public Builder prefsModule(PrefsModule prefsModule) {
      if (prefsModule == null) {
        throw new NullPointerException("prefsModule");
      }
      this.prefsModule = prefsModule;
      return this;
    }
  }
}
