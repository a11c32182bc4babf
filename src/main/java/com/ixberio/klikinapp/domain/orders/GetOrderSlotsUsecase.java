/*
 * Fetches the ordering time slots of one commerce for one order type through the orders
 * repository. The work runs on a fresh thread and results come back on the main thread.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrieves the time slots in which a commerce takes orders of one type.
 */
public class GetOrderSlotsUsecase implements Usecase<OrderSlotsDTO> {

    OrdersRepository mRepository;

    @Inject
    public GetOrderSlotsUsecase(OrdersRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<OrderSlotsDTO> execute() {
        // Not Implemented
        return null;
    }

    /**
     * The type is one of the order types: "DELIVERY", "TAKE_AWAY" or "ON_SITE".
     */
    public Observable<OrderSlotsDTO> execute(String commerceId, String type) {
        // Both arguments go to getSlots unchanged and in the same order. Nothing here checks that
        // type is one of the listed values, so a wrong value is left to the repository.
        return mRepository.getSlots(commerceId, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
