/*
 * Holds the injected menu use case and returns its Observable as it is. The presenter keeps no
 * subscription, so the subscriber is responsible for running and cancelling the load.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetMenuByCommerceUsecase;
import com.ixberio.klikinapp.model.entities.CatalogueCategoryDTO;
import com.ixberio.klikinapp.mvp.views.CommerceCatalogueView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Gives the catalogue screen the menu of a commerce; the view subscribes to the result itself.
 */
public class CommerceCataloguePresenter extends BasePresenter {

    private final GetMenuByCommerceUsecase mGetMenuByCommerceUsecase;

    private CommerceCatalogueView mView;

    @Inject
    public CommerceCataloguePresenter(GetMenuByCommerceUsecase getMenuByCommerceUsecase) {
        this.mGetMenuByCommerceUsecase = getMenuByCommerceUsecase;
    }

    @Override
    public void attachView(View view) {
        // The cast throws ClassCastException if the attached view is not a CommerceCatalogueView.
        mView = (CommerceCatalogueView) view;
    }

    /**
     * Categories of the commerce's menu with the products available for the given order type,
     * delivered on the main thread.
     */
    public Observable<List<CatalogueCategoryDTO>> getCatalogue(String commerceId, String delivery) {
        // commerceId and delivery go through unchanged; they are not checked here.
        return mGetMenuByCommerceUsecase.execute(commerceId, delivery);
    }
}
