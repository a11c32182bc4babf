/*
 * Coupon list with the usual show/hide and no-items methods, plus a jump to one coupon's details.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CouponDTO;

import java.util.List;

/**
 * List of the user's coupons.
 */
public interface MyCouponsView extends View {
    void showList();
    void hideList();
    void showNoItemsMessage();
    void hideNoItemsMessage();
    void updateList(List<CouponDTO> couponList);
    void showCouponDetails(CouponDTO coupon);
}
