/*
 * Retrieves the promotion list that the promotions repository returns for a commerce and customer
 * pair. It subscribes on a new thread and delivers the list on the Android main thread.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetOrderPromotionsUsecase implements Usecase<List<PromotionDTO>> {

    /**
     * Set once by the injected constructor.
     */
    PromotionsRepository mRepository;

    @Inject
    public GetOrderPromotionsUsecase(PromotionsRepository promotionsRepository) {
        this.mRepository = promotionsRepository;
    }

    @Override
    public Observable<List<PromotionDTO>> execute() {
        return null;
    }

    /**
     * Commerce id goes first and customer id second. The list is passed on as the repository emits
     * it, without the filtering applied to coupons.
     */
    public Observable<List<PromotionDTO>> executeByCommerceAndCustomer(String commerceId,
                                                                       String customerId) {
        return mRepository.getOrderPromotions(commerceId, customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
