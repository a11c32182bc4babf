/*
 * Wraps the points repository's add-customer-to-franchise call in an observable that subscribes on
 * a new thread and delivers on the Android main thread. Only the execute overload that takes a
 * customer DTO reaches the repository.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.WhitelabelCustomerDTO;
import com.ixberio.klikinapp.model.repository.PointsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Adds a whitelabel customer to the franchise
 */


public class AddCustomerToFranchiseUsecase implements Usecase<Void> {

    /**
     * Set once by the injected constructor and shared by every call to execute.
     */
    PointsRepository mRepository;

    @Inject
    public AddCustomerToFranchiseUsecase(PointsRepository repository) {
        mRepository = repository;
    }

    @Override
    public Observable<Void> execute() {
        // Not Implemented
        return null;
    }

    /**
     * The DTO goes to the repository unchanged, and every emission or error reaches the subscriber
     * on the main thread.
     */
    public Observable<Void> execute(WhitelabelCustomerDTO customerDTO) {
        return mRepository.addCustomerToFranchise(customerDTO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
