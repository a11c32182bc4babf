/*
 * Immutable carrier of the search text for EventBus subscribers; the text is stored as given,
 * unchecked.
 */
package com.ixberio.klikinapp.model.events;

/**
 * Posted on the EventBus when the user searches commerces by a text.
 */
public class CommercesSearchEvent {

    private final String query;

    public CommercesSearchEvent(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
