/*
 * Answers promotion, reward and coupon calls from the shared sample sections, each inside answer.
 * Reads filter by commerce and isRunning. Writes first go through checkRedeemable, which throws at
 * the first failing rule on the period or the limits. redeem stores a promotionRedemptions entry
 * and then moves kliks through addPoints, while createCoupon and redeemCoupon only touch the
 * coupons section, so coupons never count toward a promotion's limits. Coupons leave as deep
 * copies that carry their promotion and commerce, so the stored entries stay flat.
 */
package com.ixberio.klikinapp.model.mock;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.CouponRequestDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.PromotionRequestDTO;
import com.ixberio.klikinapp.model.entities.QrCodeDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Promotions, rewards and coupons of the sample data. Redeeming checks the promotion's period
 * and limits (answering the error codes the app shows), takes a reward's kliks from the
 * customer's balance and gives a registration promotion's points.
 */
public class PromotionsMockDataSource extends BaseMockDataSource implements PromotionsRepository {

    @Inject
    public PromotionsMockDataSource() {
    }

    @Override
    public Observable<List<PromotionDTO>> getByCommerce(String commerceId) {
        return answer(() -> {
            List<JsonObject> running = new ArrayList<>();
            // Only running promotions are listed; isRunning decides this here and in the check-in
            // and order lookups.
            for (JsonObject promotion : where("promotions", "commerceId", commerceId)) {
                if (isRunning(promotion)) {
                    running.add(promotion);
                }
            }
            return toList(running, PromotionDTO.class);
        });
    }

    @Override
    public Observable<PromotionDTO> getById(String promotionId) {
        return answer(() -> to(byId("promotions", promotionId), PromotionDTO.class));
    }

    /**
     * The running check-in promotion of the commerce; null when it has none or the customer
     * already used it today.
     */
    @Override
    public Observable<PromotionDTO> getCheckinPromotion(String commerceId, String customerId) {
        return answer(() -> {
            // Returns the first running CHECKIN promotion the customer has not used today; a
            // promotion already used today is skipped, and the search goes on.
            for (JsonObject promotion : where("promotions", "commerceId", commerceId)) {
                if ("CHECKIN".equals(string(promotion, "subtype")) && isRunning(promotion)
                        && !usedToday(string(promotion, "id"), customerId)) {
                    return to(promotion, PromotionDTO.class);
                }
            }
            return null;
        });
    }

    /**
     * The running order gifts of the commerce, and its first-order discount while the customer
     * has no order there.
     */
    @Override
    public Observable<List<PromotionDTO>> getOrderPromotions(String commerceId, String customerId) {
        return answer(() -> {
            boolean hasOrdered = false;
            // Any stored order of the customer at this commerce counts, whatever its status, so a
            // single order there hides the first-order discount.
            for (JsonObject order : where("orders", "customerId", customerId)) {
                hasOrdered |= commerceId.equals(string(order, "commerceId"));
            }
            List<JsonObject> result = new ArrayList<>();
            for (JsonObject promotion : where("promotions", "commerceId", commerceId)) {
                String type = string(promotion, "type");
                // Gifts only need to be running; PROMOTION_ORDER_FIRST also needs no earlier
                // order. Other types are never returned here.
                if (isRunning(promotion) && ("PROMOTION_ORDER_GIFT".equals(type)
                        || ("PROMOTION_ORDER_FIRST".equals(type) && !hasOrdered))) {
                    result.add(promotion);
                }
            }
            return toList(result, PromotionDTO.class);
        });
    }

    /**
     * The customer's coupons not yet used nor expired, with their promotion and commerce.
     */
    @Override
    public Observable<List<CouponDTO>> getCoupons(String customerId) {
        return answer(() -> {
            Date now = new Date();
            List<JsonObject> result = new ArrayList<>();
            for (JsonObject coupon : where("coupons", "customerId", customerId)) {
                // A coupon without an end date never expires; one ending exactly now is still
                // kept, because only a later time counts as after the end.
                Date end = date(coupon.getAsJsonObject("period"), "end");
                if (string(coupon, "used") == null && (end == null || !now.after(end))) {
                    result.add(decorateCoupon(coupon));
                }
            }
            return toList(result, CouponDTO.class);
        });
    }

