/*
 * Loads a customer's coupons from the promotions repository and keeps only those whose whitelabel
 * group id equals one fixed string. The kept coupons are emitted as a single list on the Android
 * main thread, after subscribing on a new thread.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCouponsUsecase implements Usecase<List<CouponDTO>> {

    /**
     * Private and set only by the injected constructor.
     */
    private PromotionsRepository mRepository;

    @Inject
    public GetCouponsUsecase(PromotionsRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<List<CouponDTO>> execute() {
        // Not Implemented
        return null;
    }

    /**
     * Each emitted list is flattened into single coupons. Null coupons and coupons without a group
     * id are dropped, and toList gathers what is left. For example, three coupons where one is
     * null and one has a different group id give a one-element list, and no matches give an empty
     * list. toList emits only once the source completes, merging matches from every list the
     * repository emits.
     */
    public Observable<List<CouponDTO>> execute(String customerId) {
        return mRepository.getCoupons(customerId)
                .flatMap((coupons) -> Observable.from(coupons))
                .filter((coupon) -> (coupon != null && coupon.getWhiteLabelGroupId() != null
                        && coupon.getWhiteLabelGroupId().equals(
                        "584ac9717fd1b400013e16a0")))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
