/*
 * Declares promotion and coupon calls as RxJava Observables, matching PromotionsApi. They cover a
 * commerce's promotions, the per-customer check-in and order promotions, the customer's coupons,
 * and redeeming either kind.
 */
package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.CouponRequestDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.PromotionRequestDTO;
import com.ixberio.klikinapp.model.entities.QrCodeDTO;

import java.util.List;

import rx.Observable;

/**
 * Promotions, rewards and the coupons the customers get from them.
 */
public interface PromotionsRepository {

    /**
     * The whole list for the commerce; no customer is passed, so it is not filtered by customer.
     */
    Observable<List<PromotionDTO>> getByCommerce(String commerceId);

    Observable<PromotionDTO> getById(String promotionId);

    /**
     * The check-in promotion of the commerce as it applies to the customer.
     */
    Observable<PromotionDTO> getCheckinPromotion(String commerceId, String customerId);

    /**
     * Promotions the customer can apply to an order at the commerce.
     */
    Observable<List<PromotionDTO>> getOrderPromotions(String commerceId, String customerId);

    Observable<List<CouponDTO>> getCoupons(String customerId);

    /**
     * The QR code a commerce scans to redeem the promotion or coupon.
     */
    Observable<QrCodeDTO> getCode(String promotionId);

    /**
     * PromotionsApi answers a refused redemption with a 4xx status and an ErrorResponseDTO.
     */
    Observable<PromotionDTO> redeem(PromotionRequestDTO request);

    /**
     * A coupon comes from a CouponRequestDTO and is later redeemed by passing the CouponDTO itself
     * to redeemCoupon.
     */
    Observable<CouponDTO> createCoupon(CouponRequestDTO request);

    Observable<CouponDTO> redeemCoupon(CouponDTO coupon);
}
