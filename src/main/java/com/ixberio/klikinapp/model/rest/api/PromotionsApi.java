/*
 * Retrofit declaration of the promotion and coupon endpoints, each emitted by an RxJava Observable
 * once subscribed. Ids come in through @Path and the customer through @Query.
 */
package com.ixberio.klikinapp.model.rest.api;

import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.CouponRequestDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.PromotionRequestDTO;
import com.ixberio.klikinapp.model.entities.QrCodeDTO;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Promotion and coupon endpoints, relative to the api_base_url setting.
 * <pre>
 * GET  commerces/{commerceId}/promotions                     -> List<PromotionDTO>
 * GET  promotions/{promotionId}                              -> PromotionDTO
 * GET  commerces/{commerceId}/promotions/checkin?customerId= -> PromotionDTO
 * GET  commerces/{commerceId}/promotions/order?customerId=   -> List<PromotionDTO>
 * GET  customers/{customerId}/coupons                        -> List<CouponDTO>
 * GET  promotions/{promotionId}/code                         -> QrCodeDTO
 * POST promotions/redeem        PromotionRequestDTO -> PromotionDTO; 4xx + ErrorResponseDTO when refused
 * POST coupons                  CouponRequestDTO    -> CouponDTO
 * POST coupons/redeem          CouponDTO           -> CouponDTO
 * </pre>
 */
public interface PromotionsApi {

    @GET("commerces/{commerceId}/promotions")
    Observable<List<PromotionDTO>> getByCommerce(@Path("commerceId") String commerceId);

    @GET("promotions/{promotionId}")
    Observable<PromotionDTO> getById(@Path("promotionId") String promotionId);

    /**
     * The customer is a query parameter, so the check-in promotion is answered for that customer;
     * a null customerId is dropped from the URL.
     */
    @GET("commerces/{commerceId}/promotions/checkin")
    Observable<PromotionDTO> getCheckinPromotion(@Path("commerceId") String commerceId,
                                                 @Query("customerId") String customerId);

    /**
     * Same shape as getCheckinPromotion, but returns a list.
     */
    @GET("commerces/{commerceId}/promotions/order")
    Observable<List<PromotionDTO>> getOrderPromotions(@Path("commerceId") String commerceId,
                                                      @Query("customerId") String customerId);

    @GET("customers/{customerId}/coupons")
    Observable<List<CouponDTO>> getCoupons(@Path("customerId") String customerId);

    @GET("promotions/{promotionId}/code")
    Observable<QrCodeDTO> getCode(@Path("promotionId") String promotionId);

    /**
     * A refusal comes back as a non-2xx status, which the RxJava adapter turns into an
     * HttpException in onError. The ErrorResponseDTO has to be parsed from that exception's error
     * body.
     */
    @POST("promotions/redeem")
    Observable<PromotionDTO> redeem(@Body PromotionRequestDTO request);

    /**
     * Creation takes a CouponRequestDTO; the reply is the CouponDTO that is later passed to
     * redeemCoupon.
     */
    @POST("coupons")
    Observable<CouponDTO> createCoupon(@Body CouponRequestDTO request);

    /**
     * Posts the whole CouponDTO, not just its id.
     */
    @POST("coupons/redeem")
    Observable<CouponDTO> redeemCoupon(@Body CouponDTO coupon);
}
