/*
 * Asks the notifications repository for a customer's pending survey. It returns the answer as an
 * Observable subscribed on a new thread and observed on the Android main thread.
 */
package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.SurveyDTO;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrieves the satisfaction survey a customer has pending.
 */
public class GetSurveyUsecase implements Usecase<SurveyDTO> {

    NotificationsRepository mRepository;

    @Inject
    public GetSurveyUsecase(NotificationsRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<SurveyDTO> execute() {
        // Not Implemented
        return null;
    }

    /**
     * Emits the pending survey, or null when the customer has none.
     */
    public Observable<SurveyDTO> execute(String customerId) {
        // Whatever getPendingSurvey emits reaches the subscriber unchanged, including a null or no
        // item at all, so callers handle the no-survey case themselves.
        return mRepository.getPendingSurvey(customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
