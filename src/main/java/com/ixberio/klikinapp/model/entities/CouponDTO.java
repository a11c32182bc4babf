/*
 * Read-only view of a coupon: the code used to redeem it, the promotion both as an id and as an
 * embedded object, the commerce that issued it, the validity period and a white label group id.
 * There are no setters, so any field not filled stays null and getters such as getPeriod() can
 * return null.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * A promotion a customer has obtained, with its redemption code and validity period.
 */
public class CouponDTO {

    private String code;
    private String promotionId;
    private PromotionDTO promotion;
    private CommerceDTO commerce;
    private PeriodDTO period;
    private String whiteLabelGroupId;

    public String getCode() {
        return code;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public PromotionDTO getPromotion() {
        return promotion;
    }

    public CommerceDTO getCommerce() {
        return commerce;
    }

    public PeriodDTO getPeriod() {
        return period;
    }

    public String getWhiteLabelGroupId() {
        return whiteLabelGroupId;
    }
}
