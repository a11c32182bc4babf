/*
 * Passes an edited CustomerDTO to the customers repository's update and returns the resulting
 * Observable. It is subscribed on a new thread and observed on the Android main thread.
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
 * Saves the changes made to a customer profile.
 */
public class EditCustomerUsecase implements Usecase<CustomerDTO> {

    CustomersRepository mRepository;

    @Inject
    public EditCustomerUsecase(CustomersRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<CustomerDTO> execute() {
        // Not Implemented
        return null;
    }

    /**
     * The customer is sent whole and emitted back as stored.
     */
    public Observable<CustomerDTO> execute(CustomerDTO customer) {
        // The calling thread is held only for the update call itself. Results and errors are
        // posted to the main thread's message queue.
        return mRepository.update(customer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
