/*
 * Checks the unread badge on the home's navigation menu against the messages the server holds. The
 * home is built through ActivityController, so the tests can pause and resume it the way real
 * navigation does. Each resume makes the home fetch the count again, and the tests assert through
 * that. The messages helper reads the list straight from NotificationsRestDataSource, so read
 * state can be checked, and changed, at the server without the UI.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.rest.datasources.NotificationsRestDataSource;
import com.ixberio.klikinapp.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The customer's messages: the unread count on the home screen, the list and a message's
 * details, which marks it read at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobTest {

    /**
     * The server-side id of the logged-in customer, used only to read that customer's messages
     * directly.
     */
    private static final String ANA = "58d2b801c24c05000132f401";

    @Before
    public void setUp() {
        JobSupport.startServer();
    }

    @Test
    public void openingAnUnreadMessageMarksItReadAndLowersTheUnreadCount() {
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
        ActivityController<HomeActivity> home = openHome();
        TextView badge = badge(home.get());
        // Two of the customer's four messages start unread.
        JobSupport.waitFor(() -> "2".contentEquals(badge.getText()));

        navigation(home.get()).getMenu().performIdentifierAction(R.id.nav_messages, 0);
        // Pausing the home as real navigation would means the later resume reloads the count.
        home.pause();
        ActivityController<MessagesActivity> messages = Robolectric.buildActivity(MessagesActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup();
        RecyclerView list = messages.get().findViewById(R.id.generic_recycler_view);
        JobSupport.waitFor(() -> list.getChildCount() > 0);
        assertEquals(4, list.getAdapter().getItemCount());
        // newest first; the two unread ones carry the unread mark
        assertTrue(unreadMark(list.getChildAt(0)) && unreadMark(list.getChildAt(1)));
        assertFalse(unreadMark(list.getChildAt(2)));

        list.getChildAt(0).performClick();
        messages.pause();
        Activity details = JobSupport.next(messages.get());
        String shown = JobSupport.text(details);
        assertTrue(shown, shown.contains("Christmas at Forn de Pa Vilà\n12/12/2026\nOur Christmas turrons"));
        // Marking read happens asynchronously at the server, so the test waits for the first
        // message's read field; the second one stays untouched.
        JobSupport.waitFor(() -> messages().get(0).getRead() != null);
        assertNull(messages().get(1).getRead());

        details.findViewById(R.id.close_button).performClick();
        assertTrue(details.isFinishing());
        messages.resume();
        messages.get().onBackPressed();
        // Resuming the home fetches the count again: 2 unread minus the one just opened leaves 1.
        home.resume();
        JobSupport.waitFor(() -> "1".contentEquals(badge.getText()));
    }

    @Test
    public void theBadgeCountsOnlyUnreadMessagesAndClearsWhenTheyCantBeLoaded() {
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
        ActivityController<HomeActivity> home = openHome();
        TextView badge = badge(home.get());
        JobSupport.waitFor(() -> "2".contentEquals(badge.getText()));

        // the server forgets the session: the home keeps its stored customer but no stale count
        StubServer.reset();
        // The resume makes the home ask for the count again; the server now refuses it, and the
        // badge hides instead of keeping 2.
        home.pause().resume();
        JobSupport.waitFor(() -> badge.getVisibility() == View.GONE);

        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
        home.pause().resume();
        JobSupport.waitFor(() -> badge.getVisibility() == View.VISIBLE && "2".contentEquals(badge.getText()));

        // everything read elsewhere: no badge rather than "0"
        for (MessageDTO message : messages()) {
            // Marks every message read straight through the data source, blocking until each call
            // answers.
            new NotificationsRestDataSource().readMessage(message.getId()).toBlocking().single();
        }
        home.pause().resume();
        JobSupport.waitFor(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void aNewCustomerSeesThatThereAreNoMessages() {
        JobSupport.loggedIn("jordi.puig@example.com", "Gracia2017");
        ActivityController<HomeActivity> home = openHome();
        // the first visit creates the customer, the next one loads it
        JobSupport.waitFor(() -> badge(home.get()).getVisibility() == View.GONE);
        // The first resume above created the customer, so only this second one finds the
        // customer's id set.
        home.pause().resume();
        JobSupport.waitFor(() -> IxberioSession.getInstance().getCustomer().getId() != null);

        navigation(home.get()).getMenu().performIdentifierAction(R.id.nav_messages, 0);
        Activity messages = JobSupport.next(home.get());
        TextView empty = messages.findViewById(R.id.generic_no_item_text_view);
        // The empty-state text shows while the list itself is hidden.
        JobSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("You have no messages.", empty.getText().toString());
        assertEquals(View.GONE, messages.findViewById(R.id.generic_recycler_view).getVisibility());
    }

    private static ActivityController<HomeActivity> openHome() {
        return Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
    }

    private static NavigationView navigation(Activity home) {
        return home.findViewById(R.id.nav_view);
    }

    private static TextView badge(Activity home) {
        // The badge is the counter view inside the action view of the messages menu item.
        return navigation(home).getMenu().findItem(R.id.nav_messages).getActionView().findViewById(R.id.counter);
    }

    private static boolean unreadMark(View row) {
        // Index 0 of getCompoundDrawables is the left drawable; a drawable there is the unread
        // mark.
        return ((TextView) row.findViewById(R.id.message_header_text_view)).getCompoundDrawables()[0] != null;
    }

    /** Ana's messages as the server holds them, newest first. */
    private static List<MessageDTO> messages() {
        // Blocking on single waits for the one list the call emits, so the helper returns
        // synchronously.
        return new NotificationsRestDataSource().getMessages(ANA).toBlocking().single();
    }
}
