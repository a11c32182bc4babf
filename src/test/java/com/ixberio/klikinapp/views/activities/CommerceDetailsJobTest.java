/*
 * Checks the commerce details screens against the test server. A commerce is read with the
 * customer's id so that its favourite flag and offers belong to that customer, and the favourite
 * toggle is checked in both directions on the menu icon and on the server. Other tests cover
 * asking for a missing birth date and the age limit it leads to, the simple details and more info
 * reached from a single commerce home, and an external commerce.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.rest.datasources.CommercesRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.CustomersRestDataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Details of a commerce (opened with the commerce, as the QR scanner does), its simple details and
 * more info, and the details of an external commerce.
 */
@RunWith(RobolectricTestRunner.class)
public class CommerceDetailsJobTest {

    /**
     * Server ids of the two commerces used.
     */
    private static final String PIZZERIA = "58b3f0a1c24c05000132d102";
    private static final String BOWLING = "58b3f0a1c24c05000132d106";

    @Before
    public void setUp() {
        JobSupport.startServer();
    }

    /**
     * Logs in and goes through the home, which makes the user's customer the current one.
     */
    private static Activity home(String email, String password) {
        JobSupport.loggedIn(email, password);
        Activity home = JobSupport.next(Robolectric.setupActivity(SplashActivity.class));
        JobSupport.waitFor(() -> IxberioSession.getInstance().getCustomer().getId() != null);
        return home;
    }

    /**
     * Needs the current customer set by home, since the commerce is read with that customer's
     * favourite flag.
     */
    private static CommerceDTO commerce(String id) {
        return new CommercesRestDataSource().getWithCustomer(id, IxberioSession.getInstance().getCustomer().getId())
                .toBlocking().single();
    }

    /**
     * Identifies the favourite icon by the drawable resource it was created from.
     */
    private static int favouriteIcon(Activity details) {
        MenuItem favourite = shadowOf(details).getOptionsMenu().findItem(R.id.action_fav);
        return shadowOf(favourite.getIcon()).getCreatedFromResId();
    }

    /**
     * True only for VISIBLE; both GONE and INVISIBLE count as hidden.
     */
    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void detailsShowTheCommerceAndToggleTheFavourite() {
        Activity home = home("ana.ruiz@example.com", "Klikin2017");
        Activity details = JobSupport.open(CommerceDetailsActivity.newIntent(home, commerce(PIZZERIA)));
        // The counters load after the screen opens; waiting for them means the details are
        // complete.
        JobSupport.waitFor(() -> JobSupport.text(details).contains("125 kliks\n1 promotions\n1 rewards"));
        String shown = JobSupport.text(details);
        assertTrue(shown.contains("Pizzeria La Nonna\nWood-fired Neapolitan pizza"));
        assertTrue(shown.contains("+34 932 840 217\nEvery day 13:00-16:00, 20:00-23:30"));
        assertTrue(shown.contains("lat/lng: (41.40152,2.15902)"));
        // orders, payments and the catalogue are on; there are no bookings
        JobSupport.waitFor(() -> shown(details, R.id.order_button) && shown(details, R.id.pay_button)
                && shown(details, R.id.catalogue_button));
        assertFalse(shown(details, R.id.book_button));

        // Not a favourite yet: outline icon; tapping adds it on the server and fills the icon.
        assertEquals(R.drawable.ic_action_fav_outline, favouriteIcon(details));
        shadowOf(details).clickMenuItem(R.id.action_fav);
        JobSupport.waitFor(() -> commerce(PIZZERIA).isFavorite());
        assertEquals(R.drawable.ic_action_fav, favouriteIcon(details));

        // The promotions button opens a list that includes the commerce's promotion.
        details.findViewById(R.id.promotions_button).performClick();
        assertTrue(JobSupport.text(JobSupport.next(details)).contains("Pizza night Tuesday"));

        // opened again, it is a favourite, so the toggle takes it off
        Activity again = JobSupport.open(CommerceDetailsActivity.newIntent(home, commerce(PIZZERIA)));
        // The second screen is opened with a commerce read after the toggle, so its favourite flag
        // is now set.
        JobSupport.waitFor(() -> JobSupport.text(again).contains("125 kliks"));
        assertEquals(R.drawable.ic_action_fav, favouriteIcon(again));
        shadowOf(again).clickMenuItem(R.id.action_fav);
        JobSupport.waitFor(() -> !commerce(PIZZERIA).isFavorite());
        assertEquals(R.drawable.ic_action_fav_outline, favouriteIcon(again));
    }

