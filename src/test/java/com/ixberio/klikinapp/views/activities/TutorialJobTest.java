/*
 * A Robolectric test of TutorialActivity. It reads the first page's text, jumps the ViewPager to
 * the last page and clicks that page's button. It then expects the activity to be finishing with
 * RESULT_OK. There is no setUp here, so no server is started and no user logs in.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tutorial: its pages swiped through, the last one closing it.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialJobTest {

    @Test
    public void tutorialIsClosedFromItsLastPage() {
        TutorialActivity tutorial = (TutorialActivity) JobSupport.open(TutorialActivity.newIntent(RuntimeEnvironment.getApplication()));
        ViewPager pager = tutorial.findViewById(R.id.tutorial_pager);
        String first = JobSupport.text(tutorial);
        // The page text is passed as the assertion message, so a failure shows what was actually
        // read.
        assertTrue(first, first.contains(tutorial.getString(R.string.tutorial_title_kliks)));
        // only the last page can close it
        assertFalse(first, first.contains(tutorial.getString(R.string.tutorial_close_label)));

        // The last index is the adapter's count minus one; with three pages it is 2.
        int lastPage = pager.getAdapter().getCount() - 1;
        // Passing false turns off the smooth scroll, so the page switch does not wait on an
        // animation.
        pager.setCurrentItem(lastPage, false);
        // The page fragment is looked up by the tag FragmentPagerAdapter gives it,
        // android:switcher:<pager id>:<position>. The fragment exists only once the pager has
        // built that position, which is why the test waits for it.
        JobSupport.waitFor(() -> tutorial.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.tutorial_pager + ":" + lastPage) != null);
        View page = tutorial.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.tutorial_pager + ":" + lastPage).getView();
        assertEquals(tutorial.getString(R.string.tutorial_title_services),
                ((TextView) page.findViewById(R.id.header)).getText().toString());
        JobSupport.click(page.findViewById(R.id.button));
        assertTrue(tutorial.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tutorial).getResultCode());
    }
}
