/*
 * Fetches the check-in promotion for a commerce and customer from the promotions repository. It
 * subscribes on a new thread and delivers the PromotionDTO on the Android main thread.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCheckinPromotionUsecase implements Usecase<PromotionDTO> {

    /**
     * Set once by the injected constructor and used only by the two-argument execute.
     */
    PromotionsRepository mPromotionsRepository;

    @Inject
    public GetCheckinPromotionUsecase(PromotionsRepository promotionsRepository) {
        this.mPromotionsRepository = promotionsRepository;
    }

    @Override
    public Observable<PromotionDTO> execute() {
        return null;
    }

    /**
     * The repository receives the commerce id first and then the customer id, and its result
     * passes through without filtering.
     */
    public Observable<PromotionDTO> execute(String commerceId, String customerId) {
        return mPromotionsRepository.getCheckinPromotion(commerceId, customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
