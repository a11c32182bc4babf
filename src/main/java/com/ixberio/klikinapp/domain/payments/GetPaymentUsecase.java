/*
 * Fetches the payment tied to one order through the payments repository, doing the subscription
 * work off the main thread and delivering on it.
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
 * Retrieves the payment made for an order.
 */
public class GetPaymentUsecase implements Usecase<PaymentDTO> {

    PaymentsRepository mRepository;

    @Inject
    public GetPaymentUsecase(PaymentsRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<PaymentDTO> execute() {
        // Not Implemented
        return null;
    }

    /**
     * Emits the payment of the order; fails when the order has no payment.
     */
    public Observable<PaymentDTO> executeByOrderId(String orderId) {
        // The failure for an order without a payment comes from getByOrder, because this method
        // adds no check of its own. Because of observeOn, that error reaches the subscriber on the
        // main thread.
        return mRepository.getByOrder(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
