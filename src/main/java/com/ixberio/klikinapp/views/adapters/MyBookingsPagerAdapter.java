/*
 * Supplies the two pages of the bookings screen, each a MyBookingsListFragment told through one
 * boolean whether to list pending bookings, with tab titles taken from string resources.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.fragments.MyBookingsListFragment;

/**
 * Two fixed tabs of bookings: pending first, then old.
 */
public class MyBookingsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Used only to resolve the tab titles.
     */
    Context mContext;

    public MyBookingsPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Page 0 lists the pending bookings, page 1 the old ones.
        return MyBookingsListFragment.newInstance(position == 0);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return mContext.getString(R.string.my_bookings_pending);
            case 1:
                return mContext.getString(R.string.my_bookings_old);
        }
        // Positions other than 0 and 1 get no title; getCount keeps the pager within those two.
        return null;
    }
}