    @Test
    public void birthDateIsAskedWhenTheCustomerHasNoneAndChecksTheAge() {
        // The returned login is kept for the user id, used later to read the customer from the
        // server.
        SecurityDTO jordi = JobSupport.loggedIn("jordi.puig@example.com", "Gracia2017");
        Activity home = home("jordi.puig@example.com", "Gracia2017");
        Activity details = JobSupport.open(CommerceDetailsActivity.newIntent(home, commerce(BOWLING)));
        // Opening a commerce as a customer without a birth date first shows an alert asking for
        // one.
        JobSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(details.getString(R.string.birth_date_required),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // Accepting the alert opens the date picker.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JobSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from zero, so 2 is March and the saved date reads 20/03/2012.
        picker.updateDate(2012, 2, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // the date is saved and the commerce's offers load
        JobSupport.waitFor(() -> "20/03/2012".equals(new CustomersRestDataSource().getByUser(jordi.getId())
                .toBlocking().single().getStringBirthDate()));
        // The book button appears once the date is saved and the commerce's offers have loaded.
        JobSupport.waitFor(() -> shown(details, R.id.book_button));
        // the bowling alley is for adults only
        details.findViewById(R.id.book_button).performClick();
        // A new dialog means the booking was refused, with the age restriction message for a
        // customer born in 2012.
        JobSupport.waitFor(() -> ShadowDialog.getLatestDialog() != picker);
        assertEquals(details.getString(R.string.age_restriction),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void simpleDetailsAndMoreInfoShowWhatTheCommerceHas() {
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
        // The single commerce home opened straight from its id, without going through the list.
        SingleHomeActivity singleHome = (SingleHomeActivity) JobSupport.open(
                SingleHomeActivity.createIntent(RuntimeEnvironment.application, BOWLING));
        // The info button shows once the commerce has loaded.
        JobSupport.waitFor(() -> shown(singleHome, R.id.info_button));
        singleHome.findViewById(R.id.info_button).performClick();
        Activity simple = JobSupport.next(singleHome);
        JobSupport.waitFor(() -> JobSupport.text(simple).contains("Twelve bowling lanes"));
        assertTrue(JobSupport.text(simple).contains("+34 932 136 908\nMon-Thu 17:00-00:00, Fri-Sun 12:00-02:00"));
        // it takes no orders, so there is no catalogue; it has no twitter account
        assertFalse(shown(simple, R.id.catalogue_button));
        assertFalse(shown(simple, R.id.twitter_button));
        assertTrue(shown(simple, R.id.facebook_button) && shown(simple, R.id.web_button));

        // More info is opened with the commerce read for the current customer.
        Activity moreInfo = JobSupport.open(CommerceMoreInfoActivity.newIntent(simple, commerce(BOWLING)));
        String shown = JobSupport.text(moreInfo);
        assertTrue(shown.contains("Twelve bowling lanes") && shown.contains("+34 932 136 908"));
        assertTrue(shown.contains("Parking") && shown.contains("lat/lng: (41.40391,2.16102)"));
        assertFalse(shown(moreInfo, R.id.twitter_button));
        assertTrue(shown(moreInfo, R.id.facebook_button) && shown(moreInfo, R.id.web_button));
    }

    @Test
    public void externalCommerceShowsItsContactAndTakesBookings() {
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
        // External commerces come from their own endpoint.
        CommerceDTO bar = new CommercesRestDataSource().getExternal("58c1a9b2c24c05000132e201").toBlocking().single();
        Activity details = JobSupport.open(ExternalCommerceDetailsActivity.newIntent(RuntimeEnvironment.application, bar));
        String shown = JobSupport.text(details);
        assertTrue(shown.contains("Bar La Plaça") && shown.contains("Plaça de la Virreina 4 - Barcelona"));
        assertTrue(shown.contains("+34 932 844 101"));
        // no email, web nor price to show
        assertFalse(shown(details, R.id.email) || shown(details, R.id.web) || shown(details, R.id.price_layout));
        // Booking from an external commerce opens the external booking request form.
        details.findViewById(R.id.booking_button).performClick();
        assertTrue(JobSupport.next(details) instanceof NewExternalBookingActivity);
    }
}
