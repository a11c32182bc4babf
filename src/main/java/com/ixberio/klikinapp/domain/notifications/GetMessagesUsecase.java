/*
 * Fetches a customer's messages as one emitted list from the notifications repository. It
 * subscribes on a new thread and delivers on the Android main thread.
 */
package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrieves the messages sent to a customer.
 */
public class GetMessagesUsecase implements Usecase<List<MessageDTO>> {

    NotificationsRepository mRepository;

    @Inject
    public GetMessagesUsecase(NotificationsRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<List<MessageDTO>> execute() {
        // Not Implemented
        return null;
    }

    /**
     * Emits every message of the customer; unread ones have no read date.
     */
    public Observable<List<MessageDTO>> execute(String customerId) {
        // The list passes through as the repository emits it: no sorting, no filtering of read
        // messages and no copying happen here.
        return mRepository.getMessages(customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
