/*
 * Follows the map screen from the home's floating button through searching, a commerce's info
 * window and a lifecycle round trip. The markers helper reads the markers off the screen's
 * rendered text, and each search is checked by waiting for the marker count to settle. The map is
 * built with an ActivityController from the intent the home started, so that the test can later
 * pause, stop, restart and resume it.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.support.v7.widget.SearchView;

import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Map of the franchise's commerces, opened from the home's list: one marker per commerce found by
 * the search typed over the map.
 */
@RunWith(RobolectricTestRunner.class)
public class MapJobTest {

    @Before
    public void setUp() {
        JobSupport.startServer();
    }

    /**
     * The titles of the markers the map shows, one row each.
     */
    private static List<String> markers(Activity map) {
        List<String> titles = new ArrayList<>();
        for (String line : JobSupport.text(map).split("\n")) {
            // Keeps only lines that start with the marker prefix and drops its two characters; a
            // line made of the prefix, a space and a title yields just the title.
            if (line.startsWith("\u25CF ")) {
                titles.add(line.substring(2));
            }
        }
        return titles;
    }

    @Test
    public void mapShowsTheCommercesFoundAndFollowsTheSearch() {
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
        Activity home = JobSupport.next(Robolectric.setupActivity(SplashActivity.class));
        home.findViewById(R.id.fab).performClick();
        // The home starts the map asynchronously, so the test waits for the start before taking
        // its intent.
        JobSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        ActivityController<MapContainerActivity> controller = Robolectric.buildActivity(
                MapContainerActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        MapContainerActivity map = controller.get();
        JobSupport.waitFor(() -> markers(map).size() == 7);
        assertTrue(markers(map).contains("Forn de Pa Vilà") && markers(map).contains("Floristeria Rosa"));

        SearchView search = map.findViewById(R.id.search_view);
        // Passing true submits the query. Clearing it with false still brings back all seven
        // markers, so the map follows the text even without a submit.
        search.setQuery("pizza", true);
        JobSupport.waitFor(() -> markers(map).size() == 1);
        assertEquals(Collections.singletonList("Pizzeria La Nonna"), markers(map));
        search.setQuery("", false);
        JobSupport.waitFor(() -> markers(map).size() == 7);
        search.setQuery("sushi", true);
        JobSupport.waitFor(() -> markers(map).isEmpty());

        // a marker's info window opens that commerce's home; back on the map, it still searches
        search.setQuery("pizza", true);
        JobSupport.waitFor(() -> markers(map).size() == 1);
        // The first click picks the marker and the second its info window, whose text is the title
        // and the address; that click opens SingleHomeActivity.
        JobSupport.find(map, "\u25CF Pizzeria La Nonna").performClick();
        JobSupport.find(map, "Pizzeria La Nonna\nCarrer de Torrijos 21 - Barcelona").performClick();
        SingleHomeActivity commerceHome = JobSupport.next(map);
        JobSupport.waitFor(() -> "Pizzeria La Nonna".equals(commerceHome.getSupportActionBar().getTitle()));
        // Sends the map to the background and back; the search that follows shows the search view
        // still drives the markers afterwards.
        controller.pause().stop().restart().start().resume();
        search.setQuery("bowling", true);
        JobSupport.waitFor(() -> markers(map).equals(Arrays.asList("Bolera Gràcia")));

        // The list button closes the map.
        map.findViewById(R.id.map_list_button).performClick();
        JobSupport.waitFor(map::isFinishing);
    }
}
