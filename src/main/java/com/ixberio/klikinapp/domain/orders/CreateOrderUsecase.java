/*
 * Submits an OrderDTO through the orders repository's create and returns the Observable result.
 * The result is subscribed on a new thread and observed on the Android main thread.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Places an order at a commerce.
 */
public class CreateOrderUsecase implements Usecase<OrderDTO> {

    OrdersRepository mRepository;

    @Inject
    public CreateOrderUsecase(OrdersRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<OrderDTO> execute() {
        // Not Implemented
        return null;
    }

    /**
     * Emits the order as stored, with the id the server gave it.
     */
    public Observable<OrderDTO> execute(OrderDTO order) {
        // A repository error arrives as onError on the main thread. In RxJava 1, a subscriber with
        // no onError handler gets an OnErrorNotImplementedException.
        return mRepository.create(order)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
