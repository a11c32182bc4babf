/*
 * Sends a points transaction through the points repository and returns an observable of the
 * PointsTransactionDTO it emits. Subscription happens on a new thread, and results are observed on
 * the Android main thread.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.PointsTransactionDTO;
import com.ixberio.klikinapp.model.repository.PointsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateTransactionUseCase implements Usecase<PointsTransactionDTO> {

    /**
     * Set once by the injected constructor and read by each transaction call.
     */
    PointsRepository mRepository;

    @Inject
    public CreateTransactionUseCase(PointsRepository repository) {
        mRepository = repository;
    }

    @Override
    public Observable<PointsTransactionDTO> execute() {
        // Not Implemented
        return null;
    }

    /**
     * The repository's observable is subscribed on a new thread only when the caller subscribes,
     * and the emitted transaction is passed on unchanged.
     */
    public Observable<PointsTransactionDTO> execute(PointsTransactionDTO transaction) {
        return mRepository.createTransaction(transaction)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
