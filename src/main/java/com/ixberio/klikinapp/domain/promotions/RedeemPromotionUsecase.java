/*
 * Gives callers three repository operations, each returned as an Observable that subscribes on a
 * new thread and emits on the Android main thread: redeeming a promotion, creating a coupon and
 * redeeming a coupon. The execute overloads are chosen at compile time by argument type, so the
 * declared type of the argument decides which repository method runs.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.CouponRequestDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.PromotionRequestDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RedeemPromotionUsecase implements Usecase<PromotionDTO> {

    PromotionsRepository mRepository;

    @Inject
    public RedeemPromotionUsecase(PromotionsRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<PromotionDTO> execute() {
        return null;
    }

    /**
     * Returns PromotionDTO, which matches the class's Usecase type; the two coupon overloads below
     * return CouponDTO instead.
     */
    public Observable<PromotionDTO> execute(PromotionRequestDTO promotion) {
        return mRepository.redeem(promotion)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

    /**
     * createCoupon is invoked as soon as execute runs; only subscribing to its Observable is moved
     * to the new thread.
     */
    public Observable<CouponDTO> execute(CouponRequestDTO couponRequestDTO) {
        return mRepository.createCoupon(couponRequestDTO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

    /**
     * Takes a CouponDTO the caller already holds rather than a request object; it can be one
     * emitted by the createCoupon overload.
     */
    public Observable<CouponDTO> execute(CouponDTO couponDTO) {
        return mRepository.redeemCoupon(couponDTO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
