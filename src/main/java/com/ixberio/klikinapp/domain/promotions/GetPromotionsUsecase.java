/*
 * Fetches the promotion list for one commerce from the promotions repository. It subscribes on a
 * new thread and delivers the list on the Android main thread.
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

public class GetPromotionsUsecase implements Usecase<List<PromotionDTO>> {

    /**
     * Set once by the injected constructor.
     */
    PromotionsRepository mRepository;

    @Inject
    public GetPromotionsUsecase(PromotionsRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<List<PromotionDTO>> execute() {
        // Not Implemented
        return null;
    }

    /**
     * Unlike the coupon use case, the list is not filtered and is emitted exactly as the
     * repository emits it.
     */
    public Observable<List<PromotionDTO>> executeByCommerce(String commerceId) {
        return mRepository.getByCommerce(commerceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }
}
