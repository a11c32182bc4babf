/*
 * Shows one reward of a commerce and lets the user redeem it for kliks. newInstance stores the
 * promotion and the balance as JSON and the logo as plain text. initPresenter decodes them and
 * passes the balance and the promotion to the injected presenter, which fills the screen through
 * the setters below. The redeem button asks for confirmation and then calls redeem on the
 * presenter. showConfirmationScreen opens the confirmation screen with the code it is given, and a
 * RESULT_OK from that screen finishes the host activity with RESULT_OK.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.RewardDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.RewardDetailsView;
import com.ixberio.klikinapp.views.activities.PromotionConfirmationActivity;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class RewardDetailsFragment extends BaseFragment implements RewardDetailsView {

    private static final String LOGO_ARG = "arg.logo";
    private static final String PROMOTION_ARG = "arg.list";
    private static final String POINTS_ARG = "arg.points";

    @Inject RewardDetailsPresenter mPresenter;
    @Bind(R.id.promotion_name) TextView mNameTextView;
    @Bind(R.id.promotion_description) TextView mDetailsTextView;
    @Bind(R.id.promotion_kliks_text_view) TextView mPriceTextView;
    @Bind(R.id.promotions_kliks_counter) TextView mKliksTextView;
    @Bind(R.id.redeem_button) Button mRedeemButton;
    @Bind(R.id.promotion_image) ImageView mPromotionImageView;
    @Bind(R.id.promotion_conditions) TextView mConditionsTextView;

    private PromotionDTO mPromotion;
    private String mLogo;

    /**
     * promotion must be a JSON PromotionDTO object and points a JSON BalanceDTO object, because
     * initPresenter decodes them with Gson.
     */
    public static RewardDetailsFragment newInstance(String promotion, String points, String logo) {
        Bundle args = new Bundle();
        args.putString(PROMOTION_ARG, promotion);
        args.putString(POINTS_ARG, points);
        args.putString(LOGO_ARG, logo);
        RewardDetailsFragment fragment = new RewardDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override void initInjector() {
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // mLogo and mPromotion are only set here, so showConfirmationScreen and
        // showConfirmationDialog depend on initPresenter having run first.
        mLogo = getArguments().getString(LOGO_ARG);
        BalanceDTO balance = new Gson().fromJson(getArguments().getString(POINTS_ARG), BalanceDTO.class);
        mPresenter.setBalance(balance);
        mPromotion = new Gson().fromJson(getArguments().getString(PROMOTION_ARG), PromotionDTO.class);
        mPresenter.setPromotion(mPromotion);
    }

    @Override int getFragmentLayout() {
        return R.layout.fragment_reward_details;
    }

    @Override RewardDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @Override public void setCurrentKliks(int kliks) {
        // String.format fills the details_have_kliks text with the kliks count, so the resource
        // needs exactly one integer placeholder.
        mKliksTextView.setText(String.format(getString(R.string.details_have_kliks), kliks));
    }

    @Override public void setName(String name) {
        mNameTextView.setText(name);
    }

    @Override public void setDescription(String description) {
        mDetailsTextView.setText(description);
    }

    @Override public void setPrice(int kliks) {
        mPriceTextView.setText(String.format(getString(R.string.details_kliks), kliks));
    }

    @Override public void showRedeemButton() {
        mRedeemButton.setVisibility(View.VISIBLE);
    }

    @Override public void hideRedeemButton() {
        mRedeemButton.setVisibility(View.GONE);
    }

    @OnClick(R.id.redeem_button) @Override public void showConfirmationDialog() {
        // Cancel has no listener and only dismisses the dialog; only the positive button calls
        // redeem. The message reads the price from mPromotion.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.rewards_redeem_ask)
                .setMessage(String.format(getString(R.string.rewards_redeem_kliks), mPromotion.getKliks()))
                .setNegativeButton(R.string.booking_cancel_cancel, null)
                .setPositiveButton(R.string.promotions_redeem, (dialog1, which) -> mPresenter.redeem())
                .create();
        dialog.show();
    }

    @Override public void showConfirmationScreen(PromotionDTO promotion, String code) {
        // Request code 3 must match the check in onActivityResult, or the confirmation screen's
        // result is not forwarded.
        startActivityForResult(PromotionConfirmationActivity.newIntent(getActivity(), promotion, code, mLogo), 3);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK from the confirmation screen finishes the host activity with RESULT_OK,
        // handing the outcome to whatever started it. Other codes and cancelled results change
        // nothing here.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override public void setImage(String imageUrl) {
        // A null or empty URL skips loading, so the image view keeps what it showed before.
        // Otherwise Picasso loads the image asynchronously into it.
        if (imageUrl != null && !imageUrl.isEmpty())
            Picasso.with(getActivity()).load(imageUrl).into(mPromotionImageView);
    }

    @Override
    public void showConditions(String conditions) {
        // The view is made visible first and then filled by using the conditions resource as a
        // format string, with the given text as its argument.
        mConditionsTextView.setVisibility(View.VISIBLE);
        mConditionsTextView.setText(String.format(getString(R.string.conditions),conditions));
    }
}
