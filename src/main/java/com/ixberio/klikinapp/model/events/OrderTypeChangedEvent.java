/*
 * Immutable carrier of the new order type code for EventBus subscribers; the code is stored as
 * given, with no check against known types.
 */
package com.ixberio.klikinapp.model.events;

/**
 * Posted on the EventBus when the type of the order being made changes (an OrderType code).
 */
public class OrderTypeChangedEvent {

    private final String newType;

    public OrderTypeChangedEvent(String newType) {
        this.newType = newType;
    }

    public String getNewType() {
        return newType;
    }
}
