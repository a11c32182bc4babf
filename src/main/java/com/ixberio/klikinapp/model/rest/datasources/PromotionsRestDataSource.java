/*
 * Gives the promotions repository its server access: promotions by commerce or id, the check-in
 * and order promotions for a customer, a customer's coupons, a promotion's code, and redeeming
 * promotions or creating and redeeming coupons. All calls share the base class's client and Gson.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.CouponRequestDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.PromotionRequestDTO;
import com.ixberio.klikinapp.model.entities.QrCodeDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;
import com.ixberio.klikinapp.model.rest.api.PromotionsApi;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Promotions REST data source: each method forwards to the PromotionsApi proxy (see there for the
 * paths) and returns its Observable unchanged, so no request runs until the caller subscribes.
 */
public class PromotionsRestDataSource extends BaseRestDataSource implements PromotionsRepository {

    /**
     * Package-private and not final, and set once during construction.
     */
    PromotionsApi mApi;

    @Inject
    public PromotionsRestDataSource() {
        // The base constructor has already built the adapter, so creating the proxy here is valid.
        mApi = getApiAdapter().create(PromotionsApi.class);
    }

    @Override
    public Observable<List<PromotionDTO>> getByCommerce(String commerceId) {
        return mApi.getByCommerce(commerceId);
    }

    @Override
    public Observable<PromotionDTO> getById(String promotionId) {
        return mApi.getById(promotionId);
    }

    @Override
    public Observable<PromotionDTO> getCheckinPromotion(String commerceId, String customerId) {
        // Returns a single promotion for the commerce and customer, whereas getOrderPromotions
        // with the same arguments returns a list.
        return mApi.getCheckinPromotion(commerceId, customerId);
    }

    @Override
    public Observable<List<PromotionDTO>> getOrderPromotions(String commerceId, String customerId) {
        return mApi.getOrderPromotions(commerceId, customerId);
    }

    @Override
    public Observable<List<CouponDTO>> getCoupons(String customerId) {
        return mApi.getCoupons(customerId);
    }

    @Override
    public Observable<QrCodeDTO> getCode(String promotionId) {
        // Returns the QR code for a promotion, looked up by the promotion id alone.
        return mApi.getCode(promotionId);
    }

    @Override
    public Observable<PromotionDTO> redeem(PromotionRequestDTO request) {
        // Takes a request DTO but returns the promotion itself.
        return mApi.redeem(request);
    }

    @Override
    public Observable<CouponDTO> createCoupon(CouponRequestDTO request) {
        return mApi.createCoupon(request);
    }

    @Override
    public Observable<CouponDTO> redeemCoupon(CouponDTO coupon) {
        // Sends the whole coupon DTO, whereas createCoupon takes a separate request type.
        return mApi.redeemCoupon(coupon);
    }
}
