/*
 * Fetches the product categories of one commerce's menu through the orders repository.
 * Subscription work moves to a new thread and emissions come back on the Android main thread.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrieves the product categories of a commerce's menu.
 */
public class GetProductCategoriesUsecase implements Usecase<List<ProductCategoryDTO>> {

    OrdersRepository mRepository;

    @Inject
    public GetProductCategoriesUsecase(OrdersRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<List<ProductCategoryDTO>> execute() {
        // Not Implemented
        return null;
    }

    /**
     * Emits the categories of one commerce, fetched on a new thread and delivered on the main thread.
     */
    public Observable<List<ProductCategoryDTO>> executeByCommerce(String commerceId) {
        // getCategories is called as soon as this method runs, on the caller's thread. Whether the
        // fetch itself starts then or only on subscription depends on the Observable the
        // repository returns. Only the work done at subscription is moved to a new thread.
        return mRepository.getCategories(commerceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
