/*
 * Fetches a single order by id through the orders repository, with the fetch running off the main
 * thread and the result delivered on it.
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
 * Retrieves a single order.
 */
public class GetOrderByIdUsecase implements Usecase<OrderDTO> {

    OrdersRepository mRepository;

    @Inject
    public GetOrderByIdUsecase(OrdersRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<OrderDTO> execute() {
        // Not Implemented
        return null;
    }

    /**
     * Emits the order with this id, fetched on a new thread and delivered on the main thread.
     */
    public Observable<OrderDTO> execute(String orderId) {
        // getById is called right away, on the caller's thread, to build the Observable.
        // subscribeOn moves only the subscription work to a new thread, one per subscriber.
        // observeOn hands every emission and any error to the main thread.
        return mRepository.getById(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
