/*
 * Sends a new CustomerDTO to the customers repository and returns its Observable result. The
 * result is subscribed on a new thread and observed on the Android main thread, and the repository
 * comes from the injected constructor.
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
 * Creates the customer profile of a user.
 */
public class CreateCustomerUsecase implements Usecase<CustomerDTO> {

    CustomersRepository mRepository;

    @Inject
    public CreateCustomerUsecase(CustomersRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<CustomerDTO> execute() {
        // Not Implemented
        return null;
    }

    /**
     * Emits the customer as stored, with the id the server gave it.
     */
    public Observable<CustomerDTO> execute(CustomerDTO customer) {
        // Subscription work waits until the returned Observable is subscribed. Anything the
        // repository's create does when called happens on the caller's thread.
        return mRepository.create(customer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
