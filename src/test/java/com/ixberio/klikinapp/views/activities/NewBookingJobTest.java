/*
 * Drives the table-booking screens of the commerce with id CAN_PERE through Robolectric against
 * the server that JobSupport.startServer starts. Each test first logs the customer in, then opens
 * NewBookingActivity with a commerce and booking config fetched synchronously, or opens
 * CalendarActivity or CheckBookingActivity directly from an intent. The happy path goes form →
 * calendar → time dialog → check screen → success screen, and each later screen is finished back
 * into the earlier one. Tests then read the server's bookings for the customer to check what was
 * stored. The server must be running before the login and the customer load, so setUp keeps that
 * order.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;

import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.rest.datasources.BookingsRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.CommercesRestDataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Table booking at Restaurant Can Pere: people, day on the calendar, time from the slots, the check
 * screen and the success screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NewBookingJobTest {

    /**
     * Commerce id passed to both REST sources and stored on the booking in
     * refusedBookingStaysOnTheCheckScreen.
     */
    private static final String CAN_PERE = "58b3f0a1c24c05000132d104";
    /**
     * Customer id of the logged-in customer; bookings() lists by it, and it is set as the
     * booking's customer.
     */
    private static final String ANA = "58d2b801c24c05000132f401";

    @Before
    public void setUp() {
        // The server has to be up before the login request, and the login has to come before the
        // customer is loaded.
        JobSupport.startServer();
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
        JobSupport.customerLoaded();
    }

    @Test
    public void tableBookingIsMadeWithTheSlotDiscount() {
        Activity form = openForm();
        assertTrue(JobSupport.text(form).contains("Ana Ruiz Serra"));
        // One tap on plus takes the people count to 2, which the check screen later shows as
        // "People: 2" and the stored booking as pax 2.
        JobSupport.click(form, R.id.plus_button);

        JobSupport.click(form, R.id.book_date_edit_text);
        Activity calendar = JobSupport.next(form);
        // the early dinner slot gives 15% from Monday to Thursday
        assertTrue(JobSupport.text(calendar).contains("-15%"));
        Date wednesday = nextWednesday();
        JobSupport.tapCalendarDay(calendar, wednesday);
        // Done returns the chosen day to the form, which must then show it as dd/MM/yyyy.
        shadowOf(calendar).clickMenuItem(R.id.action_done);
        JobSupport.finished(calendar, form);
        assertTrue(JobSupport.text(form).contains(DateFormat.format("dd/MM/yyyy", wednesday)));

        JobSupport.click(form, R.id.book_time_edit_text);
        AlertDialog times = JobSupport.dialog();
        assertTrue(JobSupport.text(times).contains("13:00\nLunch"));
        // the user scrolls down to the dinner times
        ((RecyclerView) times.findViewById(R.id.generic_recycler_view)).scrollToPosition(7);
        JobSupport.tapText(times, "20:30");
        JobSupport.click(times, DialogInterface.BUTTON_POSITIVE);
        // The slot's discount text comes after the time is chosen, so the test waits for it rather
        // than asserting at once.
        JobSupport.waitFor(() -> JobSupport.text(form).contains("-15%: 15% off the à la carte menu"));
        JobSupport.type(form, R.id.comments_edit_text, "Window table");
        JobSupport.click(form, R.id.new_booking_button);

        Activity check = JobSupport.next(form);
        String summary = JobSupport.text(check);
        // The summary is passed as the assertion message, so a failure prints the whole check
        // screen text.
        assertTrue(summary, summary.contains("People: 2") && summary.contains("Time: 20:30")
                && summary.contains("Comments: Window table") && summary.contains("Email: ana.ruiz@example.com"));
        JobSupport.click(check, R.id.check_booking_button);

        Activity success = JobSupport.next(check);
        assertTrue(JobSupport.text(success).contains("You earned 20 kliks"));
        JobSupport.click(success, R.id.success_booking_button);
        // Closing the success screen finishes the check screen and then the form, and the form
        // must report RESULT_OK to whatever started it.
        JobSupport.finished(success, check);
        JobSupport.finished(check, form);
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // The booking is found by its comment; Optional.get throws NoSuchElementException if the
        // server stored no booking with "Window table".
        BookingDTO made = bookings().stream().filter(b -> "Window table".equals(b.getObservations()))
                .findFirst().get();
        assertEquals(2, made.getPax());
        // The stored discount is the 15 of the "-15%" slot, and AUTO_CONFIRMED shows that no
        // manual confirmation was needed.
        assertEquals(15, made.getDiscount());
        assertEquals("AUTO_CONFIRMED", made.getStatus());
        assertEquals("20:30", made.getTimeString());
    }

    @Test
    public void incompleteFormIsRefused() {
        Activity form = openForm();
        // Asking for a time before any day is chosen brings up the no-free-days dialog instead of
        // the time list.
        JobSupport.click(form, R.id.book_time_edit_text);
        JobSupport.dialog("There are no free days. Please try another date.");

        JobSupport.type(form, R.id.name_edit_text, "");
        JobSupport.click(form, R.id.new_booking_button);
        assertEquals("This field is required", error(form, R.id.name_layout));
        JobSupport.type(form, R.id.name_edit_text, "Ana Ruiz");
        // A phone of only five digits is treated like an empty one and gets the same
        // required-field error.
        JobSupport.type(form, R.id.phone_edit_text, "612 34");
        JobSupport.click(form, R.id.new_booking_button);
        assertEquals("This field is required", error(form, R.id.phone_layout));
        JobSupport.type(form, R.id.phone_edit_text, "612 345 678");
        JobSupport.click(form, R.id.new_booking_button);
        // Once name and phone pass, the missing day and time stop the form with a dialog, and no
        // check screen is started.
        JobSupport.dialog("Choose a day and a time.");
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void calendarRefusesTheExceptionDays() {
        // Day plan: init is today, closed is today + 3, open is today + 4, and the calendar's last
        // day is open + 1 month.
        Calendar day = Calendar.getInstance();
        Date init = day.getTime();
        day.add(Calendar.DATE, 3);
        Date closed = day.getTime();
        day.add(Calendar.DATE, 1);
        Date open = day.getTime();
        day.add(Calendar.MONTH, 1);
        // Only the closed day is passed in the exception list; the two null arguments are left
        // unset in this test.
        Activity calendar = JobSupport.open(CalendarActivity.newIntent(RuntimeEnvironment.getApplication(),
                Collections.singletonList(closed), null, init, day.getTime(), null));

        JobSupport.tapCalendarDay(calendar, open);
        // Tapping the exception day after the open one is refused with a toast and leaves the open
        // day selected, so Done returns today + 4.
        JobSupport.tapCalendarDay(calendar, closed);
        assertEquals("This day cannot be chosen.", ShadowToast.getTextOfLatestToast());
        shadowOf(calendar).clickMenuItem(R.id.action_done);
        Date picked = (Date) shadowOf(calendar).getResultIntent().getSerializableExtra(CalendarActivity.SELECTED_DATE_EXTRA);
        // The days are compared as dd/MM/yyyy strings because the returned Date may carry a
        // different time of day.
        assertEquals(DateFormat.format("dd/MM/yyyy", open), DateFormat.format("dd/MM/yyyy", picked));
    }

    @Test
    public void refusedBookingStaysOnTheCheckScreen() {
        CommerceDTO commerce = new CommercesRestDataSource().getWithCustomer(CAN_PERE, ANA).toBlocking().single();
        BookingConfigDTO config = new BookingsRestDataSource().getConfig(CAN_PERE).toBlocking().single();
        BookingDTO booking = new BookingDTO();
        booking.setCommerce(new CommerceRequestDTO(commerce));
        booking.setCommerceId(CAN_PERE);
        booking.setCustomerId(ANA);
        booking.setPax(2);
        // The booking is for this time tomorrow; 86400000 ms is one day.
        booking.setDate(new Date(System.currentTimeMillis() + 86400000L));
        CustomerRequestDTO customer = new CustomerRequestDTO();
        customer.setFullName("Ana Ruiz Serra");
        booking.setCustomer(customer);
        Activity check = JobSupport.open(CheckBookingActivity.newIntent(RuntimeEnvironment.getApplication(), booking, config));

        // Replacing the session token makes the server refuse the booking request sent by the
        // check button.
        IxberioSession.getInstance().setToken("expired");
        JobSupport.click(check, R.id.check_booking_button);
        JobSupport.dialog("The booking could not be made. Please try again.");
        assertNull(shadowOf(check).getNextStartedActivity());
        // On failure the check screen shows the error dialog, starts nothing and stays open.
        assertFalse(check.isFinishing());
        // Logging in again replaces the bad token so bookings() can query the server; the list
        // must then hold 6 entries.
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
        assertEquals(6, bookings().size());
    }

    private static String error(Activity form, int layoutId) {
        // String.valueOf turns a null error into the text "null", so an absent error fails the
        // assertEquals with a message instead of throwing.
        return String.valueOf(((TextInputLayout) form.findViewById(layoutId)).getError());
    }

    private Activity openForm() {
        // toBlocking().single() waits for the request and throws if it does not emit exactly one
        // item, so the form opens with loaded data.
        CommerceDTO commerce = new CommercesRestDataSource().getWithCustomer(CAN_PERE, ANA).toBlocking().single();
        BookingConfigDTO config = new BookingsRestDataSource().getConfig(CAN_PERE).toBlocking().single();
        return JobSupport.open(NewBookingActivity.newIntent(RuntimeEnvironment.getApplication(), commerce, config));
    }

    private static List<BookingDTO> bookings() {
        return new BookingsRestDataSource().getByCustomer(ANA).toBlocking().single();
    }

    /**
     * A Wednesday two to eight days ahead, past the minimum advance and before the exception days
     * (ten days ahead or more: JobSupport.startServer moves them with today).
     */
    private static Date nextWednesday() {
        // The search starts two days ahead and steps at most six days, so the result is 2 to 8
        // days from today.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 2);
        while (day.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY) {
            day.add(Calendar.DATE, 1);
        }
        return day.getTime();
    }
}
