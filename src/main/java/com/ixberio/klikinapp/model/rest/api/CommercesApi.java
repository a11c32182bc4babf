/*
 * Retrofit declaration of the commerce endpoints, each call emitted by an RxJava Observable.
 * Optional filters are boxed types (String, Boolean, Double), so passing null drops that query
 * parameter, which lets one method serve several variants. findByDistance and
 * findExternalByDistance use primitives, so latitude, longitude and distance are always sent.
 */
package com.ixberio.klikinapp.model.rest.api;

import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.FranchisePublicInfoDTO;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Commerce endpoints, relative to the api_base_url setting. A "fields" parameter is a
 * comma-separated list of the CommerceDTO fields to fill; without it every field is filled.
 * Distances are in meters, coordinates in degrees.
 * <pre>
 * GET franchises/{franchiseId}/public                         -> FranchisePublicInfoDTO
 * GET commerces/{commerceId}                                  -> CommerceDTO
 * GET commerces/{commerceId}?customerId=                      -> CommerceDTO as seen by the customer (favorite)
 * GET commerces/{commerceId}?customerId=&configs=true         -> same, with points/booking/order/payment configs
 * GET commerces/old/{oldCommerceId}                           -> CommerceDTO with that previous-system id
 * GET commerces/external/{commerceId}                         -> CommerceDTO (external commerce)
 * GET franchises/{franchiseId}/commerces?customerId=          -> List<CommerceDTO>
 * GET franchises/{franchiseId}/commerces?customerId=&lat=&lng= -> List<CommerceDTO>, nearest first
 * GET commerces/near?lat=&lng=&distance=&customerId=&fields=   -> List<CommerceDTO>
 * GET commerces/external/near?lat=&lng=&distance=            -> List<CommerceDTO>
 * GET commerces/search?query=&customerId=&fields=             -> List<CommerceDTO>
 * GET commerces?fields=                                       -> List<CommerceDTO>
 * GET customers/{customerId}/commerces/last                   -> List<CommerceDTO>, most recent first
 * </pre>
 */
public interface CommercesApi {

    @GET("franchises/{franchiseId}/public")
    Observable<FranchisePublicInfoDTO> getFranchisePublicInfo(@Path("franchiseId") String franchiseId);

    /**
     * customerId and configs are optional. get(id, null, null) sends commerces/{id}; get(id, "c1",
     * null) adds ?customerId=c1; get(id, "c1", true) also adds &configs=true. These match the
     * first three commerce rows of the table.
     */
    @GET("commerces/{commerceId}")
    Observable<CommerceDTO> get(@Path("commerceId") String commerceId,
                                @Query("customerId") String customerId,
                                @Query("configs") Boolean configs);

    @GET("commerces/old/{oldCommerceId}")
    Observable<CommerceDTO> getOld(@Path("oldCommerceId") String oldCommerceId);

    @GET("commerces/external/{commerceId}")
    Observable<CommerceDTO> getExternal(@Path("commerceId") String commerceId);

    /**
     * With latitude and longitude both null, the lat and lng parameters are left out. With both
     * set, for example 40.4 and -3.7, the query becomes ?customerId=…&lat=40.4&lng=-3.7 and the
     * results come nearest first.
     */
    @GET("franchises/{franchiseId}/commerces")
    Observable<List<CommerceDTO>> getByFranchise(@Path("franchiseId") String franchiseId,
                                                 @Query("customerId") String customerId,
                                                 @Query("lat") Double latitude,
                                                 @Query("lng") Double longitude);

    /**
     * fields is the comma-joined list: for example {"name","address"} becomes "name,address". A
     * null fields omits the parameter, so every field is filled.
     */
    @GET("commerces/near")
    Observable<List<CommerceDTO>> findByDistance(@Query("lat") double latitude,
                                                 @Query("lng") double longitude,
                                                 @Query("distance") int distance,
                                                 @Query("customerId") String customerId,
                                                 @Query("fields") String fields);

    /**
     * Same location query as findByDistance but without customer or fields, so no fields parameter
     * is ever sent.
     */
    @GET("commerces/external/near")
    Observable<List<CommerceDTO>> findExternalByDistance(@Query("lat") double latitude,
                                                         @Query("lng") double longitude,
                                                         @Query("distance") int distance);

    /**
     * Retrofit URL-encodes the query value, so spaces and accented letters can be passed as typed.
     */
    @GET("commerces/search")
    Observable<List<CommerceDTO>> findByQuery(@Query("query") String query,
                                              @Query("customerId") String customerId,
                                              @Query("fields") String fields);

    /**
     * With fields null, Retrofit sends the bare commerces path, and every field is then filled.
     */
    @GET("commerces")
    Observable<List<CommerceDTO>> getAll(@Query("fields") String fields);

    /**
     * The customer is named in the path rather than in the query, unlike the other commerce
     * lookups.
     */
    @GET("customers/{customerId}/commerces/last")
    Observable<List<CommerceDTO>> getLastUsed(@Path("customerId") String customerId);
}
