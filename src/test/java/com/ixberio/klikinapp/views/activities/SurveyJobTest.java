/*
 * Robolectric tests of the survey dialog that the commerce home and the franchise home show for a
 * pending survey. setUp starts the server and logs in before each test. Each test opens a home,
 * waits for the SurveyDialog fragment through dialog and presses its buttons. The outcome is then
 * read back from the server through the points and notifications data sources rather than from the
 * screen. A TripadvisorDialog may follow: with the page offer after Excellent on the commerce
 * home, without the offer after Good there, and not at all after Good on the franchise home.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.rest.datasources.NotificationsRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.PointsRestDataSource;
import com.ixberio.klikinapp.views.fragments.dialogs.SurveyDialog;
import com.ixberio.klikinapp.views.fragments.dialogs.TripadvisorDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pending survey offered on both home screens: answered (earning its kliks, then the
 * TripAdvisor dialog when the presenter's rule asks for it) or skipped, stored at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyJobTest {

    /**
     * The customer id that kliks and the pending survey are queried with; it must be the user that
     * setUp logs in.
     */
    private static final String ANA = "58d2b801c24c05000132f401";
    /** Pizzeria La Nonna, where Ana's pending survey is (20 kliks, a TripAdvisor page). */
    private static final String NONNA = "58b3f0a1c24c05000132d102";
    private static final String NONNA_TRIPADVISOR = "https://www.tripadvisor.example/lanonna";

    @Before
    public void setUp() {
        JobSupport.startServer();
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
    }

    @Test
    public void anExcellentAnswerEarnsTheKliksAndOffersTheTripadvisorPage() {
        // Registered before the home opens, so that an https ACTION_VIEW intent has an activity to
        // resolve to when the offer is accepted.
        installBrowser();
        FragmentActivity home = (FragmentActivity) JobSupport.open(
                SingleHomeActivity.createIntent(RuntimeEnvironment.getApplication(), NONNA));
        AlertDialog survey = dialog(home, SurveyDialog.class);
        assertEquals("How was your visit to Pizzeria La Nonna?",
                ((TextView) survey.findViewById(R.id.survey_title_text_view)).getText().toString());
        survey.findViewById(R.id.high_button).performClick();
        assertEquals("Excellent", ((TextView) survey.findViewById(R.id.score_text_view)).getText().toString());
        ((EditText) survey.findViewById(R.id.survey_comments_edit_text)).setText("Best pizza in Gràcia");
        survey.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AlertDialog thanks = dialog(home, TripadvisorDialog.class);
        assertEquals("You earned 20 kliks for your opinion",
                ((TextView) thanks.findViewById(R.id.points_text_view)).getText().toString());
        assertEquals(View.VISIBLE, thanks.findViewById(R.id.tripadvisor_text_view).getVisibility());
        // The balance read back from the server is the starting 125 kliks plus the survey's 20,
        // giving 145. The pending survey is gone by then as well.
        assertEquals(125 + 20, kliks());
        assertNull(pendingSurvey());

        thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array lets the lambda keep the intent it found, because a lambda captures
        // only effectively final locals. getNextStartedActivity removes the intent from the queue,
        // so the first non-null result has to be stored.
        Intent[] browse = new Intent[1];
        JobSupport.waitFor(() -> (browse[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, browse[0].getAction());
        assertEquals(NONNA_TRIPADVISOR, browse[0].getDataString());
    }

    @Test
    public void aSkippedSurveyIsNotOfferedAgainAndEarnsNothing() {
        FragmentActivity home = (FragmentActivity) JobSupport.open(
                HomeActivity.newIntent(RuntimeEnvironment.getApplication()));
        AlertDialog survey = dialog(home, SurveyDialog.class);
        survey.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The skip reaches the server in the background, so the test waits for the pending survey
        // to disappear. Only then does the balance of 125 show that nothing was added.
        JobSupport.waitFor(() -> pendingSurvey() == null);
        assertEquals(125, kliks());
        assertFalse(survey.isShowing());
    }

    @Test
    public void sendingWithoutAScoreSkipsAndAGoodScoreGetsNoTripadvisorPrompt() {
        // Send with no score chosen counts as a skip: nothing earned
        FragmentActivity home = (FragmentActivity) JobSupport.open(
                HomeActivity.newIntent(RuntimeEnvironment.getApplication()));
        // Send is pressed without any score button chosen first.
        dialog(home, SurveyDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JobSupport.waitFor(() -> pendingSurvey() == null);
        assertEquals(125, kliks());

        // a Good score on the commerce's home: the kliks are told, the TripAdvisor page is not offered
        JobSupport.startServer();
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
        FragmentActivity single = (FragmentActivity) JobSupport.open(
                SingleHomeActivity.createIntent(RuntimeEnvironment.getApplication(), NONNA));
        answerGood(single);
        AlertDialog thanks = dialog(single, TripadvisorDialog.class);
        assertEquals(View.VISIBLE, thanks.findViewById(R.id.points_text_view).getVisibility());
        assertEquals(View.GONE, thanks.findViewById(R.id.tripadvisor_text_view).getVisibility());
        assertEquals("OK", thanks.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // on the franchise home the thanks dialog is for a top score only
        JobSupport.startServer();
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
        FragmentActivity franchise = (FragmentActivity) JobSupport.open(
                HomeActivity.newIntent(RuntimeEnvironment.getApplication()));
        answerGood(franchise);
        // Reaching 145 kliks shows the Good answer was sent. A further second then passes so that
        // a thanks dialog shown late would still be caught; none may appear.
        JobSupport.waitFor(() -> kliks() == 125 + 20);
        long answered = System.currentTimeMillis();
        JobSupport.waitFor(() -> System.currentTimeMillis() > answered + 1000);
        assertNull(find(franchise, TripadvisorDialog.class));
    }

    /**
     * medium_button is the score the tests treat as Good; the comments field is left empty.
     */
    private static void answerGood(FragmentActivity home) {
        AlertDialog survey = dialog(home, SurveyDialog.class);
        survey.findViewById(R.id.medium_button).performClick();
        survey.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Waits until the screen shows a dialog of the type, and gives its dialog. */
    private static AlertDialog dialog(FragmentActivity activity, Class<? extends DialogFragment> type) {
        // find is called again after the wait, because the lambda cannot hand its result out. By
        // then the fragment of this type exists.
        JobSupport.waitFor(() -> find(activity, type) != null);
        return (AlertDialog) find(activity, type).getDialog();
    }

    private static DialogFragment find(FragmentActivity activity, Class<? extends DialogFragment> type) {
        // Scans only the fragments the support manager holds now; the first one of the given type
        // wins, and null means none has been added yet.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    /** A browser on the device that opens web pages. */
    private static void installBrowser() {
        // A made-up browser component. It has to be added to the package manager before an intent
        // filter can be attached to it.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.BrowserActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        try {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
        } catch (Exception e) {
            // The checked exception from the shadow becomes an AssertionError, so the test fails
            // at once and keeps the cause.
            throw new AssertionError(e);
        }
    }

    /** Ana's kliks at La Nonna as the server holds them. */
    private static int kliks() {
        // Queries the server on every call without caching, so the waitFor lambdas see a change as
        // soon as the server holds it.
        return new PointsRestDataSource().getBalanceByCommerce(NONNA, ANA).toBlocking().single().getPoints();
    }

    private static Object pendingSurvey() {
        // The tests only compare the result with null, which means no survey is pending.
        return new NotificationsRestDataSource().getPendingSurvey(ANA).toBlocking().single();
    }
}
