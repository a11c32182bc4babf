/*
 * Shows the booking form for an external booking and relays it to NewExternalBookingPresenter.
 * Unlike NewBookingFragment, only a commerce JSON string is passed in. The presenter receives no
 * booking config, only the pax picker. Taps on date, time and booking go to the presenter, which
 * calls back into the NewBookingView methods here. The calendar is opened without slots, a picked
 * slot forwards only its date, and a finished booking opens ExternalBookingSuccessActivity, whose
 * OK result closes the host activity.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;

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
import com.ixberio.klikinapp.mvp.presenters.NewExternalBookingPresenter;
import com.ixberio.klikinapp.mvp.views.NewBookingView;
import com.ixberio.klikinapp.views.activities.CalendarActivity;
import com.ixberio.klikinapp.views.activities.ExternalBookingSuccessActivity;
import com.ixberio.klikinapp.views.activities.NewExternalBookingActivity;
import com.ixberio.klikinapp.views.custom.NumberPicker;
import com.ixberio.klikinapp.views.fragments.dialogs.SlotSelectionDialog;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class NewExternalBookingFragment extends BaseFragment implements NewBookingView, SlotSelectionDialog.SlotSelectionListener {


    //-------------------------------------------------
    // Constants
    //-------------------------------------------------
    private static final int REQUEST_DATE = 0;
    private static final int REQUEST_TIME = 1;
    /**
     * Key under which newInstance stores the commerce JSON and initPresenter reads it back.
     */
    private static final String ARG_COMMERCE = "arg.commerce";


    //-------------------------------------------------
    // Views
    //-------------------------------------------------
    @Bind(R.id.name_edit_text) EditText mNameEditText;
    /**
     * Clicks on the date and time fields open the calendar and the time dialog instead of typed
     * input.
     */
    @Bind(R.id.book_date_edit_text) EditText mDateEditText;
    @Bind(R.id.book_time_edit_text) EditText mTimeEditText;
    @Bind(R.id.phone_edit_text) EditText mPhoneEditText;
    @Bind(R.id.comments_edit_text) EditText mCommentsEditText;
    @Bind(R.id.name_layout) TextInputLayout mNameLayout;
    @Bind(R.id.phone_layout) TextInputLayout mPhoneLayout;
    /**
     * Handed to the presenter by setConfig without any config object.
     */
    @Bind(R.id.pax_picker) NumberPicker mPaxPicker;


    //-------------------------------------------------
    // Injections
    //-------------------------------------------------
    @Inject NewExternalBookingPresenter mPresenter;


    //-------------------------------------------------
    // Public methods
    //-------------------------------------------------
    // Creation of the fragment //
    public static NewExternalBookingFragment newInstance(final String commerceString) {

        // Only the commerce string is stored; it is parsed later, in initPresenter.
        Bundle args = new Bundle();
        NewExternalBookingFragment fragment = new NewExternalBookingFragment();
        args.putString(ARG_COMMERCE, commerceString);
        fragment.setArguments(args);

        return fragment;
    }


    //-------------------------------------------------
    // BaseFragment
    //-------------------------------------------------
    @Override
    int getFragmentLayout() {
        // Shares the layout of NewBookingFragment; its additional-info view is never bound here.
        return R.layout.fragment_new_booking;
    }

    @Override
    void initInjector() {

        // The cast assumes the Application is IxberioApplication. Injection must come before
        // initPresenter.
        final IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        // Builds the fragment component from the activity module and the application's component
        // and injects mPresenter.
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {

        // attachView runs before onCreate and the setters, so the presenter already has this view
        // when they run.
        mPresenter.attachView(this);
        mPresenter.onCreate();

        // Parses the commerce argument into a CommerceDTO with Gson.
        final CommerceDTO commerce = new Gson().fromJson(getArguments().getString(ARG_COMMERCE), CommerceDTO.class);

        mPresenter.setCommerce(commerce);
        // The presenter sets up the pax picker without a booking config.
        mPresenter.setConfig(mPaxPicker);
    }

    @Override
    NewExternalBookingPresenter getPresenter() {
        return mPresenter;
    }


    //-------------------------------------------------
    // NewBookingView
    //-------------------------------------------------
    @Override
    public void setToolbar(final String name, final String address) {

        ((NewExternalBookingActivity) getActivity()).getSupportActionBar().setTitle(name);
        ((NewExternalBookingActivity) getActivity()).getSupportActionBar().setSubtitle(address);
    }

    @OnClick(R.id.book_date_edit_text)
    public void onShowCalendarClicked() {
        // The presenter replies with showCalendar.
        mPresenter.showCalendar();
    }

    @Override
    public void showCalendar(final List<Date> exceptionDates,
                             final Date selectedDate,
                             final Date initDate,
                             final Date endDate,
                             final List<SlotDTO> slotsList) {

        // The slots list is not passed to the calendar, and the null options bundle makes this the
        // same as the two-argument call. Code 5 is read back in onActivityResult.
        startActivityForResult(CalendarActivity.newIntent(getActivity(),
                                                          exceptionDates,
                                                          selectedDate,
                                                          initDate,
                                                          endDate),
                               5, null);
    }

    @OnClick(R.id.book_time_edit_text)
    public void onShowTimesClicked() {
        // The presenter replies with showTimePickerDialog and the slot times to offer.
        mPresenter.showTimes();
    }

    @Override
    public void showTimePickerDialog(final List<SlotTimeValueDTO> slotsTimes) {

        final FragmentManager fm = getFragmentManager();
        final SlotSelectionDialog dialog = SlotSelectionDialog.newInstance(1,
                                                                           R.string.select_time,
                                                                           slotsTimes);
        // This fragment implements SlotSelectionListener, so the chosen slot returns through
        // onSlotSelected.
        dialog.setTargetFragment(this, -1);
        dialog.show(fm, null);
    }

    @Override
    public void setDate(final String date) {
        // The four setters below just write text the presenter supplies into the matching field.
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

    @Override
    public void showNameError() {

        // Name and phone errors are shown on their TextInputLayouts; hiding them turns the error
        // off, which also removes the message.
        mNameLayout.setErrorEnabled(true);
        mNameLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void hideNameError() {
        mNameLayout.setErrorEnabled(false);
    }

    @Override
    public void showDateError() {
        // Date and time have no bound TextInputLayout, so their errors are set on the EditText
        // itself.
        mDateEditText.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void hideDateError() {
        mDateEditText.setError("");
    }

    @Override
    public void showTimeError() {
        mTimeEditText.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void hideTimeError() {
        mTimeEditText.setError("");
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

        // The config argument is ignored; only the booking goes to the success screen, under
        // request code 0.
        startActivityForResult(ExternalBookingSuccessActivity.newIntent(getActivity(), booking),
                               0);
    }

    /**
     * The binder binds no additional-info view for this fragment, so there is nowhere to show the
     * text.
     */
    @Override
    public void showAdditionalInfo(final String additionalInfo) {

        //Not used here
    }

    @OnClick(R.id.new_booking_button)
    void reserve() {

        // Only name, phone and comments are read here; the presenter already holds the date, time
        // and pax picker.
        final String name = mNameEditText.getText().toString();
        final String phone = mPhoneEditText.getText().toString();
        final String comments = mCommentsEditText.getText().toString();

        mPresenter.createBooking(name, phone, comments);
    }


    //-------------------------------------------------
    // SlotSelectionDialog.SlotSelectionListener
    //-------------------------------------------------
    @Override
    public void onSlotSelected(final SlotTimeValueDTO slotValue, Date slotDate) {
        // The slot value is dropped; only the slot's date reaches the presenter.
        mPresenter.setBookingTime(slotDate);
    }


    //-------------------------------------------------
    // Fragment
    //-------------------------------------------------
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // An OK result from the success screen makes the host activity return OK to its caller and
        // close.
        if ((requestCode == 0) && (resultCode == Activity.RESULT_OK)) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }

        if ((requestCode == 5) && (resultCode == Activity.RESULT_OK)) {

            // Reads the date the calendar returned under the same extra key used in
            // NewBookingFragment; data is expected to be non-null when the result is OK.
            final Date date = (Date)  data.getSerializableExtra("com.ixberio.args.selected_date");
            mPresenter.setDate(date);
        }
    }
}
