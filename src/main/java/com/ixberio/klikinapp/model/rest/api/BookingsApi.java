/*
 * Retrofit declaration of the booking endpoints. Each annotated method becomes an HTTP call whose
 * response body is converted to the declared type and emitted by an RxJava Observable once
 * subscribed. Path placeholders are filled from the @Path arguments, and POST bodies are
 * serialized from the @Body argument.
 */
package com.ixberio.klikinapp.model.rest.api;

import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.ResourceDTO;
import com.ixberio.klikinapp.model.entities.ServiceDTO;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Booking endpoints, relative to the api_base_url setting.
 * <pre>
 * GET  commerces/{commerceId}/booking-config -> BookingConfigDTO
 * GET  commerces/{commerceId}/services       -> List<ServiceDTO>
 * GET  services/{serviceId}/resources        -> List<ResourceDTO>
 * GET  customers/{customerId}/bookings       -> List<BookingDTO>
 * POST bookings               BookingDTO -> BookingDTO
 * POST bookings/external      BookingDTO -> BookingDTO
 * POST bookings/{bookingId}/cancel       -> BookingDTO with status CANCELLED
 * </pre>
 */
public interface BookingsApi {

    @GET("commerces/{commerceId}/booking-config")
    Observable<BookingConfigDTO> getConfig(@Path("commerceId") String commerceId);

    @GET("commerces/{commerceId}/services")
    Observable<List<ServiceDTO>> getServices(@Path("commerceId") String commerceId);

    /**
     * Resources are reached through a service, not a commerce, so the service ids come from
     * getServices.
     */
    @GET("services/{serviceId}/resources")
    Observable<List<ResourceDTO>> getResources(@Path("serviceId") String serviceId);

    @GET("customers/{customerId}/bookings")
    Observable<List<BookingDTO>> getByCustomer(@Path("customerId") String customerId);

    /**
     * The BookingDTO is serialized as the request body by the configured converter.
     */
    @POST("bookings")
    Observable<BookingDTO> create(@Body BookingDTO booking);

    /**
     * Same body type as create, on a different path.
     */
    @POST("bookings/external")
    Observable<BookingDTO> createExternal(@Body BookingDTO booking);

    /**
     * Sends no body; the booking is named only by the path.
     */
    @POST("bookings/{bookingId}/cancel")
    Observable<BookingDTO> cancel(@Path("bookingId") String bookingId);
}
