/*
 * Robolectric tests of SplashActivity. Each test sets up the splash and asks JobSupport.next which
 * activity it started, so they check where the stored session leads. setUp starts the server
 * before each test. A test that wants a stored session logs in first. One test edits the stored id
 * and token through IxberioSession to drive the refresh path, and another trims the server's
 * commerce list before logging in.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.ixberio.klikinapp.JobSupport;
import com.google.gson.JsonArray;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.SecurityDTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Start and session restore: the launcher picks the first screen from the stored session.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Before
    public void setUp() {
        JobSupport.startServer();
    }

    @Test
    public void firstStartShowsTheLoginScreen() {
        // No loggedIn call comes before this start, and the splash must then go to LoginActivity.
        Activity screen = JobSupport.next(Robolectric.setupActivity(SplashActivity.class));
        assertTrue(screen instanceof LoginActivity);
    }

    @Test
    public void storedSessionOpensTheHomeWithTheFranchiseCommerces() {
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
        Activity screen = JobSupport.next(Robolectric.setupActivity(SplashActivity.class));
        assertTrue(screen instanceof HomeActivity);
        RecyclerView list = screen.findViewById(R.id.commerces_recycler_view);
        // The adapter is filled after the screen opens, so the count is waited for. Asserting at
        // once could see a null adapter or zero items.
        JobSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // the seven commerces of the franchise in the sample data
        assertEquals(7, list.getAdapter().getItemCount());
    }

    @Test
    public void storedTokenWithoutIdIsRefreshedOrSentToTheLogin() {
        SecurityDTO security = JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
        // Keeping the token but clearing the id is the case the splash must resolve by refreshing
        // the credentials.
        IxberioSession.getInstance().setId("");
        Activity screen = JobSupport.next(Robolectric.setupActivity(SplashActivity.class));
        assertTrue(screen instanceof HomeActivity);
        // the refreshed credentials are kept: the same user with a new token
        assertEquals(security.getId(), IxberioSession.getInstance().getId());
        assertNotEquals(security.getToken(), IxberioSession.getInstance().getToken());

        // the old token, replaced by the refresh, is refused: the login screen
        IxberioSession.getInstance().setToken(security.getToken());
        IxberioSession.getInstance().setId("");
        screen = JobSupport.next(Robolectric.setupActivity(SplashActivity.class));
        assertTrue(screen instanceof LoginActivity);
    }

    @Test
    public void storedSessionOfASingleCommerceFranchiseOpensThatCommerceHome() {
        JsonArray commerces = JobSupport.serverData().getAsJsonArray("commerces");
        // Removes index 1 until a single entry is left, so the franchise keeps only its first
        // commerce. This is done before logging in and before the splash starts.
        while (commerces.size() > 1) {
            commerces.remove(1);
        }
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
        Activity screen = JobSupport.next(Robolectric.setupActivity(SplashActivity.class));
        assertTrue(screen instanceof SingleHomeActivity);
        JobSupport.waitFor(() -> JobSupport.text(screen).contains("Forn de Pa Vil\u00e0"));
    }
}
