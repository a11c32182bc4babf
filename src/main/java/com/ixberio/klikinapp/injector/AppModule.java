/*
 * Supplies the application-wide objects of the dependency graph: the application given at
 * construction, its private preferences, and one repository per domain. Every provider is
 * @Singleton, so within the component each object is created once and then shared by all later
 * injections. Each repository method takes its domain's factory as a parameter, so the graph
 * builds the factory and this module only asks it for the repository.
 */
package com.ixberio.klikinapp.injector;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.model.factories.BookingsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.CommercesRepositoryFactory;
import com.ixberio.klikinapp.model.factories.CustomersRepositoryFactory;
import com.ixberio.klikinapp.model.factories.NotificationsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.OrdersRepositoryFactory;
import com.ixberio.klikinapp.model.factories.PaymentsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.PointsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.PromotionsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.QrCodesRepositoryFactory;
import com.ixberio.klikinapp.model.factories.SecurityRepositoryFactory;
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

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Application-wide objects: the application, its preferences and one repository per domain. Each
 * repository comes from its factory, which picks the REST or the mock data source.
 */
@Module
public class AppModule {

    /**
     * Kept for the module's whole life as the source of both the application binding and the
     * preferences.
     */
    private final IxberioApplication mApplication;

    /**
     * The constructor needs the running application, so the graph cannot create this module by
     * itself. It has to be created by hand and given to the component when the component is built.
     */
    public AppModule(IxberioApplication application) {
        this.mApplication = application;
    }

    @Provides
    @Singleton
    public IxberioApplication provideIxberioApplicationContext() {
        // Returns the very instance passed to the constructor, so every injection of the
        // application gets that same object.
        return mApplication;
    }

    /**
     * The same preferences file IxberioSession reads, so both see the same credentials.
     */
    @Provides
    @Singleton
    public SharedPreferences provideSharedPreferences() {
        // MODE_PRIVATE limits the file to this app. Renaming the file here without also renaming
        // it where it is read elsewhere would split stored values across two files.
        return mApplication.getSharedPreferences("IXBERIO_PREFERENCES", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    public SecurityRepository provideSecurityRepository(SecurityRepositoryFactory factory) {
        // Repositories are bound by their interface types, so code that injects them never sees
        // which implementation the factory chose.
        return factory.getRepository();
    }

    @Provides
    @Singleton
    public CustomersRepository provideCustomersRepository(CustomersRepositoryFactory factory) {
        // getRepository is called once per component because of @Singleton, so the factory's
        // choice is fixed for the component's lifetime.
        return factory.getRepository();
    }

    @Provides
    @Singleton
    public CommercesRepository provideCommercesRepository(CommercesRepositoryFactory factory) {
        return factory.getRepository();
    }

    @Provides
    @Singleton
    public PaymentsRepository providePaymentsRepository(PaymentsRepositoryFactory factory) {
        // Each payment use case takes a PaymentsRepository in its constructor, and with this
        // @Singleton binding they all share the one returned here.
        return factory.getRepository();
    }

    @Provides
    @Singleton
    public OrdersRepository provideOrdersRepository(OrdersRepositoryFactory factory) {
        // The order use cases receive the repository returned here, shared through the @Singleton
        // scope.
        return factory.getRepository();
    }

    @Provides
    @Singleton
    public BookingsRepository provideBookingsRepository(BookingsRepositoryFactory factory) {
        return factory.getRepository();
    }

    @Provides
    @Singleton
    public PromotionsRepository providePromotionsRepository(PromotionsRepositoryFactory factory) {
        return factory.getRepository();
    }

    @Provides
    @Singleton
    public PointsRepository providePointsRepository(PointsRepositoryFactory factory) {
        return factory.getRepository();
    }

    @Provides
    @Singleton
    public QrCodesRepository provideQrCodesRepository(QrCodesRepositoryFactory factory) {
        return factory.getRepository();
    }

    @Provides
    @Singleton
    public NotificationsRepository provideNotificationsRepository(NotificationsRepositoryFactory factory) {
        // None of these methods is marked @Nullable, so a null from getRepository is rejected with
        // a NullPointerException when the binding is requested.
        return factory.getRepository();
    }
}
