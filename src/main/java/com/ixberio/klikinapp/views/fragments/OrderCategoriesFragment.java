/*
 * Shows the product categories of a commerce as a two-column grid for a new order. The caller
 * creates the fragment through newInstance, which stores the order, configuration, commerce id and
 * order type as strings in the arguments. initPresenter reads them back and hands them to the
 * injected presenter. The presenter then calls back through the view methods: updateGrid fills the
 * grid, showCategoryProducts opens a category, showProgress and hideProgress toggle the spinner,
 * and showMinimumPriceForDelivery shows the delivery threshold.
 */
package com.ixberio.klikinapp.views.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.mvp.presenters.OrderCategoriesPresenter;
import com.ixberio.klikinapp.mvp.views.OrderCategoriesView;
import com.ixberio.klikinapp.views.activities.NewOrderActivity;
import com.ixberio.klikinapp.views.adapters.ProductCategoriesListAdapter;

import java.util.List;

import javax.inject.Inject;

public class OrderCategoriesFragment extends BaseFragment implements OrderCategoriesView {

    /**
     * Keys for the argument Bundle; newInstance writes them and initPresenter reads them with the
     * same names.
     */
    private static final String ARG_COMMERCE = "arg.commerce";
    private static final String ARG_ORDER_TYPE = "arg.order_type";
    private static final String ARG_ORDER = "arg.order";
    private static final String ARG_CONFIG = "arg.config";

    @Bind(R.id.generic_recycler_view) RecyclerView mRecyclerView;
    @Bind(R.id.progress_bar) View mProgressBar;
    @Bind(R.id.minimum_price_delivery_text_view) TextView mMinimumPriceForDeliveryTextView;

    @Inject OrderCategoriesPresenter mPresenter;

    private ProductCategoriesListAdapter mAdapter;


    /**
     * The order and config objects are turned into JSON with Gson so they fit in the Bundle as
     * plain strings; initPresenter parses them back into the same DTO classes.
     */
    public static OrderCategoriesFragment newInstance(OrderDTO order, String commerceId, String orderType, OrderConfigDTO config) {
        Bundle args = new Bundle();
        args.putString(ARG_COMMERCE, commerceId);
        args.putString(ARG_ORDER_TYPE, orderType);
        args.putString(ARG_CONFIG, new Gson().toJson(config));
        args.putString(ARG_ORDER, new Gson().toJson(order));

        OrderCategoriesFragment fragment = new OrderCategoriesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_order_categories;
    }

    @Override
    OrderCategoriesPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Builds the Dagger component from the application's app component and the host activity, then
     * injects mPresenter. getActivity() must be non-null here, so this has to run while the
     * fragment is attached.
     */
    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * The view is attached to the presenter before onCreate and before any data is set, so
     * callbacks the presenter makes from then on have a view to reach. The order, config with its
     * order type, and commerce id are then passed in that sequence.
     */
    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        OrderDTO order = new Gson().fromJson(getArguments().getString(ARG_ORDER), OrderDTO.class);
        mPresenter.setOrder(order);

        OrderConfigDTO orderConfigDTO = new Gson().fromJson(getArguments().getString(ARG_CONFIG), OrderConfigDTO.class);
        String orderType = getArguments().getString(ARG_ORDER_TYPE);
        mPresenter.setConfig(orderConfigDTO, orderType);
        String commerceId = getArguments().getString(ARG_COMMERCE);
        mPresenter.setCommerceId(commerceId);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Two columns: categories are laid out as pairs in each row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    /**
     * The first call creates the adapter and attaches it to the grid. Later calls reuse that
     * adapter, swap in the new list and redraw everything, so the RecyclerView keeps a single
     * adapter instance.
     */
    @Override
    public void updateGrid(List<ProductCategoryDTO> productCategories) {
        if (mAdapter == null) {
            mAdapter = new ProductCategoriesListAdapter(getActivity(), productCategories, mPresenter);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setProductCategories(productCategories);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCategoryProducts(String productCategoryId, String productCategoryName, String orderType) {
        ProductsByCategoryListFragment fragment =
                ProductsByCategoryListFragment.newInstance(productCategoryId, productCategoryName, orderType);
        ((NewOrderActivity) getActivity()).addFragment(fragment);
    }

    @Override
    public void showMinimumPriceForDelivery(int price, String currency) {
        mMinimumPriceForDeliveryTextView.setVisibility(View.VISIBLE);
        mMinimumPriceForDeliveryTextView.setText(
                Html.fromHtml(
                        String.format(
                                getString(R.string.minimum_price_for_delivery),
                                price * 0.01F,
                                new Currency(currency).getLocaleValue(getActivity()))));
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE hides the spinner but keeps its space in the layout, unlike GONE.
     */
    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.INVISIBLE);
    }
}
