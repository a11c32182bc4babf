/*
 * Shows the customer's bookings as tabbed pages. onCreate sets the blurred window background,
 * inflates the shared tab layout with a toolbar as action bar and an up arrow, and gives the
 * ViewPager a MyBookingsPagerAdapter before linking the TabLayout to it.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.adapters.MyBookingsPagerAdapter;

/**
 * The customer's bookings in two tabs, pending and old, laid out like MyOrdersActivity.
 */
public class MyBookingsActivity extends AppCompatActivity {

    /**
     * The intent carries no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, MyBookingsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The blurred drawable comes from the shared IxberioBackground instance, as on the other
        // screens of this package.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));

        setContentView(R.layout.activity_tabs);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must follow setSupportActionBar, which is what makes the toolbar the action bar this
        // call configures.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewPager viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(new MyBookingsPagerAdapter(this, getSupportFragmentManager()));

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The tab titles come from the adapter, so the adapter is set on the pager first.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home, and finishing returns to
        // whichever screen started this one; other items get the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
