/*
 * Loads the product categories of a commerce into a grid and passes a chosen category, with the
 * order type, to the view. setCommerceId starts the load at once, so the view must be attached
 * first. setConfig needs setOrder to have run, because it reads the order's delivery area. The
 * presenter also serves as the callback for the category list adapter.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.mvp.views.OrderCategoriesView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.adapters.ProductCategoriesListAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderCategoriesPresenter extends BasePresenter implements ProductCategoriesListAdapter.Callbacks {

    private final GetProductCategoriesUsecase mGetProductCategoriesUsecase;

    private OrderCategoriesView mView;
    private OrderDTO mOrder;
    private OrderConfigDTO mConfig;
    private String mOrderType;


    @Inject
    public OrderCategoriesPresenter(GetProductCategoriesUsecase getProductCategoriesUsecase) {
        mGetProductCategoriesUsecase = getProductCategoriesUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (OrderCategoriesView) view;
    }

    public void setCommerceId(String commerceId) {
        searchCategories(commerceId);
    }

    public void setOrder(OrderDTO orderDTO) {
        mOrder = orderDTO;
    }

    /**
     * For "DELIVERY", the minimum amount for the order's delivery area is looked up, and a notice
     * is shown only when it is above zero. For example, 0 shows nothing, while 15 shows 15 with
     * the config currency. Any other type leaves the view unchanged, and a null type throws.
     */
    public void setConfig(OrderConfigDTO config, String orderType) {
        mConfig = config;
        mOrderType = orderType;

        if (mOrderType.equals("DELIVERY")) {
            int minTotal = mConfig.getMinAmountDelivery(mOrder.getDeliveryArea());

            if (minTotal > 0 && orderType.equals("DELIVERY")) {
                mView.showMinimumPriceForDelivery(minTotal, mConfig.getCurrency());
            }
        }
    }

    private void searchCategories(String commerceId) {
        mView.showProgress();

        // The subscription is kept in mSubscription, which comes from BasePresenter. A null result
        // is replaced by an empty list, so updateGrid always receives a list. An error only hides
        // the progress indicator and leaves the grid unchanged.
        mSubscription = mGetProductCategoriesUsecase.executeByCommerce(commerceId)
                .subscribe(productCategoryDTOs -> {
                            mView.hideProgress();

                            if (productCategoryDTOs == null) {
                                productCategoryDTOs = new ArrayList<>();
                            }

                            mView.updateGrid(productCategoryDTOs);
                        },
                        error -> mView.hideProgress());
    }

    @Override
    public void onCategorySelected(ProductCategoryDTO productCategoryDTO) {
        mView.showCategoryProducts(productCategoryDTO.getId(), productCategoryDTO.getName(), mOrderType);
    }
}
