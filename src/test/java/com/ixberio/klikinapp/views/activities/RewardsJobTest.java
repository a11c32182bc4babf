/*
 * Checks the rewards screens of a commerce against the logged-in customer's kliks on the sample
 * server. The rewards helper opens a commerce home and follows its rewards button to the list;
 * other cases open a screen straight from its createIntent with data fetched synchronously from
 * the REST data sources. Balances are read back through the balance helper, which asks the server
 * for the customer's points at one commerce, so a redemption is judged by its effect on the server
 * and not only on screen. The price helper reads the colour of a row's kliks number, which is how
 * the list marks what the balance can pay for.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.rest.datasources.PointsRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.PromotionsRestDataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Rewards of a commerce: the list against the customer's kliks, redeeming one with kliks and how
 * to get more.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsJobTest {

    /**
     * The customer id used for every balance lookup.
     */
    private static final String ANA = "58d2b801c24c05000132f401";
    /**
     * The commerce id used for the balance lookups and for the list opened without a balance.
     */
    private static final String FORN = "58b3f0a1c24c05000132d101";

    @Before
    public void setUp() {
        JobSupport.startServer();
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
    }

    @Test
    public void redeemingARewardTakesItsKliksFromTheBalance() {
        Activity list = rewards("Forn de Pa Vilà");
        assertTrue(JobSupport.text(list).contains("You have 340 kliks"));
        JobSupport.click(JobSupport.rowWith(list.findViewById(R.id.generic_recycler_view), "Free loaf of country bread"));
        Activity details = JobSupport.next(list);
        assertTrue(JobSupport.text(details).contains("150 kliks"));

        details.findViewById(R.id.redeem_button).performClick();
        // The confirmation dialog quotes the same price, and its positive button spends the kliks.
        JobSupport.click(JobSupport.dialog("It costs 150 kliks."), DialogInterface.BUTTON_POSITIVE);
        Activity confirmation = JobSupport.next(details);

        assertTrue(confirmation instanceof PromotionConfirmationActivity);
        String shown = JobSupport.text(confirmation);
        assertTrue(shown, shown.contains("Show this screen at the commerce.") && shown.contains("Free loaf of country bread"));
        // 340 kliks before, minus the 150 the loaf costs, leaves 190 on the server.
        assertEquals(190, balance(FORN));
    }

    @Test
    public void rewardsBeyondTheBalanceCannotBeRedeemed() {
        Activity list = rewards("Forn de Pa Vilà");
        RecyclerView rows = list.findViewById(R.id.generic_recycler_view);
        int active = list.getResources().getColor(R.color.colorAccent);
        int inactive = list.getResources().getColor(R.color.colorSemiTransparentDark);
        // The loaf costs 150 of the 340 kliks, so its price takes the accent colour; Breakfast for
        // two is beyond the balance and takes the semi-transparent one.
        assertEquals(active, price(rows, "Free loaf of country bread"));
        assertEquals(inactive, price(rows, "Breakfast for two"));
        JobSupport.click(JobSupport.rowWith(rows, "Breakfast for two"));
        Activity details = JobSupport.next(list);
        // For a reward the balance cannot pay, the details screen hides the redeem button instead
        // of refusing on press.
        assertEquals(View.GONE, details.findViewById(R.id.redeem_button).getVisibility());

        // without a known balance: 0 kliks, and every reward that costs kliks is out of reach
        PromotionDTO loaf = new PromotionsRestDataSource().getById("58e4c0d2c24c05000132a503").toBlocking().single();
        Activity noBalance = JobSupport.open(RewardsListActivity.createIntent(list, Collections.singletonList(loaf), null, FORN, "EUR", null));
        assertTrue(JobSupport.text(noBalance).contains("You have 0 kliks"));
        // With the balance read as 0, even the loaf the customer can otherwise afford is drawn as
        // out of reach.
        assertEquals(inactive, price(noBalance.findViewById(R.id.generic_recycler_view), "Free loaf of country bread"));
    }

    @Test
    public void aRefusedRedemptionShowsWhyAndKeepsTheKliks() {
        Activity home = JobSupport.openHome();
        // the summer reward ended after the list was loaded
        PromotionDTO vermouth = new PromotionsRestDataSource().getById("58e4c0d2c24c05000132a514").toBlocking().single();
        String canPere = "58b3f0a1c24c05000132d104";
        Activity details = JobSupport.open(RewardDetailsActivity.createIntent(home,
                vermouth, new PointsRestDataSource().getBalanceByCommerce(canPere, ANA).toBlocking().single(), null));
        details.findViewById(R.id.redeem_button).performClick();
        JobSupport.click(JobSupport.dialog("Redeem this reward?"), DialogInterface.BUTTON_POSITIVE);
        JobSupport.dialog("This promotion has ended.");
        // The refused redemption leaves the balance unchanged at 210 kliks.
        assertEquals(210, balance(canPere));
    }

    @Test
    public void howToGetKliksShowsTheCommercePolicy() {
        Activity list = rewards("Restaurant Can Pere");
        list.findViewById(R.id.promotions_how_to_button).performClick();
        Activity howTo = JobSupport.next(list);
        TextView booking = howTo.findViewById(R.id.bookingTitle);
        // The booking title appears only once the policy has loaded, so the texts are read after
        // it is visible.
        JobSupport.waitFor(() -> booking.getVisibility() == View.VISIBLE);
        String shown = JobSupport.text(howTo);
        assertTrue(shown, shown.contains("You get 10 kliks for every"));
        assertTrue(shown, shown.contains("Check-in: Once a day"));
        assertTrue(shown, shown.contains("You get 10 kliks per check-in"));
        assertTrue(shown, shown.contains("You get 20 kliks for every booking"));

        // a commerce the server doesn't know
        Activity unknown = JobSupport.open(HowToGetKliksActivity.newIntent(list, "58b3f0a1c24c05000132d999"));
        // An id the server does not know brings up the error dialog, and no policy lines are
        // drawn.
        JobSupport.dialog("Something went wrong.");
        assertFalse(JobSupport.text(unknown).contains("Check-in"));
    }

    private static Activity rewards(String commerce) {
        Activity home = JobSupport.openCommerce(commerce);
        View button = home.findViewById(R.id.rewards_button);
        JobSupport.waitFor(() -> button.getVisibility() == View.VISIBLE);
        button.performClick();
        return JobSupport.next(home);
    }

    private static int price(RecyclerView list, String title) {
        // Returns the current text colour of the kliks number in the row with that title.
        return ((TextView) JobSupport.rowWith(list, title).findViewById(R.id.adapter_reward_kliks_number_text_view)).getCurrentTextColor();
    }

    private static int balance(String commerceId) {
        // toBlocking().single() waits for the one emitted balance and fails if the source emits
        // none or more than one.
        BalanceDTO balance = new PointsRestDataSource().getBalanceByCommerce(commerceId, ANA).toBlocking().single();
        return balance.getPoints();
    }
}
