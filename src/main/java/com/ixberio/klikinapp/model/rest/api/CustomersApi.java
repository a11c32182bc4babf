/*
 * Retrofit declaration of the customer endpoints, each call emitted by an RxJava Observable once
 * subscribed.
 */
package com.ixberio.klikinapp.model.rest.api;

import com.ixberio.klikinapp.model.entities.CustomerDTO;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Customer endpoints, relative to the api_base_url setting.
 * <pre>
 * GET  users/{userId}/customer  -> CustomerDTO; 204 (no body) when the user has no customer
 * POST customers                CustomerDTO -> CustomerDTO with its new id
 * PUT  customers/{customerId}   CustomerDTO -> CustomerDTO
 * </pre>
 */
public interface CustomersApi {

    /**
     * Retrofit passes the missing body of a 204 on as a null item, so expect null rather than an
     * error.
     */
    @GET("users/{userId}/customer")
    Observable<CustomerDTO> getByUser(@Path("userId") String userId);

    @POST("customers")
    Observable<CustomerDTO> create(@Body CustomerDTO customer);

    /**
     * The id is sent both in the path and inside the body; nothing here ties the two together.
     */
    @PUT("customers/{customerId}")
    Observable<CustomerDTO> update(@Path("customerId") String customerId, @Body CustomerDTO customer);
}
