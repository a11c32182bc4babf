/*
 * Loads the products of one category through a use case and shows them in an attached list view.
 * getProducts sets the title and shows progress. When the result arrives, it caches the list,
 * renders it and hides progress; on error it only hides progress. While the screen is resumed, the
 * presenter listens on the default EventBus for items added to or removed from the cart and
 * re-renders the cached list.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.events.ProductAddedToCartEvent;
import com.ixberio.klikinapp.model.events.ProductRemovedFromCartEvent;
import com.ixberio.klikinapp.mvp.views.ProductsByCategoryListView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.adapters.ProductsByCategoryListAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter that loads the list of products for a given category and then sets them to the View.
 */
public class ProductsByCategoryListPresenter extends BasePresenter implements ProductsByCategoryListAdapter.Callbacks {

    private final GetProductsByCategoryUsecase mUsecase;
    private ProductsByCategoryListView mView;
    private List<ProductDTO> mProducts;

    @Inject
    public ProductsByCategoryListPresenter(GetProductsByCategoryUsecase usecase) {
        mUsecase = usecase;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter registers in onResume and unregisters in onPause, so cart events reach it
        // only while the screen is in the foreground.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void attachView(View view) {
        mView = (ProductsByCategoryListView) view;
    }

    public void getProducts(String categoryId, String categoryName, String deliveryType) {
        mView.setTitle(categoryName);
        mView.showProgress();
        // The subscription is kept in the inherited mSubscription field, so the base class can
        // reach it.
        mSubscription = mUsecase.execute(categoryId, deliveryType)
                .subscribe(products -> {
                    mProducts = products;
                    mView.updateList(products);
                    mView.hideProgress();
                },
                error -> {
                    mView.hideProgress();
                });
    }

    @Override
    public void onProductSelected(ProductDTO product) {
        mView.viewProductDetails(product);
    }

    @Subscribe
    public void onEvent(ProductAddedToCartEvent event) {
        // The cached list is redrawn without a reload. If no load has finished yet, mProducts is
        // still null, and that null is what reaches the view.
        mView.updateList(mProducts);
    }

    @Subscribe
    public void onEvent(ProductRemovedFromCartEvent event) {
        mView.updateList(mProducts);
    }

}
