/*
 * Gives two outcomes for a survey through the notifications repository: submit sends the filled-in
 * SurveyDTO together with its id, and skip sends only the id. Both return Observables that
 * subscribe on a new thread and emit on the Android main thread.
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
 * Answers or skips a pending survey.
 */
public class SendSurveyUsecase implements Usecase<SurveyDTO> {

    NotificationsRepository mRepository;

    @Inject
    public SendSurveyUsecase(NotificationsRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<SurveyDTO> execute() {
        // Not Implemented
        return null;
    }

    /**
     * Sends the score and comments written into the survey.
     */
    public Observable<SurveyDTO> submit(String surveyId, SurveyDTO survey) {
        // The survey id and the DTO are passed as separate arguments, and this method does not
        // check that they match.
        return mRepository.submitSurvey(surveyId, survey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

    /**
     * Marks the survey as skipped so it is not offered again.
     */
    public Observable<SurveyDTO> skip(String surveyId) {
        return mRepository.skipSurvey(surveyId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
