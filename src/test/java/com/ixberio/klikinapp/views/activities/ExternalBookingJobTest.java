/*
 * Sends a booking request to an external commerce through the booking form and checks how it is
 * stored on the server. The shared helper picks a day on the calendar screen and a time in the
 * time dialog. One test checks the success screen, the form's result and the stored booking; the
 * other checks that a refused session keeps the user on the form.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.format.DateFormat;

import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.rest.datasources.BookingsRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.CommercesRestDataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking request at Bar La Plaça, a commerce outside the franchise.
 */
@RunWith(RobolectricTestRunner.class)
public class ExternalBookingJobTest {

    /**
     * Server ids of the external commerce and of the logged-in user's customer.
     */
    private static final String LA_PLACA = "58c1a9b2c24c05000132e201";
    private static final String ANA = "58d2b801c24c05000132f401";

    @Before
    public void setUp() {
        JobSupport.startServer();
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
        // The form needs the current customer, so setUp waits for it to load.
        JobSupport.customerLoaded();
    }

    @Test
    public void bookingRequestIsSentAndStaysPending() {
        Activity form = openForm();
        // Two taps on plus raise the party from one to three, the pax checked below.
        JobSupport.click(form, R.id.plus_button);
        JobSupport.click(form, R.id.plus_button);
        Date chosen = chooseDayAndTime(form);
        JobSupport.type(form, R.id.comments_edit_text, "Birthday");
        // Sends the request with the day, the time and the comment filled in.
        JobSupport.click(form, R.id.new_booking_button);

        Activity success = JobSupport.next(form);
        assertTrue(JobSupport.text(success).contains("Your booking request has been sent to the commerce."));
        JobSupport.click(success, R.id.success_booking_button);
        // Closing the success screen returns to the form, which finishes with RESULT_OK.
        JobSupport.finished(success, form);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // The new booking is found by its unique comment among all of the customer's bookings.
        BookingDTO made = new BookingsRestDataSource().getByCustomer(ANA).toBlocking().single().stream()
                .filter(b -> "Birthday".equals(b.getObservations())).findFirst().get();
        assertEquals("PENDING", made.getStatus());
        assertEquals("Bar La Plaça", made.getCommerce().getName());
        assertEquals(3, made.getPax());
        // The day three days ahead, in the same format as the stored date, followed by the chosen
        // 9:30.
        assertEquals(DateFormat.format("dd/MM/yyyy", chosen).toString() + " 09:30",
                made.getDateString() + " " + made.getTimeString());
    }

    @Test
    public void refusedRequestStaysOnTheForm() {
        Activity form = openForm();
        chooseDayAndTime(form);
        // An unknown token makes the server refuse the request.
        IxberioSession.getInstance().setToken("expired");
        JobSupport.click(form, R.id.new_booking_button);
        JobSupport.dialog("The booking could not be made. Please try again.");
        // Nothing was started and the form stays open with its input.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertFalse(form.isFinishing());
    }

    private static Activity openForm() {
        CommerceDTO commerce = new CommercesRestDataSource().getExternal(LA_PLACA).toBlocking().single();
        return JobSupport.open(NewExternalBookingActivity.newIntent(RuntimeEnvironment.getApplication(), commerce));
    }

    /**
     * Picks the day three days ahead on the calendar and 9:30 among the times; returns the day.
     */
    private static Date chooseDayAndTime(Activity form) {
        // The date field opens a calendar screen instead of a picker dialog.
        JobSupport.click(form, R.id.book_date_edit_text);
        Activity calendar = JobSupport.next(form);
        Calendar day = Calendar.getInstance();
        // Three days ahead, so the day is in the future whatever the hour the test runs.
        day.add(Calendar.DATE, 3);
        JobSupport.tapCalendarDay(calendar, day.getTime());
        // Done closes the calendar and brings the chosen day back to the form.
        shadowOf(calendar).clickMenuItem(R.id.action_done);
        JobSupport.finished(calendar, form);

        JobSupport.click(form, R.id.book_time_edit_text);
        AlertDialog times = JobSupport.dialog();
        // the same hours every day, from 9:00
        assertTrue(JobSupport.text(times), JobSupport.text(times).contains("Choose a time\n9:00\n9:30\n"));
        // Picks 9:30 and confirms it with the positive button.
        JobSupport.tapText(times, "9:30");
        JobSupport.click(times, DialogInterface.BUTTON_POSITIVE);
        // The date of the chosen day; its clock time does not matter, since only dd/MM/yyyy is
        // compared.
        return day.getTime();
    }
}
