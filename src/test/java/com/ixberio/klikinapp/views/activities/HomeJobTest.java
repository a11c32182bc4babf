/*
 * Checks the home of a franchise with several commerces against the test server. The tests cover
 * the list with its search, the drawer header and its counters, and opening a commerce. Another
 * logs in a user with no customer, so the home creates one on the server and adopts it. The last
 * starts the home with an unknown token to see the error dialog and an empty list and header. Most
 * steps wait, since the lists and counters fill only when their server calls answer.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.rest.datasources.CustomersRestDataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Home of a franchise with several commerces: the list and its search, the customer and the
 * drawer's badges.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    @Before
    public void setUp() {
        JobSupport.startServer();
    }

    /**
     * A view of the drawer's header, where the email and the mark are shown.
     */
    private static View header(Activity home, int id) {
        return ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(id);
    }

    /**
     * The counter inside a drawer menu item's action view.
     */
    private static TextView badge(Activity home, int item) {
        NavigationView nav = home.findViewById(R.id.nav_view);
        return nav.getMenu().findItem(item).getActionView().findViewById(R.id.counter);
    }

    @Test
    public void homeListsSearchesAndOpensTheCommerces() {
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
        Activity home = JobSupport.next(Robolectric.setupActivity(SplashActivity.class));
        RecyclerView list = home.findViewById(R.id.commerces_recycler_view);
        // Seven commerces in all when nothing is searched.
        JobSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7);
        // two unread messages and two coupons not used
        JobSupport.waitFor(() -> "2".contentEquals(badge(home, R.id.nav_coupons).getText())
                && "2".contentEquals(badge(home, R.id.nav_messages).getText()));
        assertEquals("ana.ruiz@example.com", ((TextView) header(home, R.id.nav_text_view)).getText().toString());

        SearchView search = home.findViewById(R.id.search_view);
        // A submitted search leaves only the matching commerce, with its address and kliks.
        search.setQuery("pizza", true);
        JobSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(JobSupport.text(home).contains("Pizzeria La Nonna\nCarrer de Torrijos 21 - 08012 Barcelona\n125 kliks"));
        // Clearing the text without submitting still brings all seven back.
        search.setQuery("", false);
        JobSupport.waitFor(() -> list.getAdapter().getItemCount() == 7);
        search.setQuery("sushi", true);
        // the search clears the list at once: wait for its answer, or it may land after the next one
        JobSupport.waitFor(() -> home.findViewById(R.id.progress_view).getVisibility() != View.VISIBLE);
        // No commerce matches, so the list stays empty.
        assertEquals(0, list.getAdapter().getItemCount());
        search.setQuery("", true);
        JobSupport.waitFor(() -> list.getAdapter().getItemCount() == 7);

        // The first row is Forn de Pa Vilà, and tapping it opens that commerce's own home.
        list.getChildAt(0).performClick();
        SingleHomeActivity commerceHome = JobSupport.next(home);
        JobSupport.waitFor(() -> "Forn de Pa Vilà".equals(commerceHome.getSupportActionBar().getTitle()));
    }

    @Test
    public void userWithoutCustomerGetsOneCreated() {
        SecurityDTO jordi = JobSupport.loggedIn("jordi.puig@example.com", "Gracia2017");
        Activity home = JobSupport.next(Robolectric.setupActivity(SplashActivity.class));
        // The header mark shows once the new customer is in place.
        JobSupport.waitFor(() -> header(home, R.id.nav_mark).getVisibility() == View.VISIBLE);

        // The customer the server now holds for this user, created from the user's email.
        CustomerDTO created = new CustomersRestDataSource().getByUser(jordi.getId()).toBlocking().single();
        assertEquals("jordi.puig@example.com", created.getEmail());
        // the app goes on with the customer the server made, not a copy without its id
        assertEquals(created.getId(), IxberioSession.getInstance().getCustomer().getId());
        assertEquals("jordi.puig@example.com", ((TextView) header(home, R.id.nav_text_view)).getText().toString());
        // no coupons: the badge goes once they have loaded
        JobSupport.waitFor(() -> badge(home, R.id.nav_coupons).getVisibility() == View.GONE);
    }

    @Test
    public void refusedTokenShowsTheErrorInsteadOfTheList() {
        IxberioSession.getInstance().setToken("expired");
        // A user id without a valid token, so the home's calls are refused.
        IxberioSession.getInstance().setId("58d2b7e4c24c05000132f301");
        Activity home = JobSupport.open(HomeActivity.newIntent(RuntimeEnvironment.application));
        // The refused call ends in a dialog with the generic error.
        JobSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Something went wrong. Please try again.", message.getText().toString());
        // The list gets an adapter but no rows.
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.commerces_recycler_view)).getAdapter().getItemCount());
        // No customer was loaded, so the header shows no email.
        assertEquals("", ((TextView) header(home, R.id.nav_text_view)).getText().toString());
    }
}
