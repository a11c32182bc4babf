/*
 * Fetches one commerce's order configuration through the orders repository. Subscription moves to
 * a new thread and delivery goes to the Android main thread.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrieves the order configuration of a commerce (which order types it takes).
 */
public class GetOrderConfigUsecase implements Usecase<OrderConfigDTO> {

    OrdersRepository mRepository;

    @Inject
    public GetOrderConfigUsecase(OrdersRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<OrderConfigDTO> execute() {
        // Not Implemented
        return null;
    }

    /**
     * Fetches the order configuration of one commerce.
     */
    public Observable<OrderConfigDTO> execute(String commerceId) {
        // The commerce id goes to getConfig without any check here, so a null or unknown id is
        // left to the repository. Any error it raises reaches the subscriber on the main thread.
        return mRepository.getConfig(commerceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
