/*
 * Shows one promotion and drives the steps of redeeming it into a coupon, with an injected
 * presenter deciding each step. newInstance stores the promotion as a JSON string along with a
 * logo. initPresenter parses the JSON with Gson into a PromotionDTO and hands it to the presenter,
 * which fills the views through the name, description, image, conditions and redeem-button calls.
 * Tapping redeem opens a confirmation dialog that asks the presenter for a coupon. The presenter
 * may then show a use-now dialog, a stored-coupon dialog or a confirmation screen, and an OK
 * result from that screen closes the host activity with RESULT_OK.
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
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.PromotionDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.PromotionDetailsView;
import com.ixberio.klikinapp.views.activities.CouponConfirmationActivity;
import com.ixberio.klikinapp.views.activities.MyCouponsActivity;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class PromotionDetailsFragment
        extends BaseFragment
        implements PromotionDetailsView {

    /**
     * PROMOTION_ARG holds the whole promotion serialized as JSON, which initPresenter parses back
     * into an object.
     */
    private static final String PROMOTION_ARG = "arg.list";
    private static final String POINTS_ARG = "arg.points";
    private static final String LOGO_ARG = "arg.logo";

    @Bind(R.id.promotion_name)
    TextView mNameTextView;
    @Bind(R.id.promotion_description)
    TextView mDetailsTextView;
    @Bind(R.id.promotion_image)
    ImageView mPromotionImage;
    @Bind(R.id.redeem_button)
    Button mRedeemButton;
    @Bind(R.id.promotion_conditions)
    TextView mPromotionConditions;
    @Inject
    PromotionDetailsPresenter mPresenter;
    private String mLogo;
    /**
     * Parsed from the JSON argument in initPresenter and null until then.
     */
    private PromotionDTO mPromotion;

    public PromotionDetailsFragment() {
    }

    /**
     * The list parameter must be the JSON form of a PromotionDTO, because initPresenter parses it
     * with Gson. The logo is stored unchanged.
     */
    public static PromotionDetailsFragment newInstance(String list, String logo) {
        Bundle args = new Bundle();
        args.putString(PROMOTION_ARG, list);
        args.putString(LOGO_ARG, logo);

        PromotionDetailsFragment fragment = new PromotionDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    void initInjector() {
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

        mLogo = getArguments().getString(LOGO_ARG);
        // Gson returns null for a null string, so a missing argument passes a null promotion to
        // the presenter.
        mPromotion = new Gson().fromJson(getArguments().getString(PROMOTION_ARG), PromotionDTO.class);
        mPresenter.setPromotion(mPromotion);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_promotion_details;
    }

    @Override
    PromotionDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setName(String name) {
        mNameTextView.setText(name);
    }

    @Override
    public void setDescription(String details) {
        mDetailsTextView.setText(details);
    }

    @Override
    public void setImage(String imageUrl) {
        // A null or empty URL leaves the image view as it is, and nothing is handed to Picasso.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Picasso.with(getActivity()).load(imageUrl).into(mPromotionImage);
        }
    }

    @Override
    public void showRedeemButton() {
        mRedeemButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRedeemButton() {
        // GONE frees the button's space in the layout, whereas INVISIBLE would keep it.
        mRedeemButton.setVisibility(View.GONE);
    }

    @Override
    @OnClick(R.id.redeem_button)
    public void showConfirmationDialog() {
        // The negative button has no listener, so cancelling only dismisses the dialog. Only the
        // positive button asks the presenter for a coupon.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.promotions_redeem_ask)
                .setMessage(getString(R.string.promotions_redeem_description))
                .setNegativeButton(R.string.promotions_cancel, null)
                .setPositiveButton(R.string.promotions_redeem, (dialog, which) -> mPresenter.requestCoupon())
                .create();
        alertDialog.show();
    }

    @Override
    public void showUseNowDialog(CouponDTO couponDTO) {
        // Offers to use the coupon at once through redeem, with the coupon captured by the lambda,
        // or to keep it through storeCoupon. There is no cancel button, but back or an outside tap
        // still dismisses the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.promotions_redeem_ask)
                .setMessage(getString(R.string.promotions_use_now))
                .setPositiveButton(R.string.promotions_redeem, (dialog, which) -> mPresenter.redeem(couponDTO))
                .setNeutralButton(R.string.promotions_store_coupon, (dialog, which) -> mPresenter.storeCoupon())
                .create();
        alertDialog.show();
    }

    @Override
    public void showConfirmationScreen(CouponDTO couponDTO, String code) {
        // Request code 3 links this launch to the check in onActivityResult.
        startActivityForResult(CouponConfirmationActivity.newIntent(getActivity(), couponDTO, code, ""), 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the confirmation screen closes the host with OK. Cancels and any
        // other request code do nothing here.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void showStoredCouponDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.promotions_stored_coupon))
                .setNegativeButton(R.string.promotions_close, (dialog, which) -> finish())
                .setPositiveButton(R.string.promotions_go_my_wallet, (dialog, which) -> {
                    // finish() sets RESULT_OK before the activity closes, as the result is sent
                    // with the first finish; openMyWallet's own finish then changes nothing.
                    finish();
                    openMyWallet();
                })
                .create();
        alertDialog.show();
    }

    @Override
    public void finish() {
        // The result is set before finishing so that it reaches whatever started the host
        // activity.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * Starts the coupon wallet as a new activity, then closes the host without setting a result of
     * its own.
     */
    private void openMyWallet() {
        startActivity(MyCouponsActivity.newIntent(getActivity()));
        getActivity().finish();
    }

    @Override
    public void showConditions(String conditions) {
        mPromotionConditions.setVisibility(View.VISIBLE);
        // The view is made visible here, so conditions appear only once the presenter sends them.
        // The string resource is used as a format pattern, filled with the conditions text as its
        // one argument.
        String text = String.format(getString(R.string.conditions), conditions);
        mPromotionConditions.setText(text);
    }
}
