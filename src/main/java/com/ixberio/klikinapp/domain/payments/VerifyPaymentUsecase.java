/*
 * Sends a payment id and the return parameters of the payment page to the payments repository for
 * verification, then emits the resulting payment on the main thread.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Verifies a card payment with the parameters the payment page returned.
 */
public class VerifyPaymentUsecase implements Usecase<PaymentDTO> {

    PaymentsRepository mRepository;

    @Inject
    public VerifyPaymentUsecase(PaymentsRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<PaymentDTO> execute() {
        // Not Implemented
        return null;
    }

    /**
     * The parameters are the query parameters of the page's return URL; the emitted payment
     * carries the resulting status ("PAID" on success).
     */
    public Observable<PaymentDTO> execute(String paymentId, Map<String, String> params) {
        // The id and the map go to verify as given. This class does not read the map or check
        // which parameters are present, so a missing or wrong parameter is left to the repository.
        // The verify call itself happens when execute runs, and only subscription moves to a new
        // thread.
        return mRepository.verify(paymentId, params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
