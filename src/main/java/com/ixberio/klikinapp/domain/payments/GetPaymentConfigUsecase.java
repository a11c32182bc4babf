/*
 * Fetches one commerce's payment configuration through the payments repository. Subscription work
 * moves to a new thread and the result is delivered on the Android main thread.
 */
package com.ixberio.klikinapp.domain.payments;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrieves the payment configuration of a commerce.
 */
public class GetPaymentConfigUsecase implements Usecase<PaymentConfigDTO> {

    PaymentsRepository mRepository;

    @Inject
    public GetPaymentConfigUsecase(PaymentsRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<PaymentConfigDTO> execute() {
        // Not Implemented
        return null;
    }

    /**
     * Fetches the payment configuration of one commerce.
     */
    public Observable<PaymentConfigDTO> execute(String commerceId) {
        // The commerce id reaches getConfig with no check here, so a null or unknown id is left to
        // the repository. Any error it emits arrives on the main thread like a normal result.
        return mRepository.getConfig(commerceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
