/*
 * Opens a commerce catalogue and checks its categories and the products listed under each. One
 * test reaches it from the commerce details after a full login through the home. The other opens
 * it directly with an order configuration changed locally to delivery only, to see the products
 * that are not delivered left out.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.rest.datasources.CommercesRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.OrdersRestDataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The catalogue of a commerce, opened from its details: its categories by name with the products
 * that can be ordered the way the commerce takes orders.
 */
@RunWith(RobolectricTestRunner.class)
public class CommerceCatalogueJobTest {

    /**
     * Server id of Pizzeria La Nonna.
     */
    private static final String PIZZERIA = "58b3f0a1c24c05000132d102";

    @Before
    public void setUp() {
        JobSupport.startServer();
    }

    /**
     * Number of rows in the catalogue list, used as the sign that its content has loaded.
     */
    private static int categories(Activity catalogue) {
        return ((RecyclerView) catalogue.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void catalogueListsTheCategoriesAndProductsByName() {
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
        Activity home = JobSupport.next(Robolectric.setupActivity(SplashActivity.class));
        // The details screen needs the current customer, which exists only once the home has
        // loaded it.
        JobSupport.waitFor(() -> IxberioSession.getInstance().getCustomer().getId() != null);
        CommerceDTO pizzeria = new CommercesRestDataSource().get(PIZZERIA).toBlocking().single();
        Activity details = JobSupport.open(CommerceDetailsActivity.newIntent(home, pizzeria));
        // The catalogue button shows only after the commerce's order setup has loaded.
        JobSupport.waitFor(() -> details.findViewById(R.id.catalogue_button).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.catalogue_button).performClick();
        CommerceCatalogueActivity catalogue = JobSupport.next(details);
        JobSupport.waitFor(() -> categories(catalogue) == 4);
        assertEquals("Pizzeria La Nonna", catalogue.getSupportActionBar().getTitle());
        // Categories appear alphabetically, each followed by its products with their prices in
        // euros.
        assertTrue(JobSupport.text(catalogue).startsWith("Desserts\nTiramisu\n5.50 €\nPanna cotta\n4.80 €\n"
                + "Drinks\nSoft drink\n2.50 €\nGlass of Chianti\n4.00 €\nPizzas\nMargherita\n9.00 €\n"));
    }

    @Test
    public void catalogueOfACommerceThatOnlyDeliversLeavesOutWhatIsNotDelivered() {
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
        CommerceDTO pizzeria = new CommercesRestDataSource().get(PIZZERIA).toBlocking().single();
        // The commerce's real configuration, with on-site and take-away turned off only in this
        // copy, so the server keeps its settings.
        OrderConfigDTO deliveryOnly = new OrdersRestDataSource().getConfig(PIZZERIA).toBlocking().single();
        deliveryOnly.setOnSiteEnabled(false);
        deliveryOnly.setTakeAwayEnabled(false);
        Activity catalogue = JobSupport.open(CommerceCatalogueActivity.createIntent(
                RuntimeEnvironment.application, pizzeria, deliveryOnly));
        // All four categories still show; only a product inside one of them is left out.
        JobSupport.waitFor(() -> categories(catalogue) == 4);
        String shown = JobSupport.text(catalogue);
        // the glass of wine is served at the tables only
        assertTrue(shown.contains("Drinks\nSoft drink\n2.50 €\nPizzas\n"));
        assertFalse(shown.contains("Glass of Chianti"));
    }
}
