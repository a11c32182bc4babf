/*
 * Runs the hair-salon booking flow against the sample server: services list, service details with
 * professional, day and time pickers, confirmation and success. The happy-path test walks every
 * screen in turn and then finds the booking it made on the server by its comments. The other two
 * open a middle screen directly from its newIntent, with the commerce, booking configuration and
 * service fetched synchronously by the small helpers, to check the order in which choices are
 * demanded and how the confirmation refuses bad input. Days are chosen with next, which always
 * lands two to eight days ahead, so the picked weekday is never today.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.ServiceDTO;
import com.ixberio.klikinapp.model.entities.TreatmentDTO;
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
 * Service booking at Perruqueria Marta: service, professional, day, time, confirmation, success.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceBookingJobTest {

    /**
     * Commerce id for the commerce, configuration and service lookups.
     */
    private static final String MARTA = "58b3f0a1c24c05000132d103";
    /**
     * Customer id for the commerce-with-customer lookup and the booking search.
     */
    private static final String ANA = "58d2b801c24c05000132f401";

    @Before
    public void setUp() {
        JobSupport.startServer();
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
        // The customer profile is loaded too; the confirmation summary below expects the
        // customer's full name.
        JobSupport.customerLoaded();
    }

    @Test
    public void colourWithPauIsBooked() {
        CommerceDTO commerce = new CommercesRestDataSource().getWithCustomer(MARTA, ANA).toBlocking().single();
        BookingConfigDTO config = new BookingsRestDataSource().getConfig(MARTA).toBlocking().single();
        // The services screen is given both the commerce with its customer data and the booking
        // configuration.
        Activity services = JobSupport.open(ServicesActivity.newIntent(RuntimeEnvironment.getApplication(), commerce, config));
        RecyclerView list = services.findViewById(R.id.generic_recycler_view);
        // Four services are expected; the child at index 2 is Colour, the same service colour()
        // takes from position 2 of the server list.
        JobSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        list.getChildAt(2).performClick();

        Activity details = JobSupport.next(services);
        assertTrue(JobSupport.text(details), JobSupport.text(details).contains("Colour\nDuration: 90 minutes"));
        JobSupport.click(details, R.id.services_details_professional_picker);
        AlertDialog professionals = JobSupport.dialog();
        ListView names = professionals.getListView();
        // Two professionals are offered and Pau is second; the row is clicked before the positive
        // button, otherwise the first name stays chosen, as the next test shows.
        assertEquals(2, names.getCount());
        assertEquals("Pau", names.getItemAtPosition(1));
        names.performItemClick(names.getChildAt(1), 1, 1);
        JobSupport.click(professionals, DialogInterface.BUTTON_POSITIVE);

        JobSupport.click(details, R.id.services_details_day_picker);
        Activity calendar = JobSupport.next(details);
        // Pau works on Wednesday, Thursday and Friday
        Date thursday = next(Calendar.THURSDAY);
        JobSupport.tapCalendarDay(calendar, thursday);
        shadowOf(calendar).clickMenuItem(R.id.action_done);
        // The done menu item closes the calendar, and its result must reach the details screen
        // before the time picker is used.
        JobSupport.finished(calendar, details);

        JobSupport.click(details, R.id.services_details_time_picker);
        AlertDialog times = JobSupport.dialog();
        // Pau works from 10:00 to 14:00
        assertTrue(JobSupport.text(times), JobSupport.text(times).contains("Choose a time\n10:00\nPau\n"));
        JobSupport.tapText(times, "11:30");
        JobSupport.click(times, DialogInterface.BUTTON_POSITIVE);
        // The choice is awaited on the details screen before continuing.
        JobSupport.waitFor(() -> JobSupport.text(details).contains("Pau\n"));
        JobSupport.click(details, R.id.service_details_continue_button);

        Activity confirmation = JobSupport.next(details);
        String summary = JobSupport.text(confirmation);
        // The summary repeats every choice together with the 45.00 price and the customer's name.
        assertTrue(summary, summary.contains("Colour\nProfessional: Pau") && summary.contains("Time: 11:30")
                && summary.contains("45.00") && summary.contains("Ana Ruiz Serra"));
        JobSupport.type(confirmation, R.id.comments_edit_text, "Dark brown");
        JobSupport.click(confirmation, R.id.service_confirmation_button);

        Activity success = JobSupport.next(confirmation);
        assertTrue(JobSupport.text(success).contains("Booking done"));
        JobSupport.click(success, R.id.success_booking_button);
        // Closing the success screen unwinds the whole flow back to the services screen, which
        // must finish with RESULT_OK.
        JobSupport.finished(success, confirmation);
        JobSupport.finished(confirmation, details);
        JobSupport.finished(details, services);
        assertTrue(services.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(services).getResultCode());

        // The booking is found among the customer's bookings by the comment typed above; get()
        // throws if no booking carries it.
        BookingDTO made = new BookingsRestDataSource().getByCustomer(ANA).toBlocking().single().stream()
                .filter(b -> "Dark brown".equals(b.getObservations())).findFirst().get();
        assertEquals("Colour", made.getTreatment().getService().getName());
        assertEquals("Pau", made.getTreatment().getResource().getName());
        assertEquals("11:30", made.getTimeString());
    }

    @Test
    public void choicesAreAskedForInOrderAndOnTheProfessionalsDays() {
        Activity details = JobSupport.open(ServiceDetailsActivity.newIntent(RuntimeEnvironment.getApplication(),
                new CommercesRestDataSource().getWithCustomer(MARTA, ANA).toBlocking().single(), config(), colour()));
        // With no professional and no date chosen, continuing shows the no-free-days dialog
        // instead of moving on.
        JobSupport.click(details, R.id.service_details_continue_button);
        JobSupport.dialog("There are no free days. Please try another date.");
        JobSupport.click(details, R.id.services_details_day_picker);
        // The day picker refuses until a professional is chosen.
        JobSupport.dialog("Choose a professional first.");
        JobSupport.click(details, R.id.services_details_professional_picker);
        // The positive button is pressed without selecting a row, so the first professional,
        // Marta, stays chosen even though the dialog also lists Pau.
        JobSupport.click(JobSupport.dialog("Pau"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(JobSupport.text(details).contains("Professional\nMarta\n"));

        JobSupport.click(details, R.id.services_details_day_picker);
        Activity calendar = JobSupport.next(details);
        // A Monday two to eight days ahead.
        JobSupport.tapCalendarDay(calendar, next(Calendar.MONDAY));
        shadowOf(calendar).clickMenuItem(R.id.action_done);
        JobSupport.finished(calendar, details);
        // Marta does not work on Mondays
        JobSupport.click(details, R.id.services_details_time_picker);
        // With no free slot that day, the time picker reports it instead of listing times.
        JobSupport.dialog("This time is no longer free.");
        JobSupport.click(details, R.id.service_details_continue_button);
        JobSupport.dialog("Choose a time first.");
        // None of the refusals started another screen.
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void confirmationRefusesBadContactDetailsAndServerErrors() {
        BookingDTO booking = new BookingDTO();
        booking.setCommerceId(MARTA);
        booking.setCustomerId(ANA);
        booking.setDate(next(Calendar.THURSDAY));
        TreatmentDTO treatment = new TreatmentDTO();
        treatment.setService(colour());
        // The professional is the resource at index 1 of the Colour service's resources, booked on
        // a Thursday ahead.
        treatment.setResource(new BookingsRestDataSource().getResources(colour().getId()).toBlocking().single().get(1));
        booking.setTreatment(treatment);
        // An empty customer request leaves the name and phone to be typed on this screen.
        booking.setCustomer(new CustomerRequestDTO());
        Activity confirmation = JobSupport.open(ServiceConfirmationActivity.newIntent(RuntimeEnvironment.getApplication(), booking, config()));

        JobSupport.type(confirmation, R.id.name_edit_text, " ");
        JobSupport.type(confirmation, R.id.phone_edit_text, "612 345 678");
        JobSupport.click(confirmation, R.id.service_confirmation_button);
        // A name of one space is treated as empty.
        assertEquals("This field is required", error(confirmation, R.id.name_layout));
        JobSupport.type(confirmation, R.id.name_edit_text, "Ana Ruiz");
        JobSupport.type(confirmation, R.id.phone_edit_text, "6123");
        JobSupport.click(confirmation, R.id.service_confirmation_button);
        // Once the name is valid its error is cleared, even while the phone is still refused.
        assertFalse(((TextInputLayout) confirmation.findViewById(R.id.name_layout)).isErrorEnabled());
        assertEquals("Enter a valid phone number", error(confirmation, R.id.phone_layout));

        JobSupport.type(confirmation, R.id.phone_edit_text, "612 345 678");
        // A token the server does not accept makes the booking request fail, giving the error
        // dialog and no success screen.
        IxberioSession.getInstance().setToken("expired");
        JobSupport.click(confirmation, R.id.service_confirmation_button);
        JobSupport.dialog("The booking could not be made. Please try again.");
        assertNull(shadowOf(confirmation).getNextStartedActivity());
    }

    private static BookingConfigDTO config() {
        return new BookingsRestDataSource().getConfig(MARTA).toBlocking().single();
    }

    private static ServiceDTO colour() {
        // Position 2 of the commerce's services, the same Colour row clicked in the first test.
        return new BookingsRestDataSource().getServices(MARTA).toBlocking().single().get(2);
    }

    private static String error(Activity screen, int layoutId) {
        // String.valueOf turns a missing error into "null", so the assertions compare text either
        // way.
        return String.valueOf(((TextInputLayout) screen.findViewById(layoutId)).getError());
    }

    /**
     * A day of the week two to eight days ahead.
     */
    private static Date next(int dayOfWeek) {
        // Calendar.getInstance keeps the current time of day, so the returned Date carries it too.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 2);
        // Starting two days out and stepping one day at a time, the loop stops within six steps:
        // if the start day is already the wanted weekday it returns two days ahead, and a Friday
        // start asked for Thursday walks six days to eight days ahead.
        while (day.get(Calendar.DAY_OF_WEEK) != dayOfWeek) {
            day.add(Calendar.DATE, 1);
        }
        return day.getTime();
    }
}
