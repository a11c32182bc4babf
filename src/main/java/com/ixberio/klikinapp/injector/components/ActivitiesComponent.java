/*
 * Declares the Dagger graph that serves one screen at a time: it builds on the application-wide
 * graph from AppComponent, adds the bindings of ActivityModule, and fills the @Inject fields of
 * each listed activity. Dagger generates its implementation, whose builder needs the AppComponent
 * instance before the graph can be created. A screen then calls the inject overload for its own
 * type.
 */
package com.ixberio.klikinapp.injector.components;

import android.content.Context;

import com.ixberio.klikinapp.injector.Activity;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.views.activities.CartDetailsActivity;
import com.ixberio.klikinapp.views.activities.CartPaymentActivity;
import com.ixberio.klikinapp.views.activities.CommerceCatalogueActivity;
import com.ixberio.klikinapp.views.activities.FavoriteCommercesActivity;
import com.ixberio.klikinapp.views.activities.HomeActivity;
import com.ixberio.klikinapp.views.activities.HowToGetKliksActivity;
import com.ixberio.klikinapp.views.activities.LoginActivity;
import com.ixberio.klikinapp.views.activities.MapContainerActivity;
import com.ixberio.klikinapp.views.activities.NewOrderActivity;
import com.ixberio.klikinapp.views.activities.OrderConfirmationActivity;
import com.ixberio.klikinapp.views.activities.OrderContactActivity;
import com.ixberio.klikinapp.views.activities.OrderTypeActivity;
import com.ixberio.klikinapp.views.activities.PaymentOptionsActivity;
import com.ixberio.klikinapp.views.activities.PaymentScannerActivity;
import com.ixberio.klikinapp.views.activities.PaymentSuccessActivity;
import com.ixberio.klikinapp.views.activities.PaymentTypeActivity;
import com.ixberio.klikinapp.views.activities.PaymentWebViewActivity;
import com.ixberio.klikinapp.views.activities.ProductDetailsActivity;
import com.ixberio.klikinapp.views.activities.RegistrationActivity;
import com.ixberio.klikinapp.views.activities.RegistrationConfirmationActivity;
import com.ixberio.klikinapp.views.activities.ReminderActivity;
import com.ixberio.klikinapp.views.activities.ServiceConfirmationActivity;
import com.ixberio.klikinapp.views.activities.ServiceDetailsActivity;
import com.ixberio.klikinapp.views.activities.ServicesActivity;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity;
import com.ixberio.klikinapp.views.activities.SplashActivity;

import dagger.Component;

@Activity
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivitiesComponent extends ActivityComponent {

    /**
     * AppComponent exposes no Context, so the Context returned here has to be bound by this
     * component's own modules.
     */
    Context activityContext();
    void inject(RegistrationActivity Activity);
    void inject(RegistrationConfirmationActivity Activity);
    void inject(LoginActivity mLoginActivity);
    void inject(SingleHomeActivity mSingleHomeActivity);
    void inject(MapContainerActivity mMapContainerActivity);
    void inject(CommerceCatalogueActivity mCommerceCatalogueActivity);
    void inject(ProductDetailsActivity mProductDetailsActivity);
    void inject(FavoriteCommercesActivity mFavoriteCommercesActivity);
    void inject(ServicesActivity mServicesActivity);
    void inject(ServiceDetailsActivity mServiceDetailsActivity);
    void inject(ServiceConfirmationActivity mServiceConfirmationActivity);
    void inject(CartDetailsActivity mCartDetailsActivity);
    void inject(CartPaymentActivity mCartPaymentActivity);
    void inject(OrderConfirmationActivity mOrderConfirmationActivity);
    void inject(ReminderActivity mReminderActivity);
    void inject(HowToGetKliksActivity mHowToGetKliksActivity);
    void inject(HomeActivity mHomeActivity);
    void inject(NewOrderActivity mNewOrder);
    void inject(OrderContactActivity mOrderContact);
    void inject(OrderTypeActivity mOrderType);
    void inject(SplashActivity mSplash);
    void inject(PaymentScannerActivity mPaymentScanner);
    void inject(PaymentSuccessActivity mPaymentSuccess);
    void inject(PaymentTypeActivity mPaymentTypeActivity);
    void inject(PaymentWebViewActivity mPaymentWebViewActivity);
    void inject(PaymentOptionsActivity mPaymentOptionsActivity);
}
