/*
 * Forwards a message id to the notifications repository's readMessage and returns the resulting
 * Observable. On subscription it runs on a new thread, and it delivers on the Android main thread.
 */
package com.ixberio.klikinapp.domain.notifications;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Marks a message as read.
 */
public class ReadMessageUsecase implements Usecase<MessageDTO> {

    NotificationsRepository mRepository;

    @Inject
    public ReadMessageUsecase(NotificationsRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<MessageDTO> execute() {
        // Not Implemented
        return null;
    }

    /**
     * Emits the message with its read date set.
     */
    public Observable<MessageDTO> execute(String messageId) {
        // Calling execute alone only builds the chain. The returned Observable must be subscribed
        // before its subscription work runs.
        return mRepository.readMessage(messageId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
