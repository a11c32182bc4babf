/*
 * Drives the promotions screens end to end under Robolectric against the sample server started in
 * setUp, with the same customer logged in before every test. Most tests reach a promotion's
 * details through the promotion helper, which walks from the commerce home to its promotions list
 * and taps the row with the given title. Each later screen is picked up with JobSupport.next on
 * the one that opened it. The redeem tests then answer the chain of dialogs the details screen
 * raises, and which button is pressed in the second dialog picks the branch: use now or save as
 * coupon.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.R;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Promotions of a commerce: the list, the details, redeeming now or keeping a coupon.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionsJobTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test starts from the sample server and a logged-in
        // customer.
        JobSupport.startServer();
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
    }

    @Test
    public void redeemNowShowsTheQrCodeOfThePromotion() {
        Activity details = promotion("Forn de Pa Vilà", "Free coffee with your breakfast");
        assertTrue(details instanceof PromotionDetailsActivity);
        assertTrue(JobSupport.text(details).contains("Free coffee with your breakfast"));

        details.findViewById(R.id.redeem_button).performClick();
        // The first dialog confirms redeeming; the positive button of the second is the use-now
        // choice, which leads to the QR confirmation instead of a saved coupon.
        JobSupport.click(JobSupport.dialog("Redeem this promotion?"), DialogInterface.BUTTON_POSITIVE);
        JobSupport.click(JobSupport.dialog("Use it now"), DialogInterface.BUTTON_POSITIVE);
        Activity confirmation = JobSupport.next(details);

        assertTrue(confirmation instanceof CouponConfirmationActivity);
        String shown = JobSupport.text(confirmation);
        assertTrue(shown, shown.contains("Show this QR code at the commerce."));
        // The whole code text is checked, so any change in how the confirmation builds its QR
        // content fails here.
        assertTrue(shown, shown.contains("KP:58e4c0d2c24c05000132a501:58d2b801c24c05000132f401"));

        // closing the code closes the promotion too
        confirmation.findViewById(R.id.close_button).performClick();
        // Robolectric does not hand the confirmation's result back on its own, so the test feeds
        // the result code set by the close button into the details screen, which must then finish.
        shadowOf(details).receiveResult(confirmation.getIntent(), shadowOf(confirmation).getResultCode(), null);
        assertTrue(details.isFinishing());
    }

    @Test
    public void savedCouponIsKeptInMyCoupons() {
        Activity details = promotion("Forn de Pa Vilà", "Free coffee with your breakfast");
        details.findViewById(R.id.redeem_button).performClick();
        JobSupport.click(JobSupport.dialog("Redeem this promotion?"), DialogInterface.BUTTON_POSITIVE);
        // Here the neutral button of the same second dialog is the save-as-coupon branch, and its
        // acknowledgement dialog must be accepted before the coupons screen opens.
        JobSupport.click(JobSupport.dialog("Save as coupon"), DialogInterface.BUTTON_NEUTRAL);
        JobSupport.click(JobSupport.dialog("The coupon has been saved in your coupons."), DialogInterface.BUTTON_POSITIVE);

        Activity coupons = JobSupport.next(details);
        assertTrue(coupons instanceof MyCouponsActivity);
        RecyclerView list = coupons.findViewById(R.id.generic_recycler_view);
        // The adapter can still be null when the coupons screen appears, so the count is read only
        // once one is set.
        JobSupport.waitFor(() -> list.getAdapter() != null);
        // the two unused coupons of the sample data and the new one
        assertEquals(3, list.getAdapter().getItemCount());
        // Tapping the row by the promotion's title shows that the new coupon is among the three.
        JobSupport.click(JobSupport.rowWith(list, "Free coffee with your breakfast"));
    }

    @Test
    public void checkinPromotionOfTheCommerceHomeOpensItsDetails() {
        Activity home = JobSupport.openCommerce("Forn de Pa Vilà");
        View checkin = home.findViewById(R.id.contentCheckinPromotion);
        // The check-in block is awaited until visible before the home's text is searched for its
        // title.
        JobSupport.waitFor(() -> checkin.getVisibility() == View.VISIBLE);
        assertTrue(JobSupport.text(home).contains("Free coffee with your breakfast"));
        home.findViewById(R.id.buttonGetCheckinPromotion).performClick();
        Activity details = JobSupport.next(home);
        assertTrue(details instanceof PromotionDetailsActivity);
        assertTrue(JobSupport.text(details).contains("Free coffee with your breakfast"));
    }

    @Test
    public void refusalsAndAnEmptyList() {
        // Ana still holds an unused coupon of this promotion
        Activity details = promotion("Forn de Pa Vilà", "2x1 in croissants on Mondays");
        details.findViewById(R.id.redeem_button).performClick();
        JobSupport.click(JobSupport.dialog("Redeem this promotion?"), DialogInterface.BUTTON_POSITIVE);
        // No button is pressed: the test only requires that the refusal dialog appears instead of
        // a second coupon.
        JobSupport.dialog("You have already redeemed this promotion.");

        // The list is opened straight from createIntent with an empty promotion list, skipping the
        // commerce home, to reach its empty state.
        Activity empty = JobSupport.open(PromotionsListActivity.createIntent(details, new ArrayList<>(), "58b3f0a1c24c05000132d105", null));
        assertTrue(JobSupport.text(empty).contains("There is nothing here yet."));
    }

    /**
     * The details of a promotion, reached from the commerce home and its promotions list.
     */
    private static Activity promotion(String commerce, String title) {
        Activity home = JobSupport.openCommerce(commerce);
        View button = home.findViewById(R.id.promotions_button);
        // The click is held back until the promotions button is visible on the commerce home.
        JobSupport.waitFor(() -> button.getVisibility() == View.VISIBLE);
        button.performClick();
        Activity list = JobSupport.next(home);
        // The row is found in the list screen by title, and the details screen it opens is what
        // the helper returns.
        JobSupport.click(JobSupport.rowWith(list.findViewById(R.id.generic_recycler_view), title));
        return JobSupport.next(list);
    }
}
