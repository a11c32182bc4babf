/*
 * Exercises the bookings screen, whose two fragments list pending and past bookings. The list
 * helper waits until both fragments exist and returns a fragment's RecyclerView. count reports -1
 * for a list that has no adapter or is hidden, so waits on exact numbers pass only for shown
 * lists. Bookings are added and read straight through BookingsRestDataSource, and the session is
 * set up through JobSupport and IxberioSession before the screen opens.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;

import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.FacebookRegistrationDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.rest.datasources.BaseRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.BookingsRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.SecurityRestDataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * My bookings: the pending and the past ones in two tabs, and cancelling a pending one.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBookingsJobTest {

    private static final String ANA = "58d2b801c24c05000132f401";
    /**
     * Server-side ids of the logged-in customer and of the commerce that book adds bookings for.
     */
    private static final String CAN_PERE = "58b3f0a1c24c05000132d104";

    @Before
    public void setUp() {
        JobSupport.startServer();
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
        // The screen is opened only after the customer has loaded.
        JobSupport.customerLoaded();
    }

    @Test
    public void pendingBookingIsCancelledAndMovesToThePastOnes() {
        FragmentActivity screen = (FragmentActivity) JobSupport.open(MyBookingsActivity.newIntent(RuntimeEnvironment.getApplication()));
        RecyclerView pending = list(screen, 0);
        RecyclerView past = list(screen, 1);
        // The sample data holds two pending and four past bookings for this customer.
        JobSupport.waitFor(() -> count(pending) == 2 && count(past) == 4);
        // the day of the sample booking at Restaurant Can Pere, which lies ahead of today
        String day = DateFormat.format("dd/MM/yyyy", BaseRestDataSource.getGson().fromJson(
                JobSupport.serverEntry("bookings", "id", "59b0c1d2c24c05000132d901"), BookingDTO.class).getDate()).toString();
        // The day comes from the server's own entry, parsed with the app's Gson and formatted as
        // dd/MM/yyyy, so the expected text matches whatever date the sample holds.
        String shown = JobSupport.text(pending);
        assertTrue(shown, shown.contains("Restaurant Can Pere\nDay: " + day) && shown.contains("People: 4")
                && shown.contains("Perruqueria Marta\nWomen's cut and blow-dry") && shown.contains("Professional: Marta"));

        // getChildAt needs the two rows laid out, not just counted by the adapter.
        JobSupport.waitFor(() -> pending.getChildCount() == 2);
        pending.getChildAt(0).findViewById(R.id.booking_cancel_button).performClick();
        AlertDialog question = JobSupport.dialog();
        assertTrue(JobSupport.text(question).contains("Cancel your booking at Restaurant Can Pere on " + day + "?"));
        // Confirming the dialog cancels the booking: pending drops from 2 to 1 and past grows from
        // 4 to 5.
        JobSupport.click(question, DialogInterface.BUTTON_POSITIVE);

        JobSupport.waitFor(() -> count(pending) == 1 && count(past) == 5);
        assertTrue(JobSupport.text(JobSupport.dialog()).contains("Your booking has been cancelled."));
        assertTrue(JobSupport.text(past).contains("Restaurant Can Pere\nDay: " + day));
        // The cancelled booking is the first one getByCustomer returns.
        assertEquals("CUSTOMER_CANCELLED", new BookingsRestDataSource().getByCustomer(ANA).toBlocking().single()
                .get(0).getStatus());
    }

    @Test
    public void bookingsStayPendingUntilHalfAnHourAfterTheirTime() {
        // Bookings 20 and 40 minutes old fall on either side of the half-hour limit: the first
        // joins the two pending ones (3), the second the four past ones (5).
        book(-20);
        book(-40);
        FragmentActivity screen = (FragmentActivity) JobSupport.open(MyBookingsActivity.newIntent(RuntimeEnvironment.getApplication()));
        RecyclerView pending = list(screen, 0);
        RecyclerView past = list(screen, 1);
        JobSupport.waitFor(() -> count(pending) == 3 && count(past) == 5);
        // Scrolls to the third row so its text is rendered and can be read.
        pending.scrollToPosition(2);
        JobSupport.waitFor(() -> JobSupport.text(pending).contains("Comments: 20 minutes ago"));
        String old = JobSupport.text(past);
        assertTrue(old, old.contains("Comments: 40 minutes ago") && old.contains("Bar La Plaça")
                && old.contains("Expired") && !old.contains("Cancel booking"));
    }

    @Test
    public void eachTabSaysWhenItIsEmptyOrFails() {
        // A customer registered through Facebook at the server has no bookings, so both tabs show
        // their empty text.
        SecurityDTO marc = new SecurityRestDataSource().registerByFacebook(new FacebookRegistrationDTO(
                "marc.soler@example.com", "10154873296501234", "facebook-token")).toBlocking().single();
        IxberioSession.getInstance().setToken(marc.getToken());
        IxberioSession.getInstance().setId(marc.getId());
        JobSupport.customerLoaded();
        FragmentActivity screen = (FragmentActivity) JobSupport.open(MyBookingsActivity.newIntent(RuntimeEnvironment.getApplication()));
        JobSupport.waitFor(() -> tab(screen, 0).contains("You have no upcoming bookings.")
                && tab(screen, 1).contains("You have no past bookings."));

        // A fresh screen opened with a token the server refuses shows the generic error dialog.
        IxberioSession.getInstance().setToken("expired");
        JobSupport.open(MyBookingsActivity.newIntent(RuntimeEnvironment.getApplication()));
        assertTrue(JobSupport.text(JobSupport.dialog()).contains("Something went wrong"));
    }

    /**
     * A table booking at Restaurant Can Pere made the given minutes from now.
     */
    private static void book(int minutes) {
        BookingDTO booking = new BookingDTO();
        booking.setCommerceId(CAN_PERE);
        booking.setCustomerId(ANA);
        booking.setPax(2);
        // Multiplying by a long keeps the offset from overflowing an int; for -20 the date is
        // 1,200,000 ms before now.
        booking.setDate(new Date(System.currentTimeMillis() + minutes * 60000L));
        // The negated minutes label the booking, so -20 yields "20 minutes ago", which the tests
        // then search for.
        booking.setObservations(-minutes + " minutes ago");
        new BookingsRestDataSource().create(booking).toBlocking().single();
    }

    private static String tab(FragmentActivity screen, int page) {
        // Picks the fragment by its index in the manager, relying on the pending tab coming before
        // the past one.
        return JobSupport.text(screen.getSupportFragmentManager().getFragments().get(page).getView());
    }

    private static RecyclerView list(FragmentActivity screen, int page) {
        Fragment[] tab = new Fragment[1];
        // get(page) would fail before both fragments are attached.
        JobSupport.waitFor(() -> screen.getSupportFragmentManager().getFragments().size() == 2);
        tab[0] = screen.getSupportFragmentManager().getFragments().get(page);
        return tab[0].getView().findViewById(R.id.generic_recycler_view);
    }

    private static int count(RecyclerView list) {
        // -1 cannot equal any expected count, so a hidden or unset list never matches a wait.
        return list.getAdapter() == null || list.getVisibility() != View.VISIBLE ? -1 : list.getAdapter().getItemCount();
    }
}
