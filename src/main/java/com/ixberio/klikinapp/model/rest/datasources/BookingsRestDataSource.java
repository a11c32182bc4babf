/*
 * Gives the bookings repository its server access: booking configuration, services and resources,
 * a customer's bookings, and creating, externally creating or cancelling a booking. Each request
 * goes through the base class's shared client, so it carries the session token current at
 * subscription time.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.ResourceDTO;
import com.ixberio.klikinapp.model.entities.ServiceDTO;
import com.ixberio.klikinapp.model.repository.BookingsRepository;
import com.ixberio.klikinapp.model.rest.api.BookingsApi;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Bookings REST data source: each method forwards to the BookingsApi proxy (see there for the
 * paths) and returns its Observable unchanged, so no request runs until the caller subscribes.
 */
public class BookingsRestDataSource extends BaseRestDataSource implements BookingsRepository {

    /**
     * Package-private and not final. It is set once in the constructor and never reassigned here.
     */
    BookingsApi mApi;

    @Inject
    public BookingsRestDataSource() {
        // Works only because the base constructor has already run and built the Retrofit adapter,
        // so getApiAdapter() is never null at this point.
        mApi = getApiAdapter().create(BookingsApi.class);
    }

    @Override
    public Observable<BookingConfigDTO> getConfig(String commerceId) {
        return mApi.getConfig(commerceId);
    }

    @Override
    public Observable<List<ServiceDTO>> getServices(String commerceId) {
        return mApi.getServices(commerceId);
    }

    @Override
    public Observable<List<ResourceDTO>> getResources(String serviceId) {
        return mApi.getResources(serviceId);
    }

    @Override
    public Observable<List<BookingDTO>> getByCustomer(String customerId) {
        return mApi.getByCustomer(customerId);
    }

    /**
     * The DTO is handed over as the body object. Its dates are written by the base Gson in UTC.
     */
    @Override
    public Observable<BookingDTO> create(BookingDTO booking) {
        return mApi.create(booking);
    }

    @Override
    public Observable<BookingDTO> createExternal(BookingDTO booking) {
        return mApi.createExternal(booking);
    }

    /**
     * Cancels by id alone and returns the booking the server sends back.
     */
    @Override
    public Observable<BookingDTO> cancel(String bookingId) {
        return mApi.cancel(bookingId);
    }
}
