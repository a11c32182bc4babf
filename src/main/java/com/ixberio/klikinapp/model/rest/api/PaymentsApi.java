/*
 * Retrofit declaration of the payment endpoints, each emitted by an RxJava Observable once
 * subscribed.
 */
package com.ixberio.klikinapp.model.rest.api;

import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Payment endpoints, relative to the api_base_url setting.
 * <pre>
 * GET  commerces/{commerceId}/payment-config      -> PaymentConfigDTO
 * POST payments                    PaymentDTO     -> PaymentDTO with its id (and hppUrl for cards)
 * POST payments/{paymentId}/verify {name: value}  -> PaymentDTO with its status ("PAID" on success)
 * GET  orders/{orderId}/payment                   -> PaymentDTO; 404 when the order has none
 * GET  customers/{customerId}/payments            -> List<PaymentDTO>
 * </pre>
 */
public interface PaymentsApi {

    @GET("commerces/{commerceId}/payment-config")
    Observable<PaymentConfigDTO> getConfig(@Path("commerceId") String commerceId);

    /**
     * For a card payment, the reply's hppUrl leads to the payment page, whose returned parameters
     * then go to verify.
     */
    @POST("payments")
    Observable<PaymentDTO> create(@Body PaymentDTO payment);

    /**
     * The map is serialized as one object: for example, {a=1, b=2} is sent as {"a":"1","b":"2"}.
     */
    @POST("payments/{paymentId}/verify")
    Observable<PaymentDTO> verify(@Path("paymentId") String paymentId, @Body Map<String, String> params);

    /**
     * With Retrofit's RxJava adapter, the 404 arrives as an HttpException through onError, not as
     * an item.
     */
    @GET("orders/{orderId}/payment")
    Observable<PaymentDTO> getByOrder(@Path("orderId") String orderId);

    @GET("customers/{customerId}/payments")
    Observable<List<PaymentDTO>> getByCustomer(@Path("customerId") String customerId);
}
