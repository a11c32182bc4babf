/*
 * Shows the customer's orders, pending or past, with an injected MyOrdersListPresenter. The
 * pending flag travels from newInstance through the arguments to initPresenter, which attaches
 * this view, calls onCreate and then asks for the matching orders. The presenter answers through
 * MyOrdersListView: updateList fills the list, and the show/hide methods toggle the list, the
 * empty message and the progress view. The flag passed to showNoItemsMessage picks which empty
 * text appears.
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
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.mvp.presenters.MyOrdersListPresenter;
import com.ixberio.klikinapp.mvp.views.MyOrdersListView;
import com.ixberio.klikinapp.views.adapters.OrdersListAdapter;

import java.util.List;

import javax.inject.Inject;

public class MyOrdersListFragment extends BaseFragment implements MyOrdersListView {

    private static final String ARG_TYPE = "orders.type";

    public static final int PENDING_ORDERS = 0;
    public static final int OLD_ORDERS = 1;

    @Inject
    MyOrdersListPresenter mPresenter;

    @Bind(R.id.generic_recycler_view)
    RecyclerView mOrdersRecyclerView;
    @Bind(R.id.generic_no_item_text_view)
    TextView mNoItemsView;
    @Bind(R.id.list_progress_bar)
    View mProgressView;

    private OrdersListAdapter mAdapter;


    /**
     * The boolean goes into the arguments so that it is restored if the system recreates the
     * fragment.
     */
    public static MyOrdersListFragment newInstance(boolean pending) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_TYPE, pending);

        MyOrdersListFragment fragment = new MyOrdersListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_generic_list;
    }

    @Override
    void initInjector() {
        // Needs an attached activity, because both the application cast and ActivityModule use
        // getActivity.
        IxberioApplication application = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(application.getAppComponent())
                .build().inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();

        // A missing key reads as false, so past orders are requested.
        boolean pending = getArguments().getBoolean(ARG_TYPE);
        mPresenter.searchOrders(pending);
    }

    @Override
    MyOrdersListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void updateList(final List<OrderDTO> orders) {
        // Unlike the bookings list, this adapter gets no listener or flag; a second call replaces
        // the orders and redraws every row.
        if (mAdapter == null) {
            mAdapter = new OrdersListAdapter(getActivity(), orders);
            mOrdersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mOrdersRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setOrders(orders);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showList() {
        mOrdersRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideList() {
        mOrdersRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showNoItemsMessage(boolean pending) {
        mNoItemsView.setVisibility(View.VISIBLE);

        // Example: showNoItemsMessage(true) sets my_orders_no_pending_items, and false sets
        // my_orders_no_items.
        if (pending) {
            mNoItemsView.setText(R.string.my_orders_no_pending_items);
        } else {
            mNoItemsView.setText(R.string.my_orders_no_items);
        }
    }

    @Override
    public void hideNoItemsMessage() {
        mNoItemsView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
    }
}
