/*
 * Walks the coupon wallet from the home's drawer to a coupon's details and its redeem confirmation
 * with the QR code. A second test swaps the session token for an unknown one to see the redeem
 * fail and the wallet load empty.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.IxberioSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The customer's coupons: the wallet, a coupon's details and using it at the commerce.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponsJobTest {

    /**
     * Every test starts logged in as the same customer.
     */
    @Before
    public void setUp() {
        JobSupport.startServer();
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
    }

    @Test
    public void aCouponOfTheWalletIsUsedWithItsQrCode() {
        // Opened through the drawer, as a user would.
        Activity coupons = wallet();
        RecyclerView list = coupons.findViewById(R.id.generic_recycler_view);
        // The adapter is set only once the coupons have loaded.
        JobSupport.waitFor(() -> list.getAdapter() != null);
        // the used coupon of the sample data is left out
        assertEquals(2, list.getAdapter().getItemCount());
        JobSupport.click(JobSupport.rowWith(list, "2x1 in croissants on Mondays"));
        Activity details = JobSupport.next(coupons);
        String shown = JobSupport.text(details);
        assertTrue(shown, shown.contains("2x1 in croissants on Mondays") && shown.contains("Forn de Pa Vilà"));

        // Redeeming opens a confirmation screen with the code to show at the counter.
        details.findViewById(R.id.redeem_button).performClick();
        Activity confirmation = JobSupport.next(details);
        assertTrue(confirmation instanceof CouponConfirmationActivity);
        shown = JobSupport.text(confirmation);
        assertTrue(shown, shown.contains("Show this QR code at the commerce.") && shown.contains("2x1 in croissants on Mondays"));
        // The QR code's text is shown on screen, so it is asserted exactly.
        assertTrue(shown, shown.contains("KP:58e4c0d2c24c05000132a502:58d2b801c24c05000132f401"));
    }

    @Test
    public void aRefusedSessionShowsAnEmptyWalletAndNoCode() {
        Activity coupons = wallet();
        RecyclerView list = coupons.findViewById(R.id.generic_recycler_view);
        JobSupport.waitFor(() -> list.getAdapter() != null);
        JobSupport.click(JobSupport.rowWith(list, "Free dessert with the set menu"));
        Activity details = JobSupport.next(coupons);

        // An unknown token makes the server refuse the next calls.
        IxberioSession.getInstance().setToken("expired");
        details.findViewById(R.id.redeem_button).performClick();
        // Redeeming with the refused session shows the generic error dialog.
        JobSupport.dialog("Something went wrong.");

        // A fresh wallet under the same refused session loads no coupons and shows the empty
        // message.
        Activity refused = Robolectric.setupActivity(MyCouponsActivity.class);
        JobSupport.waitFor(() -> JobSupport.text(refused).contains("You have no coupons."));
    }

    /**
     * Opens the home, picks coupons in the drawer and returns the activity that started.
     */
    private static Activity wallet() {
        Activity home = JobSupport.openHome();
        JobSupport.navigate(home, R.id.nav_coupons);
        return JobSupport.next(home);
    }
}
