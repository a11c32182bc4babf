/*
 * Declares the application-wide, singleton-scoped Dagger graph built from AppModule and
 * PrefsModule. It exposes the application object, the repositories and the stored credentials, so
 * that dependent components such as ActivitiesComponent can inject them.
 */
package com.ixberio.klikinapp.injector.components;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.injector.AppModule;
import com.ixberio.klikinapp.injector.modules.PrefsModule;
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
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton-scoped bindings from the modules are created once per instance of this component, so
 * every dependent component built on the same instance shares them.
 */
@Singleton
@Component(modules = {AppModule.class, PrefsModule.class})
public interface AppComponent {

    // These provision methods are the only bindings that dependent components can see. A type left
    // off this list cannot be injected into an activity, even if a module here provides it.
    IxberioApplication app();

    // Repositories
    SecurityRepository securityRepository();
    PaymentsRepository paymentsRepository();
    PromotionsRepository promotionsRepository();
    PointsRepository pointsRepository();
    CustomersRepository customersRepository();
    CommercesRepository commercesRepository();
    OrdersRepository ordersRepository();
    BookingsRepository bookingsRepository();
    NotificationsRepository notificationsRepository();
    QrCodesRepository qrCodesRepository();

    // Dagger matches provision methods on return type, not name, so this supplies the
    // CredentialsPreference binding whatever the method is called.
    CredentialsPreference tokenPreference();

}
