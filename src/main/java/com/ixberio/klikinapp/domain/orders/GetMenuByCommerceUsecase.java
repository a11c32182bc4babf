/*
 * Retrieves a commerce's menu as a list of CatalogueCategoryDTO from the orders repository for a
 * given delivery value. It subscribes on a new thread and delivers on the Android main thread.
 */
package com.ixberio.klikinapp.domain.orders;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.CatalogueCategoryDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrieves the whole menu of a commerce, category by category, for one order type.
 */
public class GetMenuByCommerceUsecase implements Usecase<List<CatalogueCategoryDTO>> {

    /**
     * The field is marked for injection as well as the constructor. Dagger injects such fields
     * after construction, so an injector doing member injection sets this field a second time.
     */
    @Inject
    OrdersRepository mRepository;

    @Inject
    public GetMenuByCommerceUsecase(OrdersRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<List<CatalogueCategoryDTO>> execute() {
        // Not Implemented
        return null;
    }

    /**
     * Emits the categories of the commerce's menu with their products; delivery is the order type
     * the products must be available for.
     */
    public Observable<List<CatalogueCategoryDTO>> execute(String commerceId, String delivery) {
        // commerceId and delivery both go to getMenu unchanged.
        return mRepository.getMenu(commerceId, delivery)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
