package com.ixberio.klikinapp.model.events;

/**
 * Posted on the EventBus when the customer has cancelled a booking.
 */
public class BookingCancelledEvent {
}
