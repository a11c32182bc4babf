/*
 * Sends a new payment to the payments repository and emits the stored result. The work runs on a
 * new thread and delivery happens on the main thread.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Creates a payment at a commerce.
 */
public class CreatePaymentUsecase implements Usecase<PaymentDTO> {

    PaymentsRepository mRepository;

    @Inject
    public CreatePaymentUsecase(PaymentsRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<PaymentDTO> execute() {
        // Not Implemented
        return null;
    }

    /**
     * Emits the payment as stored; a card payment carries the URL of the payment page.
     */
    public Observable<PaymentDTO> execute(PaymentDTO payment) {
        // create is called as soon as execute runs, to build the Observable. Whether the payment
        // is actually sent then or on subscription depends on the Observable the repository
        // returns. The payment object is passed through unchanged.
        return mRepository.create(payment)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
