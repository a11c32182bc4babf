/*
 * Shows the form for a new booking at one commerce and relays it to NewBookingPresenter. The
 * commerce and booking configuration arrive as JSON strings in the fragment arguments.
 * initPresenter parses them with Gson and hands them to the injected presenter along with the pax
 * picker. Taps on the date, time and booking controls go to the presenter, which answers through
 * the NewBookingView methods here: it fills fields, shows or clears errors, and opens the
 * calendar, the time dialog or the check screen. Picked values come back through onActivityResult
 * and onSlotSelected and go straight into the presenter, so the presenter, not the text fields,
 * holds the chosen date and time.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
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
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.mvp.presenters.NewBookingPresenter;
import com.ixberio.klikinapp.mvp.views.NewBookingView;
import com.ixberio.klikinapp.views.activities.CalendarActivity;
import com.ixberio.klikinapp.views.activities.CheckBookingActivity;
import com.ixberio.klikinapp.views.activities.NewBookingActivity;
import com.ixberio.klikinapp.views.custom.NumberPicker;
import com.ixberio.klikinapp.views.fragments.dialogs.SlotSelectionDialog;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class NewBookingFragment extends BaseFragment implements NewBookingView, SlotSelectionDialog.SlotSelectionListener {


    //-------------------------------------------------
    // Constants
    //-------------------------------------------------
    private static final int REQUEST_DATE = 0;
    private static final int REQUEST_TIME = 1;
    /**
     * Bundle keys: newInstance stores the raw JSON strings under them, and initPresenter reads
     * them back and parses them.
     */
    private static final String ARG_COMMERCE = "arg.commerce";
    private static final String ARG_CONFIG = "arg.config";


    //-------------------------------------------------
    // Views
    //-------------------------------------------------
    @Bind(R.id.name_edit_text) EditText mNameEditText;
    /**
     * Clicks on the date and time fields open pickers through onShowCalendarClicked and
     * onShowTimesClicked, so their text comes only from setDate and setTime.
     */
    @Bind(R.id.book_date_edit_text) EditText mDateEditText;
    @Bind(R.id.book_time_edit_text) EditText mTimeEditText;
    @Bind(R.id.phone_edit_text) EditText mPhoneEditText;
    @Bind(R.id.comments_edit_text) EditText mCommentsEditText;
    @Bind(R.id.name_layout) TextInputLayout mNameLayout;
    @Bind(R.id.phone_layout) TextInputLayout mPhoneLayout;
    /**
     * Passed to the presenter in initPresenter together with the booking config.
     */
    @Bind(R.id.pax_picker) NumberPicker mPaxPicker;
    /**
     * Shown or hidden by showAdditionalInfo, depending on whether the text is empty.
     */
    @Bind(R.id.additional_info_text_view) TextView mAdditionalInfoTextView;


    //-------------------------------------------------
    // Injections
    //-------------------------------------------------
    @Inject NewBookingPresenter mPresenter;


    //-------------------------------------------------
    // Public methods
    //-------------------------------------------------
    // Creation of the fragment //
    public static NewBookingFragment newInstance(final String commerceString,
                                                 final String configString) {

        // Only the unparsed strings are put in the Bundle; turning them into DTOs waits until
        // initPresenter.
        Bundle args = new Bundle();
        NewBookingFragment fragment = new NewBookingFragment();
        args.putString(ARG_COMMERCE, commerceString);
        args.putString(ARG_CONFIG, configString);
        fragment.setArguments(args);

        return fragment;
    }


    //-------------------------------------------------
    // BaseFragment
    //-------------------------------------------------
    @Override
    int getFragmentLayout() {
        // NewExternalBookingFragment uses this same layout but binds no additional-info view.
        return R.layout.fragment_new_booking;
    }

    @Override
    void initInjector() {

        // The cast assumes the host activity's Application is IxberioApplication. Injection must
        // run before initPresenter, because mPresenter is null until then.
        final IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        // Builds a fragment component from an activity module and the application's component,
        // then injects mPresenter into this fragment.
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {

        // The view is attached first, so the presenter already holds this fragment when onCreate
        // and the two setters below run.
        mPresenter.attachView(this);
        mPresenter.onCreate();

        // Each argument string is parsed into its DTO class with a fresh Gson instance.
        final CommerceDTO commerce = new Gson().fromJson(getArguments().getString(ARG_COMMERCE), CommerceDTO.class);
        final BookingConfigDTO config = new Gson().fromJson(getArguments().getString(ARG_CONFIG), BookingConfigDTO.class);

        mPresenter.setCommerce(commerce);
        // The picker goes in with the config, so the presenter sets the picker up itself rather
        // than this fragment reading the config.
        mPresenter.setConfig(config, mPaxPicker);
    }

    @Override
    NewBookingPresenter getPresenter() {
        return mPresenter;
    }


    //-------------------------------------------------
    // NewBookingView
    //-------------------------------------------------
    @Override
    public void setToolbar(final String name, final String address) {

        ((NewBookingActivity) getActivity()).getSupportActionBar().setTitle(name);
        ((NewBookingActivity) getActivity()).getSupportActionBar().setSubtitle(address);
    }

    /**
     * Only forwards the tap; the presenter decides what to show and calls showCalendar back with
     * the data.
     */
    @OnClick(R.id.book_date_edit_text)
    public void onShowCalendarClicked() {
        mPresenter.showCalendar();
    }

    @Override
    public void showCalendar(final List<Date> exceptionDates,
                             final Date selectedDate,
                             final Date initDate,
                             final Date endDate,
                             final List<SlotDTO> slotsList) {

        // Request code 5 marks the calendar; onActivityResult reads the chosen date back under
        // that code.
        startActivityForResult(CalendarActivity.newIntent(getActivity(),
                                                          exceptionDates,
                                                          selectedDate,
                                                          initDate,
                                                          endDate,
                                                          slotsList),
                               5);
    }

    /**
     * Forwards the tap; the presenter answers with showTimePickerDialog and the slot times to
     * offer.
     */
    @OnClick(R.id.book_time_edit_text)
    public void onShowTimesClicked() {
        mPresenter.showTimes();
    }

    @Override
    public void showTimePickerDialog(final List<SlotTimeValueDTO> slotsTimes) {

        final FragmentManager fm = getFragmentManager();
        // The dialog is titled with R.string.select_time and offers the given slot times.
        final SlotSelectionDialog dialog = SlotSelectionDialog.newInstance(1,
                                                                           R.string.select_time,
                                                                           slotsTimes);
        // This fragment implements SlotSelectionListener; a chosen slot comes back to it through
        // onSlotSelected.
        dialog.setTargetFragment(this, -1);
        dialog.show(fm, null);
    }

    /**
     * setDate, setTime, setName and setPhone are called by the presenter and only write the given
     * text into the field.
     */
    @Override
    public void setDate(final String date) {
        mDateEditText.setText(date);
    }

    @Override
    public void setTime(final String time) {
        mTimeEditText.setText(time);
    }

    @Override
    public void setName(final String name) {
        mNameEditText.setText(name);
    }

    @Override
    public void setPhone(final String phone) {
        mPhoneEditText.setText(phone);
    }

    /**
     * Name and phone sit inside TextInputLayouts, so their errors are shown on the layout;
     * enabling the error first makes room for the message.
     */
    @Override
    public void showNameError() {

        mNameLayout.setErrorEnabled(true);
        mNameLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void hideNameError() {
        // Turning the error off removes the message, so hide needs no separate clear.
        mNameLayout.setErrorEnabled(false);
    }

    @Override
    public void showDateError() {
        // The date and time fields have no TextInputLayout bound in the binder, so their errors go
        // straight onto the EditText.
        mDateEditText.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void hideDateError() {
        // Passing null clears the error message and icon on the EditText.
        mDateEditText.setError(null);
    }

    @Override
    public void showTimeError() {
        mTimeEditText.setError(getString(R.string.error_empty_field));
    }

    /**
     * Clears the time error with null, the same way hideDateError clears the date error.
     */
    @Override
    public void hideTimeError() {
        mTimeEditText.setError(null);
    }

    @Override
    public void showPhoneError() {

        mPhoneLayout.setErrorEnabled(true);
        mPhoneLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void hidePhoneError() {
        mPhoneLayout.setErrorEnabled(false);
    }

    @Override
    public void showCheckScreen(final BookingDTO booking,
                                final BookingConfigDTO config) {

        // Request code 0 marks the check screen; an OK result from it finishes this booking flow
        // in onActivityResult.
        startActivityForResult(CheckBookingActivity.newIntent(getActivity(), booking, config),
                               0);
    }

    @OnClick(R.id.new_booking_button)
    void reserve() {

        // Only name, phone and comments are read from the form; the presenter already has the
        // date, time and pax picker.
        final String name = mNameEditText.getText().toString();
        final String phone = mPhoneEditText.getText().toString();
        final String comments = mCommentsEditText.getText().toString();

        mPresenter.createBooking(name, phone, comments);
    }

    @Override
    public void showAdditionalInfo(final String additionalInfo) {

        // A null or empty text hides the view with GONE, which also frees its space in the layout.
        if (additionalInfo != null && !additionalInfo.isEmpty()) {

            mAdditionalInfoTextView.setVisibility(View.VISIBLE);
            mAdditionalInfoTextView.setText(additionalInfo);
        } else {
            mAdditionalInfoTextView.setVisibility(View.GONE);
        }
    }


    //-------------------------------------------------
    // SlotSelectionDialog.SlotSelectionListener
    //-------------------------------------------------
    @Override
    public void onSlotSelected(final SlotTimeValueDTO slotValue,
                               final Date slotDate) {
        // Both the chosen slot value and its date go to the presenter, which is expected to call
        // setTime back.
        mPresenter.setBookingTime(slotValue, slotDate);
    }


    //-------------------------------------------------
    // Fragment
    //-------------------------------------------------
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // When the check screen returns OK, the host activity returns OK to its own caller and
        // closes.
        if ((requestCode == 0) && (resultCode == Activity.RESULT_OK)) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }

        // The two request codes are checked independently; only code 5 with OK carries a selected
        // date.
        if ((requestCode == 5) && (resultCode == Activity.RESULT_OK)) {

            // The extra key must match the one the calendar result uses; with RESULT_OK, data is
            // expected to be non-null.
            final Date date = (Date)  data.getSerializableExtra("com.ixberio.args.selected_date");
            mPresenter.setDate(date);
        }
    }
}
