package com.ixberio.klikinapp.views.activities;

import android.app.Activity;

import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.rest.datasources.CommercesRestDataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommerceDetailsJobTest {

    @Before
    public void setUp() {
        JobSupport.startServer();
    }

    private static CommerceDTO commerce(String id) {
        return new CommercesRestDataSource().getWithCustomer(id, IxberioSession.getInstance().getCustomer().getId()).toBlocking().single();
    }

    @Test
    public void detailsShowTheCommerceAndToggleTheFavourite() {
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
        Activity home = JobSupport.next(Robolectric.setupActivity(SplashActivity.class));
        JobSupport.waitFor(() -> IxberioSession.getInstance().getCustomer().getId() != null);
        Activity details = JobSupport.open(CommerceDetailsActivity.newIntent(home, commerce("58b3f0a1c24c05000132d102")));
        JobSupport.waitFor(() -> JobSupport.text(details).contains("125"));
        System.out.println("DET>>" + JobSupport.text(details));
        shadowOf(details).clickMenuItem(R.id.action_fav);
        JobSupport.waitFor(() -> commerce("58b3f0a1c24c05000132d102").isFavorite());
        details.findViewById(R.id.catalogue_button).performClick();
        Activity catalogue = JobSupport.next(details);
        JobSupport.waitFor(() -> JobSupport.text(catalogue).contains("Margherita"));
        System.out.println("CAT>>" + JobSupport.text(catalogue));
    }

    @Test
    public void birthDateAskedWhenTheCustomerHasNone() {
        com.ixberio.klikinapp.model.entities.SecurityDTO jordi = JobSupport.loggedIn("jordi.puig@example.com", "Gracia2017");
        Activity home = JobSupport.next(Robolectric.setupActivity(SplashActivity.class));
        JobSupport.waitFor(() -> new com.ixberio.klikinapp.model.rest.datasources.CustomersRestDataSource().getByUser(jordi.getId()).toBlocking().single() != null);
        JobSupport.waitFor(() -> ((android.widget.TextView) ((android.support.design.widget.NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.nav_text_view)).getText().length() > 0);
        System.out.println("SESSION>>" + IxberioSession.getInstance().getCustomer().getId());
        Activity details = JobSupport.open(CommerceDetailsActivity.newIntent(home, commerce("58b3f0a1c24c05000132d106")));
        JobSupport.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.support.v7.app.AlertDialog alert = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        JobSupport.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.DatePickerDialog);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 2, 20);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        JobSupport.waitFor(() -> JobSupport.text(details).contains("Book"));
        System.out.println("DET2>>" + JobSupport.text(details));
        System.out.println("BIRTH>>" + new com.ixberio.klikinapp.model.rest.datasources.CustomersRestDataSource().getByUser(jordi.getId()).toBlocking().single().getBirthDate());
    }
}
