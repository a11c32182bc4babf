/*
 * Shows the rewards a commerce offers, together with the user's current kliks. newInstance packs
 * the reward list and the balance as JSON, plus the commerce id, currency and logo as text.
 * initPresenter decodes the JSON and hands the balance and the list to the injected presenter,
 * which drives the screen through the callbacks below and handles row selection. A RESULT_OK from
 * the details screen (request code 3) finishes the host activity with RESULT_OK. The how-to button
 * opens a screen for the commerce without waiting for a result.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.RewardsListPresenter;
import com.ixberio.klikinapp.mvp.views.RewardsListView;
import com.ixberio.klikinapp.views.activities.HowToGetKliksActivity;
import com.ixberio.klikinapp.views.activities.RewardDetailsActivity;
import com.ixberio.klikinapp.views.adapters.RewardsListAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RewardsListFragment extends BaseFragment implements RewardsListView {

    private static final String LIST_ARG = "arg.list";
    private static final String POINTS_ARG = "arg.points";
    private static final String COMMERCE_ARG = "arg.commerce";
    private static final String CURRENCY_ARG = "arg.currency";
    private static final String LOGO_ARG = "arg.logo";

    @Inject RewardsListPresenter mPresenter;
    @Bind(R.id.promotions_kliks_counter) TextView mKliksTextView;
    @Bind(R.id.generic_recycler_view) RecyclerView mRecyclerView;
    @Bind(R.id.generic_no_item_text_view) TextView mNoItemsTextView;
    @Bind(R.id.promotions_how_to_button) Button mHowToButton;

    private RewardsListAdapter mAdapter;
    private String mCommerceId;
    private String mCurrency;
    private String mCommerceLogo;

    /**
     * promotions must be a JSON array of PromotionDTO and points a JSON BalanceDTO object. The
     * other three values are stored as plain strings.
     */
    public static RewardsListFragment newInstance(String promotions, String points, String commerceId, String currency, String commerceLogo) {
        Bundle args = new Bundle();
        args.putString(LIST_ARG, promotions);
        args.putString(POINTS_ARG, points);
        args.putString(COMMERCE_ARG, commerceId);
        args.putString(CURRENCY_ARG, currency);
        args.putString(LOGO_ARG, commerceLogo);
        RewardsListFragment fragment = new RewardsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);
        // These reads assume the arguments Bundle from newInstance. With the bare constructor,
        // getArguments is null and this line throws.
        mCommerceId = getArguments().getString(COMMERCE_ARG);
        mCurrency = getArguments().getString(CURRENCY_ARG);
        mCommerceLogo = getArguments().getString(LOGO_ARG);
    }

    @Override void initInjector() {
        // Injection assigns mPresenter, so it has to finish before initPresenter or getPresenter
        // use it. The cast requires the app's Application class to be IxberioApplication.
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override void initPresenter() {
        // The view is attached before the balance and the list are passed in, so view callbacks
        // the presenter makes while handling them reach this fragment.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        BalanceDTO balance = new Gson().fromJson(getArguments().getString(POINTS_ARG), BalanceDTO.class);
        mPresenter.setBalance(balance);
        // The TypeToken keeps the ArrayList<PromotionDTO> type at runtime, so Gson builds
        // PromotionDTO elements rather than generic maps.
        Type listType = new TypeToken<ArrayList<PromotionDTO>>(){}.getType();
        List<PromotionDTO> promotionList = new Gson().fromJson(getArguments().getString(LIST_ARG), listType);
        mPresenter.setPromotions(promotionList);
    }

    @Override int getFragmentLayout() {
        return R.layout.fragment_rewards_list;
    }

    @Override RewardsListPresenter getPresenter() {
        return mPresenter;
    }

    @Override public void setCurrentKliks(int kliks) {
        // details_have_kliks is used as a format string filled with the kliks count, so it must
        // hold one integer placeholder.
        mKliksTextView.setText(String.format(getString(R.string.details_have_kliks), kliks));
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

    @Override public void updateList(List<PromotionDTO> rewards, BalanceDTO balance) {
        // Only the first call builds the adapter, makes the presenter its selection listener and
        // sets a vertical layout manager. Later calls replace the list and redraw every row, so
        // the balance argument is read only on that first call.
        if (mAdapter == null) {
            mAdapter = new RewardsListAdapter(getActivity(), rewards, balance);
            mAdapter.setPromotionSelectedListener(mPresenter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setPromotions(rewards);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override public void showRewardDetails(PromotionDTO promotion, BalanceDTO balance) {
        startActivityForResult(RewardDetailsActivity.createIntent(getActivity(), promotion, balance, mCommerceLogo), 3);
    }

    @OnClick(R.id.promotions_how_to_button) @Override public void showHowToGetKliksScreen() {
        // This screen is started without a request code, so returning from it never reaches
        // onActivityResult.
        startActivity(HowToGetKliksActivity.newIntent(getActivity(), mCommerceId));
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 3 together with RESULT_OK finishes the host activity, passing
        // RESULT_OK upward. Any other combination leaves this list open.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override public void showProgress() { /* nothing */ }

    @Override public void hideProgress() { /* nothing */ }

}
