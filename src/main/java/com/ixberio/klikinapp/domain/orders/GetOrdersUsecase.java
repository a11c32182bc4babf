/*
 * Fetches all orders of one customer through the orders repository, moving the subscription work
 * off the main thread and delivering the list on it.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrieves the orders of a customer.
 */
public class GetOrdersUsecase implements Usecase<List<OrderDTO>> {

    OrdersRepository mRepository;

    @Inject
    public GetOrdersUsecase(OrdersRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<List<OrderDTO>> execute() {
        // Not Implemented
        return null;
    }

    /**
     * Emits every order of the customer; callers split them by status.
     */
    public Observable<List<OrderDTO>> executeByCustomer(String customerId) {
        // The list arrives exactly as getByCustomer emits it, because no filtering or sorting
        // happens here. Every subscriber gets its own new thread for the subscription work.
        return mRepository.getByCustomer(customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
