/*
 * Lists the customer's coupons through an injected MyCouponsPresenter, which drives the list, the
 * empty message and the opening of details through the MyCouponsView calls. The presenter is also
 * the adapter's selection listener, so a tapped coupon goes straight to it and comes back here as
 * showCouponDetails. Details open in CouponDetailsActivity for a result; when that returns OK,
 * this fragment passes OK to its own activity and closes it.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.content.Intent;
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
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.mvp.presenters.MyCouponsPresenter;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.mvp.views.MyCouponsView;
import com.ixberio.klikinapp.views.activities.CouponDetailsActivity;
import com.ixberio.klikinapp.views.adapters.MyCouponsListAdapter;

import java.util.List;

import javax.inject.Inject;

public class MyCouponsFragment extends BaseFragment implements MyCouponsView {

    @Inject
    MyCouponsPresenter mPresenter;

    @Bind(R.id.generic_recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.generic_no_item_text_view)
    TextView mNoItemsView;

    private MyCouponsListAdapter mAdapter;


    /**
     * Sets an empty arguments Bundle, because this fragment takes no parameters.
     */
    public static MyCouponsFragment newInstance() {
        Bundle args = new Bundle();

        MyCouponsFragment fragment = new MyCouponsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_generic_list;
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(application.getAppComponent())
                .build().inject(this);
    }

    @Override
    void initPresenter() {
        // Unlike the bookings and orders lists, no search call follows, and the presenter gets no
        // filter flag.
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showList() {
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideList() {
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showNoItemsMessage() {
        // The generic list layout is shared with other fragments, so the empty-list text is set
        // here and not taken from the layout.
        mNoItemsView.setText(R.string.my_coupons_empty);
        mNoItemsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoItemsMessage() {
        mNoItemsView.setVisibility(View.GONE);
    }

    @Override
    public void updateList(List<CouponDTO> couponList) {
        // The first call builds the adapter and wires the RecyclerView; later calls reuse the same
        // adapter through setMessages and a full refresh.
        if (mAdapter == null) {
            mAdapter = new MyCouponsListAdapter(getActivity(), couponList);
            // Coupon taps go to the presenter rather than to this fragment.
            mAdapter.setCouponSelectedListener(mPresenter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setMessages(couponList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCouponDetails(CouponDTO coupon) {
        // Request code 3 must match the check in onActivityResult.
        startActivityForResult(CouponDetailsActivity.newIntent(getActivity(), coupon), 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a result other than OK, leaves this screen open.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }
}
