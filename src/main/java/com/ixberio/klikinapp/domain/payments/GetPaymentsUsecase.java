/*
 * Fetches all payments of one customer through the payments repository, running the subscription
 * work on a new thread and delivering the list on the main thread.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrieves the payments of a customer.
 */
public class GetPaymentsUsecase implements Usecase<List<PaymentDTO>> {

    PaymentsRepository mRepository;

    @Inject
    public GetPaymentsUsecase(PaymentsRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<List<PaymentDTO>> execute() {
        // Not Implemented
        return null;
    }

    /**
     * Emits every payment of the customer.
     */
    public Observable<List<PaymentDTO>> executeByCustomer(String customerId) {
        // The list arrives exactly as getByCustomer emits it, because no filtering or ordering is
        // added here. Each subscriber gets its own thread for the subscription work.
        return mRepository.getByCustomer(customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
