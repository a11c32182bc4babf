/*
 * Shows the promotions of one commerce, built from JSON strings passed in the fragment arguments.
 * newInstance packs the list, balance, commerce id, currency and logo into a Bundle. onCreate
 * reads back the plain strings, and initPresenter decodes the list and hands it to the injected
 * presenter, which then drives the screen through the view callbacks below. The presenter is also
 * the adapter's row selection listener. showPromotionDetails opens the details screen, and a
 * RESULT_OK from it finishes the host activity with RESULT_OK.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.PromotionsListPresenter;
import com.ixberio.klikinapp.mvp.views.PromotionsListView;
import com.ixberio.klikinapp.views.activities.PromotionDetailsActivity;
import com.ixberio.klikinapp.views.adapters.PromotionsListAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PromotionsListFragment extends BaseFragment implements PromotionsListView {

    private static final String LIST_ARG = "arg.list";
    private static final String POINTS_ARG = "arg.points";
    private static final String COMMERCE_ARG = "arg.commerce";
    private static final String CURRENCY_ARG = "arg.currency";
    private static final String LOGO_ARG = "arg.logo";

    @Inject PromotionsListPresenter mPresenter;
    @Bind(R.id.generic_recycler_view) RecyclerView mRecyclerView;
    @Bind(R.id.generic_no_item_text_view) TextView mNoItemsTextView;

    private PromotionsListAdapter mAdapter;
    private String mCommerceId;
    private String mCurrency;
    private String mCommerceLogo;

    /**
     * promotions must be a JSON array of PromotionDTO and points a JSON BalanceDTO object, because
     * initPresenter decodes them with Gson.
     */
    public static PromotionsListFragment newInstance(String promotions, String points, String commerceId, String currency, String commerceLogo) {
        Bundle args = new Bundle();
        args.putString(LIST_ARG, promotions);
        args.putString(POINTS_ARG, points);
        args.putString(COMMERCE_ARG, commerceId);
        args.putString(CURRENCY_ARG, currency);
        args.putString(LOGO_ARG, commerceLogo);
        PromotionsListFragment fragment = new PromotionsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);
        // getArguments is only non-null when the fragment came from newInstance, so a fragment
        // built with the bare constructor fails here.
        mCommerceId = getArguments().getString(COMMERCE_ARG);
        mCurrency = getArguments().getString(CURRENCY_ARG);
        mCommerceLogo = getArguments().getString(LOGO_ARG);
    }

    @Override
    void initInjector() {
        // The cast requires the app's Application class to be IxberioApplication, and injection is
        // what assigns mPresenter, which initPresenter and getPresenter rely on.
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        // Attaching comes first, so any view callbacks the presenter makes from onCreate or
        // setPromotions reach this fragment.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        BalanceDTO balance = new Gson().fromJson(getArguments().getString(POINTS_ARG), BalanceDTO.class);
        // The anonymous TypeToken subclass keeps the ArrayList<PromotionDTO> type at runtime, so
        // Gson builds PromotionDTO elements rather than generic maps.
        Type listType = new TypeToken<ArrayList<PromotionDTO>>(){}.getType();
        List<PromotionDTO> promotionList = new Gson().fromJson(getArguments().getString(LIST_ARG), listType);
        mPresenter.setPromotions(promotionList);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_promotions_list;
    }

    @Override
    PromotionsListPresenter getPresenter() {
        return mPresenter;
    }

    @Override public void showList() {
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override public void hideList() {
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override public void showNoItemsMessage(String message) {
        mNoItemsTextView.setText(R.string.promotions_no_items);
        mNoItemsTextView.setVisibility(View.VISIBLE);
    }

    @Override public void hideNoItemsMessage() {
        mNoItemsTextView.setVisibility(View.GONE);
    }

    @Override public void updateList(List<PromotionDTO> promotions, BalanceDTO balance) {
        // The first call builds the adapter, registers the presenter as its selection listener and
        // sets a vertical LinearLayoutManager. Later calls only swap the list and redraw every
        // row, so the balance argument is read only on that first call.
        if (mAdapter == null) {
            mAdapter = new PromotionsListAdapter(getActivity(), promotions, balance);
            mAdapter.setPromotionSelectedListener(mPresenter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setPromotions(promotions);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override public void showPromotionDetails(PromotionDTO promotion, BalanceDTO balance) {
        // Request code 3 must match the check in onActivityResult, or the details screen's result
        // is not forwarded.
        startActivityForResult(PromotionDetailsActivity.createIntent(getActivity(), promotion, balance, mCommerceLogo), 3);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK from the details screen finishes the host activity with RESULT_OK as well,
        // passing the outcome one level up. Cancelled results and other request codes leave this
        // screen open.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override public void showProgress() { /* not used here */ }

    @Override public void hideProgress() { /* not used here */ }

}
