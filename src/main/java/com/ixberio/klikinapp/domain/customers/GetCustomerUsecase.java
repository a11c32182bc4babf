/*
 * Looks up the customer that belongs to a user id through the customers repository. It returns an
 * Observable that subscribes on a new thread and emits on the Android main thread.
 */
package com.ixberio.klikinapp.domain.customers;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.repository.CustomersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrieves the customer profile that belongs to a user.
 */
public class GetCustomerUsecase implements Usecase<CustomerDTO> {

    /**
     * Package-private and not final, so code in the same package can replace it after
     * construction.
     */
    CustomersRepository mRepository;

    @Inject
    public GetCustomerUsecase(CustomersRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<CustomerDTO> execute() {
        // Not Implemented
        return null;
    }

    /**
     * Looks the customer up by the user id of the session. Emits null when the user has no customer
     * yet, so callers can create one.
     */
    public Observable<CustomerDTO> execute(String userId) {
        // Whatever the repository emits passes through unchanged; this chain adds no filtering or
        // default value.
        return mRepository.getByUser(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
