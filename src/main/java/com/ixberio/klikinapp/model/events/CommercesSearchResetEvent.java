package com.ixberio.klikinapp.model.events;

/**
 * Posted on the EventBus when the commerce search is cleared, to show all commerces again.
 */
public class CommercesSearchResetEvent {
}
