/*
 * Shows a booking summary for the user to confirm and hands the confirmation to an injected
 * presenter. The booking and its configuration travel as JSON strings in the fragment arguments.
 * After injection and presenter setup they are parsed back into DTOs and passed to the presenter,
 * while the view methods below fill the toolbar and text views from the values they receive.
 * Tapping confirm asks the presenter to create the booking, and a success screen launched for a
 * result closes the host activity with RESULT_OK when it reports success.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.mvp.presenters.CheckBookingPresenter;
import com.ixberio.klikinapp.mvp.views.CheckBookingView;
import com.ixberio.klikinapp.views.activities.BookingSuccessActivity;
import com.ixberio.klikinapp.views.activities.CheckBookingActivity;

import javax.inject.Inject;

public class CheckBookingFragment extends BaseFragment implements CheckBookingView {

    private static final String ARG_BOOKING = "ARG_BOOKING";
    private static final String ARG_CONFIG = "ARG_CONFIG";

    @Bind(R.id.book_date_text_view) TextView mDateTextView;
    @Bind(R.id.book_time_text_view) TextView mTimeTextView;
    @Bind(R.id.name_text_view) TextView mNameTextView;
    @Bind(R.id.pax_text_view) TextView mPaxTextView;
    @Bind(R.id.phone_text_view) TextView mPhoneTextView;
    @Bind(R.id.email_text_view) TextView mEmailTextView;
    @Bind(R.id.comments_text_view) TextView mCommentsTextView;

    @Inject CheckBookingPresenter mPresenter;

    /**
     * Both strings are stored unparsed. They must be JSON that Gson can map to BookingDTO and
     * BookingConfigDTO, because initPresenter parses them.
     */
    public static CheckBookingFragment newInstance(String bookingDTOString, String bookingConfigDTOString) {
        Bundle arguments = new Bundle();
        CheckBookingFragment fragment = new CheckBookingFragment();
        arguments.putString(ARG_BOOKING, bookingDTOString);
        arguments.putString(ARG_CONFIG, bookingConfigDTOString);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_check_booking;
    }

    @Override
    void initInjector() {
        // A new component is built for each fragment instance from the application's shared
        // component and the current activity, so getActivity() must be non-null when this runs.
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();

        // Parsing comes after attachView and onCreate, so the presenter already has its view when
        // the DTOs are handed over.
        BookingDTO bookingDTO = new Gson().fromJson(getArguments().getString(ARG_BOOKING), BookingDTO.class);
        BookingConfigDTO bookingConfigDTO = new Gson().fromJson(getArguments().getString(ARG_CONFIG), BookingConfigDTO.class);

        mPresenter.setConfig(bookingConfigDTO);
        mPresenter.setBooking(bookingDTO);
    }

    @Override
    CheckBookingPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Assumes the host is CheckBookingActivity; any other host makes the cast throw
     * ClassCastException.
     */
    @Override
    public void setToolbar(String name, String address) {
        ((CheckBookingActivity)getActivity()).getSupportActionBar().setTitle(name);
        ((CheckBookingActivity)getActivity()).getSupportActionBar().setSubtitle(address);
    }

    @Override
    public void setDate(String date) {
        // The resource text is a format pattern containing HTML markup. The value is substituted
        // first and the result is then rendered, so any markup inside the value itself is
        // interpreted as well.
        mDateTextView.setText(Html.fromHtml(String.format(getString(R.string.booking_check_date), date)));
    }

    @Override
    public void setTime(String time) {
        mTimeTextView.setText(Html.fromHtml(String.format(getString(R.string.booking_check_time), time)));
    }

    @Override
    public void setPax(int pax) {
        // pax is passed as an int, so the resource's placeholder must accept an integer, such as
        // %d or %s, or String.format throws.
        mPaxTextView.setText(Html.fromHtml(String.format(getString(R.string.booking_check_pax), pax)));
    }

    @Override
    public void setName(String name) {
        mNameTextView.setText(Html.fromHtml(String.format(getString(R.string.booking_check_name), name)));
    }

    @Override
    public void setPhone(String phone) {
        mPhoneTextView.setText(Html.fromHtml(String.format(getString(R.string.booking_check_phone), phone)));
    }

    @Override
    public void setEmail(String email) {
        mEmailTextView.setText(Html.fromHtml(String.format(getString(R.string.booking_check_email), email)));
    }

    @Override
    public void setComments(String comments) {
        mCommentsTextView.setText(Html.fromHtml(String.format(getString(R.string.booking_check_comments), comments)));
    }

    @Override
    public void showSuccessScreen(int earnedKliks, BookingDTO bookingDTO) {
        // Request code 0 is the one onActivityResult tests for.
        startActivityForResult(BookingSuccessActivity.newIntent(getActivity(), earnedKliks, bookingDTO), 0);
    }

    @OnClick(R.id.check_booking_button)
    void createBooking(){
        mPresenter.createBooking();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other outcome, such as leaving the success screen without RESULT_OK, keeps this
        // fragment open on the summary.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }
}