    /**
     * The code the commerce scans to validate the promotion for the customer of the session.
     */
    @Override
    public Observable<QrCodeDTO> getCode(String promotionId) {
        // defer reads the session customer when the Observable is subscribed, not when getCode is
        // called, so it picks up a customer who logged in between the two.
        return Observable.defer(() -> getCode(promotionId, IxberioSession.getInstance().getCustomer().getId()));
    }

    /**
     * The code the commerce scans to validate the promotion for the customer.
     */
    public Observable<QrCodeDTO> getCode(String promotionId, String customerId) {
        return answer(() -> {
            JsonObject promotion = byId("promotions", promotionId);
            JsonObject code = new JsonObject();
            // The code joins the stored promotion id and the customer id: promotion p1 and
            // customer c9 give KP:p1:c9.
            code.addProperty("qrCode", "KP:" + string(promotion, "id") + ":" + customerId);
            return to(code, QrCodeDTO.class);
        });
    }

    /**
     * Emits the promotion with the id of the redemption made.
     */
    @Override
    public Observable<PromotionDTO> redeem(PromotionRequestDTO request) {
        return answer(() -> {
            JsonObject redemption = json(request);
            JsonObject promotion = byId("promotions", string(redemption, "promotionId"));
            String customerId = string(redemption, "customerId");
            // The period and limit rules are checked before the kliks, so an expired reward
            // answers AFTER_END even when the balance is short.
            checkRedeemable(promotion, customerId);
            String commerceId = string(promotion, "commerceId");
            int kliks = integer(promotion, "kliks");
            // Only a REWARD costs kliks, and a balance equal to the cost is enough: kliks 100
            // against 100 points passes and leaves 0.
            if ("REWARD".equals(string(promotion, "type")) && kliks > points(commerceId, customerId)) {
                throw ixberioError("NOT_ENOUGH_KLIKS");
            }
            redemption.addProperty("id", newId());
            redemption.addProperty("commerceId", commerceId);
            // A used date sent with the request is kept; otherwise it is now, and that date is
            // what usedToday compares with today.
            if (!redemption.has("used")) {
                redemption.add("used", json(new Date()));
            }
            // The redemption is stored before the balance changes, so the next checkRedeemable and
            // usedToday already count it.
            section("promotionRedemptions").add(redemption);
            // A reward takes its kliks; any other type with positive points gives them, as a
            // registration promotion does.
            if ("REWARD".equals(string(promotion, "type"))) {
                addPoints(commerceId, customerId, -kliks);
            } else if (integer(promotion, "points") > 0) {
                addPoints(commerceId, customerId, integer(promotion, "points"));
            }
            // A deep copy, so putting the redemption id in id leaves the stored promotion's own id
            // untouched.
            JsonObject result = promotion.deepCopy();
            result.add("id", redemption.get("id"));
            return to(result, PromotionDTO.class);
        });
    }

    /**
     * A coupon of the promotion for the customer, valid from now to the promotion's end; a 409
     * while the customer still has an unused one of it.
     */
    @Override
    public Observable<CouponDTO> createCoupon(CouponRequestDTO request) {
        return answer(() -> {
            JsonObject requested = json(request);
            JsonObject promotion = byId("promotions", string(requested, "promotionId"));
            String customerId = string(requested, "customerId");
            // The same period and limit rules as redeem apply; these limits count redemptions
            // only, never coupons.
            checkRedeemable(promotion, customerId);
            for (JsonObject held : where("coupons", "customerId", customerId)) {
                // Only an unused coupon of the same promotion blocks a new one; once that coupon
                // is redeemed, the customer can get another.
                if (string(promotion, "id").equals(string(held, "promotionId")) && string(held, "used") == null) {
                    throw httpError(409, "{\"error\":{\"ixberio\":{\"code\":\"ALREADY_REDEEMED\"}}}");
                }
            }
            JsonObject coupon = new JsonObject();
            coupon.addProperty("id", newId());
            coupon.addProperty("code", "CPN-" + newCode(6));
            coupon.addProperty("customerId", customerId);
            coupon.add("promotionId", promotion.get("id"));
            coupon.add("commerceId", promotion.get("commerceId"));
            JsonObject period = new JsonObject();
            period.add("start", json(new Date()));
            // The coupon's end is the promotion's end, copied as stored.
            period.add("end", promotion.get("end"));
            coupon.add("period", period);
            coupon.addProperty("whiteLabelGroupId", string(object("franchise"), "id"));
            // used is present but empty until redeemCoupon sets it; getCoupons and the 409 check
            // above both read it.
            coupon.add("used", null);
            section("coupons").add(coupon);
            return to(decorateCoupon(coupon), CouponDTO.class);
        });
    }

