/*
 * Fetches the products of one menu category for one order type through the orders repository, off
 * the main thread, and delivers them on the main thread.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrieves the products of a menu category that can be ordered with one order type.
 */
public class GetProductsByCategoryUsecase implements Usecase<List<ProductDTO>> {

    OrdersRepository mRepository;

    @Inject
    public GetProductsByCategoryUsecase(OrdersRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<List<ProductDTO>> execute() {
        // Not Implemented
        return null;
    }

    /**
     * Only products available for the given order type are emitted.
     */
    public Observable<List<ProductDTO>> execute(String categoryId, String delivery) {
        // delivery carries the order type and is passed to getProductsByCategory as its second
        // argument. Nothing here filters the list, so the filtering by type happens in the
        // repository. Each subscriber gets its own new thread.
        return mRepository.getProductsByCategory(categoryId, delivery)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
