/*
 * Shows the tutorial in a ViewPager whose adapter creates a TutorialFragment for each position
 * from 0 to PAGE_COUNT minus 1.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.fragments.TutorialFragment;

/**
 * Swipeable tutorial, one TutorialFragment per page. The button on the last page closes it with
 * RESULT_OK (meant for RequestCode.TUTORIAL_FLOW); back closes it without a result.
 */
public class TutorialActivity extends AppCompatActivity {

    /**
     * Number of pages TutorialPresenter has content for.
     */
    private static final int PAGE_COUNT = 3;

    public static Intent newIntent(Context context) {
        return new Intent(context, TutorialActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));
        setContentView(R.layout.activity_tutorial);

        // The cast expects R.id.tutorial_pager in activity_tutorial to be a ViewPager;
        // findViewById returns null if the id is absent.
        ViewPager pager = (ViewPager) findViewById(R.id.tutorial_pager);
        // FragmentPagerAdapter keeps the pages it creates in the fragment manager and reuses them
        // by position, so getItem runs only for a page that does not exist yet.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The position alone picks the page: 0, 1 or 2 while PAGE_COUNT is 3.
                return TutorialFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return PAGE_COUNT;
            }
        });
    }
}