    /**
     * Marks the coupon (found by its code) used; a 412 when it already was.
     */
    @Override
    public Observable<CouponDTO> redeemCoupon(CouponDTO couponDTO) {
        return answer(() -> {
            // Looked up by code alone, across all customers; the first coupon with that code is
            // the one marked.
            JsonObject coupon = first("coupons", "code", string(json(couponDTO), "code"));
            if (coupon == null) {
                throw httpError(404, "{\"message\":\"Not found\"}");
            }
            if (string(coupon, "used") != null) {
                throw ixberioError("COUPON_USED");
            }
            // Setting used removes the coupon from getCoupons and lets the customer request a new
            // one for the promotion.
            coupon.add("used", json(new Date()));
            return to(decorateCoupon(coupon), CouponDTO.class);
        });
    }

    /**
     * Throws at the first broken rule, in this order: BEFORE_START, AFTER_END, MAX_TOTAL_LIMIT,
     * MAX_USER_LIMIT. A missing start or end leaves that side open.
     */
    private static void checkRedeemable(JsonObject promotion, String customerId) {
        Date now = new Date();
        Date start = date(promotion, "start");
        Date end = date(promotion, "end");
        if (start != null && now.before(start)) {
            throw ixberioError("BEFORE_START");
        }
        if (end != null && now.after(end)) {
            throw ixberioError("AFTER_END");
        }
        List<JsonObject> redemptions = where("promotionRedemptions", "promotionId", string(promotion, "id"));
        int maxTotal = integer(promotion, "maxTotal");
        // A maxTotal of 0 means no overall limit; with maxTotal 50, once 50 redemptions are stored
        // the next attempt fails.
        if (maxTotal > 0 && redemptions.size() >= maxTotal) {
            throw ixberioError("MAX_TOTAL_LIMIT");
        }
        int byCustomer = 0;
        for (JsonObject redemption : redemptions) {
            // A null customer counts no redemptions, so only the total limit can stop it.
            if (customerId != null && customerId.equals(string(redemption, "customerId"))) {
                byCustomer++;
            }
        }
        int maxPerUser = integer(promotion, "maxPerUser");
        // maxPerUser 1 with one earlier redemption by the customer gives 1 >= 1 and fails; 0 means
        // no per-customer limit.
        if (maxPerUser > 0 && byCustomer >= maxPerUser) {
            throw ixberioError("MAX_USER_LIMIT");
        }
    }

    /**
     * True when any redemption of the promotion by this customer has today as its used date; a
     * null customer is never found.
     */
    private static boolean usedToday(String promotionId, String customerId) {
        for (JsonObject redemption : where("promotionRedemptions", "promotionId", promotionId)) {
            if (customerId != null && customerId.equals(string(redemption, "customerId"))
                    && sameDay(date(redemption, "used"), new Date())) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject decorateCoupon(JsonObject coupon) {
        // Works on a copy so the stored coupon keeps only its own fields.
        JsonObject result = coupon.deepCopy();
        // The promotion is embedded as stored; when none matches the coupon's promotionId, the
        // promotion field is left empty.
        JsonElement promotion = first("promotions", "id", string(coupon, "promotionId"));
        result.add("promotion", promotion);
        JsonObject commerce = findCommerce(string(coupon, "commerceId"));
        // An unknown commerce leaves the commerce field out instead of failing.
        if (commerce != null) {
            result.add("commerce", decorateCommerce(commerce, string(coupon, "customerId"), false));
        }
        return result;
    }
}
