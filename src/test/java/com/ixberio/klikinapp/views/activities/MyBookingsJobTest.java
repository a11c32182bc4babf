package com.ixberio.klikinapp.views.activities;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.rest.datasources.BookingsRestDataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * My bookings: the pending and the past ones in two tabs, and cancelling a pending one.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBookingsJobTest {

    private static final String ANA = "58d2b801c24c05000132f401";

    @Before
    public void setUp() {
        JobSupport.startServer();
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
        JobSupport.customerLoaded();
    }

    @Test
    public void pendingBookingIsCancelledAndMovesToThePastOnes() {
        FragmentActivity screen = (FragmentActivity) JobSupport.open(MyBookingsActivity.newIntent(RuntimeEnvironment.getApplication()));
        RecyclerView pending = list(screen, 0);
        RecyclerView past = list(screen, 1);
        JobSupport.waitFor(() -> count(pending) == 2 && count(past) == 4);
        String shown = JobSupport.text(pending);
        assertTrue(shown, shown.contains("Restaurant Can Pere\nDay: 18/02/2028") && shown.contains("People: 4")
                && shown.contains("Perruqueria Marta\nWomen's cut and blow-dry") && shown.contains("Professional: Marta"));

        JobSupport.waitFor(() -> pending.getChildCount() == 2);
        pending.getChildAt(0).findViewById(R.id.booking_cancel_button).performClick();
        AlertDialog question = JobSupport.dialog();
        assertTrue(JobSupport.text(question).contains("Cancel your booking at Restaurant Can Pere on 18/02/2028?"));
        JobSupport.press(question, DialogInterface.BUTTON_POSITIVE);

        JobSupport.waitFor(() -> count(pending) == 1 && count(past) == 5);
        assertTrue(JobSupport.text(JobSupport.dialog()).contains("Your booking has been cancelled."));
        assertTrue(JobSupport.text(past).contains("Restaurant Can Pere\nDay: 18/02/2028"));
        assertEquals("CUSTOMER_CANCELLED", new BookingsRestDataSource().getByCustomer(ANA).toBlocking().single()
                .get(0).getStatus());
    }

    private static RecyclerView list(FragmentActivity screen, int page) {
        Fragment[] tab = new Fragment[1];
        JobSupport.waitFor(() -> screen.getSupportFragmentManager().getFragments().size() == 2);
        tab[0] = screen.getSupportFragmentManager().getFragments().get(page);
        return tab[0].getView().findViewById(R.id.generic_recycler_view);
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null || list.getVisibility() != View.VISIBLE ? -1 : list.getAdapter().getItemCount();
    }
}
