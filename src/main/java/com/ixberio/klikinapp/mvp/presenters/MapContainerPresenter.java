/*
 * Acts as the SearchView text listener. A submitted query is posted as a search event and the
 * keyboard is closed, while clearing the text posts a reset event. Nothing is delivered to a
 * subscriber directly, so whether a search takes effect depends on what is registered on the
 * default EventBus.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.support.v7.widget.SearchView;

import com.ixberio.klikinapp.model.events.CommercesSearchEvent;
import com.ixberio.klikinapp.model.events.CommercesSearchResetEvent;
import com.ixberio.klikinapp.mvp.views.MapContainerView;
import com.ixberio.klikinapp.mvp.views.View;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

/**
 * Turns the container's search box into search events on the default EventBus; the map presenter
 * receives them and reloads the map.
 */
public class MapContainerPresenter extends BasePresenter implements SearchView.OnQueryTextListener {

    private MapContainerView mView;

    @Inject
    public MapContainerPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (MapContainerView) view;
    }

    /**
     * An empty submission is passed on too; the map presenter then shows every commerce.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        EventBus.getDefault().post(new CommercesSearchEvent(query));
        mView.closeKeyboardAfterSearching();
        // Returning true tells the SearchView the submit has been handled, so its default submit
        // action does not run.
        return true;
    }

    /**
     * Clearing the text box resets the map to every commerce; other keystrokes do not search, and
     * returning false keeps the SearchView's default handling.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // Only an exact empty string resets the map; text made only of spaces does not.
        if (newText.equals("")) {
            EventBus.getDefault().post(new CommercesSearchResetEvent());
        }
        return false;
    }
}
