/*
 * Runs GetCouponsUsecase over a fake repository whose getCoupons emits one fixed list, then
 * collects what the use case emits with JobSupport.emitted. Coupons are built from JSON with Gson,
 * so a coupon can be made with no group at all. The codes helper reduces the emitted coupons to
 * their codes, so the kept coupons and their order can be compared in one assertion. The input
 * mixes a null entry, a coupon without a group and a coupon of another group among the ones that
 * must stay.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.google.gson.Gson;
import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.CouponRequestDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.PromotionRequestDTO;
import com.ixberio.klikinapp.model.entities.QrCodeDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Observable;

import static org.junit.Assert.assertEquals;

/**
 * The customer's coupons list keeps only the coupons of the franchise's white label group, in
 * the order the repository gave them.
 */
@RunWith(RobolectricTestRunner.class)
public class GetCouponsUsecaseTest {

    /** A repository whose getCoupons answers the coupons made in the test. */
    private static class Coupons implements PromotionsRepository {

        /**
         * Copied from the varargs array, so every getCoupons call answers the same list; a null
         * argument stays in the list as a null element.
         */
        private final List<CouponDTO> mCoupons;

        Coupons(CouponDTO... coupons) {
            mCoupons = new ArrayList<>(Arrays.asList(coupons));
        }

        @Override
        public Observable<List<CouponDTO>> getCoupons(String customerId) {
            // The customer id is ignored; the list is emitted once and the observable then
            // completes.
            return Observable.just(mCoupons);
        }

        @Override
        public Observable<List<PromotionDTO>> getByCommerce(String commerceId) {
            // Only getCoupons is used by the use case under test; the other methods throw, so any
            // unexpected call fails the test instead of passing silently.
            throw new UnsupportedOperationException();
        }

        @Override
        public Observable<PromotionDTO> getById(String promotionId) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Observable<PromotionDTO> getCheckinPromotion(String commerceId, String customerId) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Observable<List<PromotionDTO>> getOrderPromotions(String commerceId, String customerId) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Observable<QrCodeDTO> getCode(String promotionId) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Observable<PromotionDTO> redeem(PromotionRequestDTO request) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Observable<CouponDTO> createCoupon(CouponRequestDTO request) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Observable<CouponDTO> redeemCoupon(CouponDTO coupon) {
            throw new UnsupportedOperationException();
        }
    }

    private static CouponDTO coupon(String code, String group) {
        // With a null group the key is left out of the JSON entirely, so the parsed coupon gets no
        // group from it; e.g. coupon("A", null) parses {"code":"A"}.
        String groupJson = group != null ? ",\"whiteLabelGroupId\":\"" + group + "\"" : "";
        // The code and group are joined in without escaping, so they must not contain quotes or
        // backslashes.
        return new Gson().fromJson("{\"code\":\"" + code + "\"" + groupJson + "}", CouponDTO.class);
    }

    private static List<String> codes(List<CouponDTO> coupons) {
        List<String> codes = new ArrayList<>();
        for (CouponDTO coupon : coupons) {
            // A null element would throw here, so the assertion below also relies on the use case
            // dropping the null entry.
            codes.add(coupon.getCode());
        }
        return codes;
    }

    @Test
    public void keepsTheFranchiseCouponsInOrder() {
        // Only the first and last coupons share the group the use case keeps; the other group, the
        // null entry and the group-less coupon must all go, and CPN-B must stay ahead of CPN-A.
        Coupons repository = new Coupons(coupon("CPN-B", "584ac9717fd1b400013e16a0"),
                coupon("CPN-OTHER", "5851a2e0c24c05000132c3c0"), null, coupon("CPN-NONE", null),
                coupon("CPN-A", "584ac9717fd1b400013e16a0"));
        // emitted gathers every item emitted, so a size of one means the coupons arrive as one
        // list and not one item per coupon.
        List<List<CouponDTO>> emitted = JobSupport.emitted(new GetCouponsUsecase(repository).execute("c1"));
        assertEquals(1, emitted.size());
        assertEquals(Arrays.asList("CPN-B", "CPN-A"), codes(emitted.get(0)));

        // none of the group (or none at all): one empty list, not an error
        assertEquals(Collections.singletonList(Collections.emptyList()), JobSupport.emitted(
                new GetCouponsUsecase(new Coupons(coupon("CPN-OTHER", "x"))).execute("c1")));
    }
}
