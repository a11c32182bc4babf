/*
 * Shows the products of one category as a list while building a new order, driven by an injected
 * presenter. A caller creates it through newInstance, which stores the category, category name and
 * delivery type as arguments. initInjector fills mPresenter from the application and activity
 * components, and initPresenter needs that done first: it attaches this view and asks for products
 * with the stored arguments. The presenter then calls back setTitle, updateList, the progress
 * methods and viewProductDetails. Chosen ids, currency and order are read from the host activity's
 * presenter through casts, so the fragment only works inside NewOrderActivity.
 */
package com.ixberio.klikinapp.views.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.mvp.presenters.ProductsByCategoryListPresenter;
import com.ixberio.klikinapp.mvp.views.ProductsByCategoryListView;
import com.ixberio.klikinapp.views.activities.NewOrderActivity;
import com.ixberio.klikinapp.views.activities.ProductDetailsActivity;
import com.ixberio.klikinapp.views.adapters.ProductsByCategoryListAdapter;

import java.util.List;

import javax.inject.Inject;

public class ProductsByCategoryListFragment
        extends BaseFragment
        implements ProductsByCategoryListView {

    /**
     * Bundle keys for the three values that newInstance writes and initPresenter reads back.
     */
    private static final String ARG_CATEGORY = "args.category";
    private static final String ARG_CATEGORY_NAME = "args.category.name";
    private static final String ARG_DELIVERY_TYPE = "args.delivery.type";
    @Inject
    ProductsByCategoryListPresenter mPresenter;
    @Bind(R.id.generic_recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.order_list_title)
    TextView mTitleTextView;
    @Bind(R.id.progress_bar)
    View mProgressBar;
    private ProductsByCategoryListAdapter mAdapter;

    public ProductsByCategoryListFragment() {
    }

    /**
     * The values go into the arguments Bundle because Android recreates fragments with their
     * arguments but not their fields. orderType is stored under the delivery type key, and null
     * values pass through unchanged.
     */
    public static ProductsByCategoryListFragment newInstance(String category, String categoryName, String orderType) {
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY, category);
        args.putString(ARG_CATEGORY_NAME, categoryName);
        args.putString(ARG_DELIVERY_TYPE, orderType);

        ProductsByCategoryListFragment fragment = new ProductsByCategoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    void initInjector() {
        // The cast assumes the application object is an IxberioApplication, which supplies the
        // app-wide component.
        IxberioApplication application = (IxberioApplication) getActivity().getApplication();

        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();

        // getArguments() is non-null only when the fragment was built through newInstance, and a
        // missing key reads back as null.
        String category = getArguments().getString(ARG_CATEGORY);
        String categoryName = getArguments().getString(ARG_CATEGORY_NAME);
        String type = getArguments().getString(ARG_DELIVERY_TYPE);

        mPresenter.getProducts(category, categoryName, type);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_order_categories;
    }

    @Override
    ProductsByCategoryListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    @Override
    public void updateList(List<ProductDTO> products) {
        // The adapter is created once, on the first result. Later results reuse it: they swap in
        // the new list with the current chosen ids and ask for a full redraw.
        if (mAdapter == null) {
            mAdapter = new ProductsByCategoryListAdapter(getActivity(), products,
                    ((NewOrderActivity) getActivity()).getPresenter().getAlreadyChoosenIds(),
                    ((NewOrderActivity) getActivity()).getPresenter().getCurrency(),
                    mPresenter);

            // The layout manager is set only alongside the first adapter, because the RecyclerView
            // keeps it for later updates.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setProducts(products, ((NewOrderActivity) getActivity()).getPresenter().getAlreadyChoosenIds());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void viewProductDetails(ProductDTO product) {
        // The details screen receives the order's delivery and the currency from the host
        // activity's presenter, and request code 11 tags its result.
        startActivityForResult(ProductDetailsActivity.createIntent(
                getActivity(), product,
                ((NewOrderActivity) getActivity()).getPresenter().getOrder().getDelivery(),
                ((NewOrderActivity) getActivity()).getPresenter().getCurrency()
        ), 11);
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE hides the bar but keeps its space in the layout, unlike GONE.
        mProgressBar.setVisibility(View.INVISIBLE);
    }
}
