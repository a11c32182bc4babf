/*
 * Wraps the promotions repository's code lookup for one promotion id in an RxJava Observable that
 * subscribes on a new thread and delivers its result on the Android main thread.
 */
package com.ixberio.klikinapp.domain.promotions;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.QrCodeDTO;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetQrCodeUsecase implements Usecase<QrCodeDTO> {

    PromotionsRepository mRepository;

    @Inject
    public GetQrCodeUsecase(PromotionsRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<QrCodeDTO> execute() {
        return null;
    }

    /**
     * The repository's getCode is called as soon as execute runs. Only the subscription is moved
     * off the caller's thread, one new thread per subscriber.
     */
    public Observable<QrCodeDTO> execute(String promotionId) {
        return mRepository.getCode(promotionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
