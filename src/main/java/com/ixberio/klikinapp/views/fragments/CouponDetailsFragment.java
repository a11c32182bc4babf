/*
 * Shows a single coupon and lets the user redeem it, acting as the view for
 * CouponDetailsPresenter. The coupon travels as a JSON string in the fragment arguments.
 * initPresenter parses it with Gson and hands it to the presenter, and the CouponDetailsView
 * setters below fill in the title, commerce, description and image. Redeeming goes through the
 * presenter, and showConfirmationScreen opens the confirmation activity. A RESULT_OK answer from
 * that activity finishes the host activity with RESULT_OK.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.mvp.presenters.CouponDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.CouponDetailsView;
import com.ixberio.klikinapp.views.activities.CouponConfirmationActivity;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class CouponDetailsFragment extends BaseFragment implements CouponDetailsView {

    private static final String ARG_COUPON = "arg.coupon";
    private static final String LOGO_ARG = "arg.logo";
    private static final int COUPON_CONFIRMATION_CODE = 3;
    private String mLogo;

    /**
     * This is null until initInjector runs, so injection must happen before initPresenter or any
     * redeem click.
     */
    @Inject CouponDetailsPresenter mPresenter;

    @Bind(R.id.redeem_button) Button mRedeemButton;
    @Bind(R.id.coupon_image) ImageView mCouponImageImageView;
    @Bind(R.id.coupon_name) TextView mCouponNameTextView;
    @Bind(R.id.coupon_commerce) TextView mCouponCommerceTextView;
    @Bind(R.id.coupon_description) TextView mCouponDescriptionTextView;

    /**
     * The already serialized coupon JSON is stored as-is and parsed only later in initPresenter,
     * so the arguments hold nothing but a plain string.
     */
    public static CouponDetailsFragment newInstance(String serializedCoupon) {
        Bundle args = new Bundle();
        args.putString(ARG_COUPON, serializedCoupon);
        CouponDetailsFragment fragment = new CouponDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_coupon_details;
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        // attachView comes first so the presenter already has its view when onCreate and setCoupon
        // run.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        Gson gson = new Gson();
        // If the argument is missing, getString returns null, Gson then yields null, and setCoupon
        // receives null.
        CouponDTO coupon = gson.fromJson(getArguments().getString(ARG_COUPON), CouponDTO.class);
        mPresenter.setCoupon(coupon);
    }

    @Override
    CouponDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setTitle(String title) {
        mCouponNameTextView.setText(title);
    }

    @Override
    public void setDescription(String description) {
        mCouponDescriptionTextView.setText(description);
    }

    @Override
    public void setImage(String imageUrl) {
        // A null or empty URL skips the load and leaves whatever the image view already shows;
        // otherwise Picasso loads the image asynchronously into it.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Picasso.with(getActivity()).load(imageUrl).into(mCouponImageImageView);
        }
    }

    @Override
    public void showConfirmationScreen(CouponDTO coupon, String qrText) {
        // Request code COUPON_CONFIRMATION_CODE (3) lets onActivityResult below recognise this
        // activity's answer.
        startActivityForResult(CouponConfirmationActivity.newIntent(getActivity(), coupon, qrText, ""),
                COUPON_CONFIRMATION_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host activity is finished only for a RESULT_OK answer to the confirmation request,
        // and it passes RESULT_OK on to its own caller. Cancels and other request codes leave the
        // screen open.
        if (requestCode == COUPON_CONFIRMATION_CODE && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @OnClick(R.id.redeem_button)
    public void redeemCoupon() {
        mPresenter.redeem();
    }

    /**
     * Progress display is a no-op on this screen, and so is hideProgress.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setCommerce(String commerceName) {
        mCouponCommerceTextView.setText(commerceName);
    }
}
