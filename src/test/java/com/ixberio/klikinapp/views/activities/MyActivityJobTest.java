/*
 * Walks the "my activity" section from the home's navigation menu into the orders and the payments
 * screens and checks what they list and show. myActivity opens the home, waits for the customer to
 * load and then follows the menu item. tab selects a tab of the orders pager and finds its
 * fragment by the tag the pager gives it. The last test replaces the session token, so the server
 * refuses every list.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.IxberioSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The customer's activity: the orders in progress and past with their details, and the payments,
 * as the stand-in server holds them.
 */
@RunWith(RobolectricTestRunner.class)
public class MyActivityJobTest {

    /**
     * Every test needs a logged-in customer before the home opens.
     */
    @Before
    public void setUp() {
        JobSupport.startServer();
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
    }

    @Test
    public void myOrdersShowTheOrdersInProgressAndPastWithTheirDetails() {
        Activity activity = myActivity();
        JobSupport.click(activity.findViewById(R.id.orders_button));
        MyOrdersActivity orders = JobSupport.next(activity);

        RecyclerView pending = tab(orders, 0);
        // One order is in progress.
        assertEquals(1, pending.getAdapter().getItemCount());
        assertTrue(JobSupport.text(JobSupport.row(pending, 0)).contains("FRN-231004"));
        RecyclerView past = tab(orders, 1);
        // two finished and a cancelled one
        assertEquals(3, past.getAdapter().getItemCount());

        // Finds the past order's row by the order number in its text and opens its details.
        JobSupport.click(JobSupport.rowWith(past, "NON-104382").findViewById(R.id.adapter_order_details_button));
        OrderDetailsActivity details = JobSupport.next(orders);
        View payment = details.findViewById(R.id.payments_layout);
        // The payment section appears only once the details have loaded.
        JobSupport.waitFor(() -> payment.getVisibility() == View.VISIBLE);
        String shown = JobSupport.text(details);
        RecyclerView bill = details.findViewById(R.id.payment_details_bill_recycler_view);
        assertEquals(3, bill.getAdapter().getItemCount());
        // The returned row is unused; the call itself is the check that a bill row with that item
        // exists.
        JobSupport.rowWith(bill, "Tiramisu");
        assertTrue(shown, shown.contains("Tip: 2.00 €") && shown.contains("Total paid: 34.00 €"));

        // a cash order has no payment to show
        details.finish();
        // An order paid in cash keeps its bill rows but hides the payment section.
        JobSupport.click(JobSupport.rowWith(past, "NON-101276").findViewById(R.id.adapter_order_details_button));
        OrderDetailsActivity cash = JobSupport.next(orders);
        JobSupport.waitFor(() -> cash.findViewById(R.id.payments_layout).getVisibility() == View.GONE);
        JobSupport.rowWith(cash.findViewById(R.id.payment_details_bill_recycler_view), "Soft drink");
    }

    @Test
    public void myPaymentsListThePaymentsNewestFirst() {
        Activity activity = myActivity();
        JobSupport.click(activity.findViewById(R.id.payments_button));
        MyPaymentsActivity payments = JobSupport.next(activity);
        RecyclerView list = payments.findViewById(R.id.generic_recycler_view);
        JobSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(6, list.getAdapter().getItemCount());
        String newest = JobSupport.text(JobSupport.row(list, 0));
        assertTrue(newest, newest.contains("Forn de Pa Vilà") && newest.contains("Amount: 8.60 €")
                && newest.contains("Kliks earned: 86"));
    }

    @Test
    public void listsTheServerRefusesShowAnError() {
        Activity activity = myActivity();
        // The token changes after the home has loaded the customer, so only the list requests go
        // out with a token the server refuses.
        IxberioSession.getInstance().setToken("revoked");
        JobSupport.click(activity.findViewById(R.id.payments_button));
        MyPaymentsActivity payments = JobSupport.next(activity);
        assertTrue(JobSupport.text(JobSupport.dialog(payments).getWindow().getDecorView())
                .contains(payments.getString(R.string.error_default)));
        JobSupport.click(activity.findViewById(R.id.orders_button));
        MyOrdersActivity orders = JobSupport.next(activity);
        // Called for its check that the orders screen also shows an error dialog.
        JobSupport.dialog(orders);
    }

    /** From the menu of the screen the app starts on. */
    private static Activity myActivity() {
        Activity home = JobSupport.openHome();
        // The menu is followed only after the customer has loaded.
        JobSupport.waitFor(() -> IxberioSession.getInstance().getCustomer() != null);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_activity, 0);
        return JobSupport.next(home);
    }

    /** The list of the tab, once the user has chosen the tab and it has loaded. */
    private static RecyclerView tab(MyOrdersActivity orders, int position) {
        ((TabLayout) orders.findViewById(R.id.tabs)).getTabAt(position).select();
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id and the
        // position, so page 1 is found by the tag ending in ":1".
        RecyclerView list = orders.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.container + ":" + position).getView()
                .findViewById(R.id.generic_recycler_view);
        // Returns only once the list has at least one row, so it does not suit a tab expected to
        // be empty.
        JobSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }
}
