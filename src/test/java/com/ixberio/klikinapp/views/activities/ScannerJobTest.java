/*
 * Exercises the QR scanner by feeding code strings into its fragment instead of the camera, then
 * checking which screen or dialog each code brings. The scanner helper opens the scanner from the
 * drawer of a home screen, and the scan helper hands a decoded QR result straight to the
 * fragment's result handler, so one scanner can be fed several codes in a row. Codes that award
 * kliks are checked through the customer's balance on the sample server, and the table-code test
 * picks its expectation from the current time in Madrid.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.rest.datasources.PointsRestDataSource;
import com.ixberio.klikinapp.views.fragments.GenericScannerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalTime;
import java.time.ZoneId;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The QR scanner: what each printed code of the commerces leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerJobTest {

    /**
     * Customer id for the balance lookups.
     */
    private static final String ANA = "58d2b801c24c05000132f401";

    @Before
    public void setUp() {
        JobSupport.startServer();
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
    }

    @Test
    public void aPointsCodeAddsTheCheckinKliks() {
        Activity home = JobSupport.openHome();
        // This test reaches the scanner through the QR menu item and the options screen, the path
        // other than the drawer used by the helper.
        shadowOf(home).clickMenuItem(R.id.action_qr);
        Activity options = JobSupport.next(home);
        options.findViewById(R.id.qr_options_scan_button).performClick();
        Activity scanner = JobSupport.next(options);

        scan(scanner, "KQ-NONNA-POINTS");
        JobSupport.click(JobSupport.dialog("You earned 10 kliks."), DialogInterface.BUTTON_POSITIVE);
        Activity commerce = JobSupport.next(scanner);
        assertTrue(commerce instanceof CommerceDetailsActivity);
        // The 10 check-in kliks leave 135 on the server, so the balance was 125 before the scan.
        assertEquals(135, new PointsRestDataSource().getBalanceByCommerce("58b3f0a1c24c05000132d102", ANA)
                .toBlocking().single().getPoints());
    }

    @Test
    public void eachCodeLeadsToItsScreen() {
        Activity home = JobSupport.openHome();
        Activity scanner = scanner(home);
        scan(scanner, "KQ-MARTA-DOOR");
        assertTrue(JobSupport.next(scanner) instanceof CommerceDetailsActivity);

        // The same door code that opened the full commerce details from the general home opens the
        // simple details when the scanner comes from a commerce's own home.
        scanner = scanner(JobSupport.openCommerce("Llibreria Verdi"));
        scan(scanner, "KQ-MARTA-DOOR");
        assertTrue(JobSupport.next(scanner) instanceof SimpleCommerceDetailsActivity);

        scanner = scanner(home);
        scan(scanner, "KQ-CANPERE-WINE");
        Activity reward = JobSupport.next(scanner);
        String shown = JobSupport.text(reward);
        // The activity is put into the failure message together with the text, to show which
        // screen opened.
        assertTrue(reward + shown, reward instanceof RewardDetailsActivity && shown.contains("Bottle of house wine")
                && shown.contains("You have 210 kliks"));

        scanner = scanner(home);
        scan(scanner, "KQ-CANPERE-DESSERT");
        Activity promotion = JobSupport.next(scanner);
        assertTrue(promotion instanceof PromotionDetailsActivity
                && JobSupport.text(promotion).contains("Free dessert with the set menu"));

        scanner = scanner(home);
        scan(scanner, "KQ-FORN-TICKET-7731");
        Activity bill = JobSupport.next(scanner);
        assertTrue(bill instanceof PaymentOptionsActivity);

        // a counter code for both: the customer picks kliks
        scanner = scanner(home);
        scan(scanner, "KQ-FORN-COUNTER-01");
        // The neutral button is the earn-kliks-only choice, which ends in the kliks dialog instead
        // of the payment options.
        JobSupport.click(JobSupport.dialog("Do you want to pay it now or only earn kliks?"), DialogInterface.BUTTON_NEUTRAL);
        // the bakery's check-in gives the 5 kliks its screen shows, at any hour
        JobSupport.dialog("You earned 5 kliks");

        scanner = scanner(home);
        scan(scanner, "KQ-VERDI-WELCOME");
        JobSupport.click(JobSupport.dialog("You earned 30 kliks"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(JobSupport.next(scanner) instanceof CommerceDetailsActivity);
        // After the 30 welcome kliks the balance read for that commerce is 45.
        assertEquals(45, new PointsRestDataSource().getBalanceByCommerce("58b3f0a1c24c05000132d105", ANA)
                .toBlocking().single().getPoints());
    }

    @Test
    public void aTableCodeOrdersAtTheTableWithinTheOpeningHours() {
        Activity home = JobSupport.openHome();
        Activity scanner = scanner(home);
        scan(scanner, "KQ-NONNA-TABLE-05");
        // The dialog names the customer, and its positive button confirms ordering at the table.
        JobSupport.click(JobSupport.dialog("Ana Ruiz Serra"), DialogInterface.BUTTON_POSITIVE);
        // the pizzeria serves at the tables from 13:00 to 16:00 and from 20:00 to 23:30
        LocalTime now = LocalTime.now(ZoneId.of("Europe/Madrid"));
        // && binds tighter than ||, so this tests two windows, each including its start and
        // excluding its end: at 13:00 or 20:00 the order screen is expected, at 16:00 or 23:30 the
        // opening-hours dialog.
        if (!now.isBefore(LocalTime.of(13, 0)) && now.isBefore(LocalTime.of(16, 0))
                || !now.isBefore(LocalTime.of(20, 0)) && now.isBefore(LocalTime.of(23, 30))) {
            assertTrue(JobSupport.next(scanner) instanceof NewOrderActivity);
        } else {
            JobSupport.dialog("Opening hours: 13:00 - 16:00,\n20:00 - 23:30,");
        }
    }

    @Test
    public void codesThatLeadNowhereShowTheirError() {
        Activity home = JobSupport.openHome();
        Activity scanner = scanner(home);
        scan(scanner, "KQ-NOT-PRINTED-ANYWHERE");
        // After each refusal the same scanner takes the next code once its dialog is accepted.
        JobSupport.click(JobSupport.dialog("This QR code could not be read."), DialogInterface.BUTTON_POSITIVE);
        scan(scanner, "KQ-FORN-TICKET-7702");
        JobSupport.click(JobSupport.dialog("This QR code has already been used."), DialogInterface.BUTTON_POSITIVE);
        // Ana already got the welcome of the bakery
        scan(scanner, "KQ-FORN-WELCOME");
        JobSupport.click(JobSupport.dialog("This QR code is not available."), DialogInterface.BUTTON_POSITIVE);
        // a second check-in the same day where kliks are given once a day
        scan(scanner, "KQ-VERDI-POINTS");
        JobSupport.click(JobSupport.dialog("You earned 5 kliks."), DialogInterface.BUTTON_POSITIVE);
        scanner = scanner(home);
        scan(scanner, "KQ-VERDI-POINTS");
        // The second check-in the same day is refused, so no kliks are added.
        JobSupport.dialog("The kliks could not be added.");
    }

    /**
     * The scanner from the drawer of the home screen, or of a commerce's own home (single mode).
     */
    private static Activity scanner(Activity home) {
        // Opens the scanner from the nav_qr drawer item of whichever home is passed.
        JobSupport.navigate(home, R.id.nav_qr);
        return JobSupport.next(home);
    }

    private static void scan(Activity scanner, String code) {
        GenericScannerFragment fragment = (GenericScannerFragment) ((FragmentActivity) scanner)
                .getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The Result carries only the text and the QR format, with no raw bytes or result points,
        // and goes straight to handleResult as if the camera had decoded it.
        fragment.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
    }
}
