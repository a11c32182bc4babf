/*
 * Lists the customer's payments with an injected MyPaymentsPresenter that calls back through
 * MyPaymentsView. initPresenter attaches this view before onCreate, and the presenter then feeds
 * updateList and toggles the list, the empty view and the progress view. The empty view is a plain
 * View that keeps whatever content the layout gives it, unlike the coupon and order lists, which
 * set a message.
 */
package com.ixberio.klikinapp.views.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.presenters.MyPaymentsPresenter;
import com.ixberio.klikinapp.mvp.views.MyPaymentsView;
import com.ixberio.klikinapp.views.adapters.PaymentsListAdapter;

import java.util.List;

import javax.inject.Inject;

public class MyPaymentsFragment extends BaseFragment implements MyPaymentsView {

    @Inject
    MyPaymentsPresenter mPresenter;

    @Bind(R.id.generic_recycler_view)
    RecyclerView mPaymentsRecyclerView;
    @Bind(R.id.generic_no_item_text_view)
    View mNoItemsView;
    @Bind(R.id.list_progress_bar)
    View mProgressView;

    private PaymentsListAdapter mAdapter;


    /**
     * Sets an empty arguments Bundle; the fragment takes no parameters.
     */
    public static MyPaymentsFragment newInstance() {
        Bundle args = new Bundle();

        MyPaymentsFragment fragment = new MyPaymentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_generic_list;
    }

    @Override
    void initInjector() {
        // Needs an attached activity, because the application cast and ActivityModule both use
        // getActivity.
        IxberioApplication application = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(application.getAppComponent())
                .build().inject(this);
    }

    @Override
    void initPresenter() {
        // Attaching first means the presenter already holds this view when onCreate runs.
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    MyPaymentsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void updateList(List<PaymentDTO> payments) {
        // The adapter is built once; later payment lists replace its data with a full refresh. An
        // empty list still reaches the adapter, and showing the empty view is left to
        // showNoItemsMessage.
        if (mAdapter == null) {
            mAdapter = new PaymentsListAdapter(getActivity(), payments);
            mPaymentsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mPaymentsRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setPayments(payments);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showList() {
        mPaymentsRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideList() {
        mPaymentsRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showNoItemsMessage() {
        // Only visibility changes here; the view's content is never touched.
        mNoItemsView.setVisibility(View.VISIBLE);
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
