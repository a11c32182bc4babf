/*
 * Retrofit declaration of the points endpoints, each emitted by an RxJava Observable once
 * subscribed.
 */
package com.ixberio.klikinapp.model.rest.api;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.FavoriteRequestDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.PointsTransactionDTO;
import com.ixberio.klikinapp.model.entities.WhitelabelCustomerDTO;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Points (kliks) endpoints, relative to the api_base_url setting.
 * <pre>
 * GET    points/balance?commerceId=&customerId=        -> BalanceDTO
 * GET    points/balance/booking/{bookingId}            -> BalanceDTO
 * GET    points/balance/payment/{paymentId}            -> BalanceDTO
 * GET    commerces/{commerceId}/points-config          -> PointsConfigDTO
 * POST   points/transactions         PointsTransactionDTO -> PointsTransactionDTO
 * POST   points/whitelabel-customers WhitelabelCustomerDTO -> empty
 * POST   points/favorites            FavoriteRequestDTO -> FavoriteRequestDTO
 * DELETE points/favorites            FavoriteRequestDTO -> empty
 * </pre>
 */
public interface PointsApi {

    /**
     * Both ids go in the query string, as in points/balance?commerceId=c1&customerId=u1; a null id
     * is left out.
     */
    @GET("points/balance")
    Observable<BalanceDTO> getBalanceByCommerce(@Query("commerceId") String commerceId,
                                                @Query("customerId") String customerId);

    @GET("points/balance/booking/{bookingId}")
    Observable<BalanceDTO> getBalanceForBooking(@Path("bookingId") String bookingId);

    @GET("points/balance/payment/{paymentId}")
    Observable<BalanceDTO> getBalanceForPayment(@Path("paymentId") String paymentId);

    @GET("commerces/{commerceId}/points-config")
    Observable<PointsConfigDTO> getConfig(@Path("commerceId") String commerceId);

    /**
     * One transaction per call; the reply is the server's record of it.
     */
    @POST("points/transactions")
    Observable<PointsTransactionDTO> createTransaction(@Body PointsTransactionDTO transaction);

    /**
     * Void: the empty reply is discarded and Retrofit emits a null item on success, so only
     * completion or error carries meaning.
     */
    @POST("points/whitelabel-customers")
    Observable<Void> addCustomerToFranchise(@Body WhitelabelCustomerDTO customer);

    /**
     * Adding and removing a favorite share the path and body type and differ only in the HTTP
     * method.
     */
    @POST("points/favorites")
    Observable<FavoriteRequestDTO> addFavorite(@Body FavoriteRequestDTO request);

    @HTTP(method = "DELETE", path = "points/favorites", hasBody = true)
    Observable<Void> removeFavorite(@Body FavoriteRequestDTO request);
}
