/*
 * Looks up one promotion by id in the promotions repository. It returns an observable that
 * subscribes on a new thread and is observed on the Android main thread.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Gets a promotion identified with an id
 */
public class GetPromotionUsecase implements Usecase<PromotionDTO> {

    /**
     * Set by the injected constructor and used only by the id lookup.
     */
    PromotionsRepository mRepository;

    @Inject
    public  GetPromotionUsecase(PromotionsRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<PromotionDTO> execute() {
        //Not Implemented
        return null;
    }

    /**
     * The id is forwarded unchanged, and any repository error reaches the subscriber on the main
     * thread.
     */
    public Observable<PromotionDTO> execute(String promotionId) {
        return mRepository.getById(promotionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }
}
