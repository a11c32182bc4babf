/*
 * Declares the booking operations as RxJava Observables, with the same method names and arguments
 * as BookingsApi. It names no transport, so callers depend on this interface rather than on the
 * HTTP endpoints.
 */
package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.ResourceDTO;
import com.ixberio.klikinapp.model.entities.ServiceDTO;

import java.util.List;

import rx.Observable;

/**
 * Bookings at the commerces: booking configuration, services and their resources, and the customer's bookings.
 */
public interface BookingsRepository {

    Observable<BookingConfigDTO> getConfig(String commerceId);

    Observable<List<ServiceDTO>> getServices(String commerceId);

    Observable<List<ResourceDTO>> getResources(String serviceId);

    /**
     * Emits the whole list as one item, not one booking per item.
     */
    Observable<List<BookingDTO>> getByCustomer(String customerId);

    Observable<BookingDTO> create(BookingDTO booking);

    /**
     * A booking request at an external commerce, which the franchise does not manage.
     */
    Observable<BookingDTO> createExternal(BookingDTO booking);

    /**
     * Emits the booking with its status set to cancelled.
     */
    Observable<BookingDTO> cancel(String bookingId);
}
