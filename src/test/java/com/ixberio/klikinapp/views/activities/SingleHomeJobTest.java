/*
 * Robolectric tests that open SingleHomeActivity for a commerce id and check what the home shows
 * to a logged-in customer, against the server that setUp starts through JobSupport before each
 * test. Each test logs in first. The open helper then waits until the screen is loaded, so later
 * assertions read a filled screen. From there the tests press buttons and inspect either the next
 * activity or an intent the shadow recorded. They cover the promotions and rewards lists, the
 * share chooser, the about page, the booking target for each commerce kind, and the customer id a
 * payment carries.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.google.gson.Gson;
import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.rest.datasources.CustomersRestDataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home of a single commerce, opened from the intent its callers build: the commerce with its
 * points, promotions and buttons, the share chooser and the about page.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleHomeJobTest {

    @Before
    public void setUp() {
        JobSupport.startServer();
    }

    /**
     * Builds the intent with createIntent, then waits for the title and the info button together.
     * The tests go on to read button visibility, and the title alone does not show that the info
     * button has been made visible yet.
     */
    private static SingleHomeActivity open(String commerceId, String name) {
        SingleHomeActivity home = (SingleHomeActivity) JobSupport.open(
                SingleHomeActivity.createIntent(RuntimeEnvironment.application, commerceId));
        JobSupport.waitFor(() -> name.equals(home.getSupportActionBar().getTitle())
                && home.findViewById(R.id.info_button).getVisibility() == View.VISIBLE);
        return home;
    }

    /**
     * Hidden buttons are also taken out of the home's grid.
     */
    private static boolean shown(Activity activity, int id) {
        // A button missing from the layout, where findViewById gives null, counts as not shown,
        // the same as one that is INVISIBLE or GONE.
        View view = activity.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void singleHomeShowsTheCommerceItsPromotionsAndPoints() throws Exception {
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
        SingleHomeActivity home = open("58b3f0a1c24c05000132d101", "Forn de Pa Vilà");
        assertEquals("Carrer de Verdi 34 - Barcelona", home.getSupportActionBar().getSubtitle());
        assertTrue(JobSupport.text(home).contains("You have 340 kliks"));
        // orders (a food shop), payments, promotions and rewards are on; bookings are not
        assertEquals("Order", ((Button) home.findViewById(R.id.order_button)).getText().toString());
        assertTrue(shown(home, R.id.payments_button));
        assertFalse(shown(home, R.id.bookings_button));

        // Promotions and rewards are separate lists, and the free loaf is only a reward. If the
        // two lists were swapped, either the assertFalse below or the rewards assertion would
        // fail.
        home.findViewById(R.id.promotions_button).performClick();
        String promotions = JobSupport.text(JobSupport.next(home));
        assertTrue(promotions.contains("Free coffee with your breakfast") && promotions.contains("2x1 in croissants on Mondays"));
        assertFalse(promotions.contains("Free loaf of country bread"));
        home.findViewById(R.id.rewards_button).performClick();
        assertTrue(JobSupport.text(JobSupport.next(home)).contains("Free loaf of country bread"));

        NavigationView nav = home.findViewById(R.id.nav_view);
        // The menu item goes straight to onNavigationItemSelected without opening the drawer, so
        // only the handler's reaction is tested.
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_share));
        // The started intent is the chooser wrapper; the ACTION_SEND intent the user would share
        // is carried inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the suffix with the app's package id is pinned; whatever comes before it in the
        // shared text is not checked.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.ixberio.klikinapp"));

        String aboutUrl = home.getString(R.string.about_url);
        // Robolectric's WebView does not render pages, so the test checks the URL the shadow last
        // loaded and reads the page content from the assets separately.
        Activity about = JobSupport.open(WebViewActivity.newIntent(home, aboutUrl));
        assertEquals(aboutUrl, shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadedUrl());
        // This requires about_url to start with the asset prefix; stripping the prefix gives the
        // path that AssetManager.open expects. The \A delimiter makes Scanner return the whole
        // stream as one token.
        try (InputStream page = about.getAssets().open(aboutUrl.substring("file:///android_asset/".length()))) {
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("loyalty club"));
        }
    }

    @Test
    public void bookingGoesThroughTheServicesOfABeautyCommerce() {
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
        // For a beauty commerce, bookings take the place of orders, and the booking button leads
        // first to the services list.
        SingleHomeActivity salon = open("58b3f0a1c24c05000132d103", "Perruqueria Marta");
        Button book = salon.findViewById(R.id.bookings_button);
        assertEquals("Book an appointment", book.getText().toString());
        assertFalse(shown(salon, R.id.order_button));
        book.performClick();
        assertTrue(JobSupport.next(salon) instanceof ServicesActivity);

        // A restaurant books straight into NewBookingActivity without the services step, and its
        // booking label differs from the salon's.
        SingleHomeActivity restaurant = open("58b3f0a1c24c05000132d104", "Restaurant Can Pere");
        book = restaurant.findViewById(R.id.bookings_button);
        assertEquals("Book a table", book.getText().toString());
        // its orders are switched off
        assertFalse(shown(restaurant, R.id.order_button));
        book.performClick();
        assertTrue(JobSupport.next(restaurant) instanceof NewBookingActivity);
    }

    @Test
    public void customerCreatedOnTheHomeIsTheOneThatPays() {
        // A second user who has no kliks at this commerce. The customer record the server holds
        // for this user must be the one the payment names.
        SecurityDTO jordi = JobSupport.loggedIn("jordi.puig@example.com", "Gracia2017");
        SingleHomeActivity home = open("58b3f0a1c24c05000132d101", "Forn de Pa Vilà");
        assertTrue(JobSupport.text(home).contains("You have no kliks yet"));
        home.findViewById(R.id.payments_button).performClick();
        // Waits with peek, which leaves the intent in the queue, so getNextStartedActivity on the
        // next line still returns it.
        JobSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent pay = shadowOf(home).getNextStartedActivity();
        // The payment travels as a JSON string in the extras.payment extra and is read back with a
        // plain Gson.
        PaymentDTO payment = new Gson().fromJson(pay.getStringExtra("extras.payment"), PaymentDTO.class);
        // toBlocking().single() blocks for the RxJava result and fails unless exactly one item is
        // emitted.
        assertEquals(new CustomersRestDataSource().getByUser(jordi.getId()).toBlocking().single().getId(),
                payment.getCustomerId());
    }
}
