/*
 * Displays the details of an external commerce and offers a booking action, acting as the view for
 * ExternalCommerceDetailsPresenter. The commerce is passed as a JSON string under COMMERCE_ARG,
 * parsed once with Gson into mCommerce, and given to the presenter in initPresenter. The setters
 * fill the host activity's toolbar and the detail rows. Each optional row is hidden when its value
 * is null or empty, and phone, email and web text become links. A booking tap goes to the
 * presenter, and showBookingScreen opens NewExternalBookingActivity for the given commerce.
 */
package com.ixberio.klikinapp.views.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.presenters.ExternalCommerceDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.ExternalCommerceDetailsView;
import com.ixberio.klikinapp.views.activities.ExternalCommerceDetailsActivity;
import com.ixberio.klikinapp.views.activities.NewExternalBookingActivity;

import javax.inject.Inject;

public class ExternalCommerceDetailsFragment extends BaseFragment implements ExternalCommerceDetailsView {

    public final static String COMMERCE_ARG = "commerce.args";
    private static final int BOOKING_CODE = 0;
    /**
     * Holds the parsed commerce on the instance so initPresenter parses the arguments only while
     * this is still null.
     */
    private CommerceDTO mCommerce;

    @Bind(R.id.name) TextView mNameTextView;
    @Bind(R.id.type) TextView mTypeTextView;
    @Bind(R.id.type_layout) View mTypeLayout;
    @Bind(R.id.price) TextView mPriceTextView;
    @Bind(R.id.price_layout) View mPriceLayout;
    @Bind(R.id.address) TextView mAddressTextView;
    @Bind(R.id.phone) TextView mPhoneTextView;
    @Bind(R.id.email) TextView mEmailTextView;
    @Bind(R.id.web) TextView mWebTextView;
    @Bind(R.id.booking_button) View mBookingButton;
    @Bind(R.id.main_separator) View mMainSeparator;

    /**
     * This is null until initInjector runs, so injection must come before initPresenter and any
     * booking tap.
     */
    @Inject ExternalCommerceDetailsPresenter mPresenter;

    public static ExternalCommerceDetailsFragment newInstance(String serializedCommerce) {
        Bundle args = new Bundle();
        args.putString(COMMERCE_ARG, serializedCommerce);
        ExternalCommerceDetailsFragment fragment = new ExternalCommerceDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_external_commerce_details;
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment receive options menu callbacks from the host activity.
        setHasOptionsMenu(true);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // A later initPresenter call on the same instance reuses this object instead of parsing
        // again, so any changes made to it are kept.
        if (mCommerce == null) {
            String commerceStr = getArguments().getString(COMMERCE_ARG);
            Gson gson = new Gson();
            mCommerce = gson.fromJson(commerceStr, CommerceDTO.class);
        }
        mPresenter.setCurrentCommerce(mCommerce);
    }

    @Override
    ExternalCommerceDetailsPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Both casts require ExternalCommerceDetailsActivity as the host; any other activity fails
     * with a ClassCastException.
     */
    @Override
    public void setToolbar(String name, String address) {
        ((ExternalCommerceDetailsActivity)getActivity()).getSupportActionBar().setTitle(name);
        ((ExternalCommerceDetailsActivity)getActivity()).getSupportActionBar().setSubtitle(address);
    }

    @Override
    public void setName(String name) {
        mNameTextView.setText(name);
    }

    @Override
    public void setType(String type) {
        // Type and price hide their whole layout row with GONE, so no blank space remains.
        // Visibility is set both ways because an earlier call may have hidden the row: setType("")
        // followed by setType("Hotel") shows it again.
        if (type != null && !type.isEmpty()) {
            mTypeLayout.setVisibility(View.VISIBLE);
            mTypeTextView.setText(type);
        } else {
            mTypeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBookingButton() {
        // This only shows the button; nothing in this class hides it again.
        mBookingButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBookingScreen(CommerceDTO commerce) {
        // BOOKING_CODE (0) is the request code used to start the booking activity.
        startActivityForResult(NewExternalBookingActivity.newIntent(getActivity(), commerce),
                BOOKING_CODE);
    }

    @Override
    public void setAddress(String address) {
        // Unlike type and price, address hides only its own text view, not a surrounding layout.
        if (address != null && !address.isEmpty()) {
            mAddressTextView.setVisibility(View.VISIBLE);
            mAddressTextView.setText(address);
        } else {
            mAddressTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPhone(String phone) {
        if (phone != null && !phone.isEmpty()) {
            mPhoneTextView.setVisibility(View.VISIBLE);
            mPhoneTextView.setText(phone);
            // Linkify.ALL makes any web address, email address, phone number or map address in the
            // text tappable, and the same applies to email and web below.
            Linkify.addLinks(mPhoneTextView, Linkify.ALL);
        } else {
            mPhoneTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEmail(String email) {
        if (email != null && !email.isEmpty()) {
            mEmailTextView.setVisibility(View.VISIBLE);
            mEmailTextView.setText(email);
            Linkify.addLinks(mEmailTextView, Linkify.ALL);
        } else {
            mEmailTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setWeb(String web) {
        if (web != null && !web.isEmpty()) {
            mWebTextView.setVisibility(View.VISIBLE);
            mWebTextView.setText(web);
            Linkify.addLinks(mWebTextView, Linkify.ALL);
        } else {
            mWebTextView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.booking_button) void onBookingClicked() {
        mPresenter.showBooking();
    }

    @Override
    public void setPrice(String price) {
        if (price != null && !price.isEmpty()) {
            mPriceLayout.setVisibility(View.VISIBLE);
            mPriceTextView.setText(price);
        } else {
            mPriceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideMainSeparator() {
        // GONE removes the separator from the layout entirely, so it takes no space.
        mMainSeparator.setVisibility(View.GONE);
    }
}
