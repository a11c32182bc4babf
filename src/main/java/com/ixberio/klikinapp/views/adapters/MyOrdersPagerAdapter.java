/*
 * Supplies a two-tab pager of order lists, with pending orders on tab 0 and older ones on tab 1.
 * Each tab is a list fragment that a flag tells which kind to show.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.fragments.MyOrdersListFragment;

public class MyOrdersPagerAdapter extends FragmentPagerAdapter {

    Context mContext;

    public MyOrdersPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 creates the fragment with true and position 1 with false.
        // FragmentPagerAdapter calls this only for tabs it holds no fragment for yet.
        return MyOrdersListFragment.newInstance(position == 0);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return mContext.getString(R.string.my_orders_pending);
            case 1:
                return mContext.getString(R.string.my_orders_old);
        }

        return null;
    }
}
