/*
 * Shows one service of a commerce and lets the user pick a professional, a day and a time, then
 * continue to a confirmation screen. Commerce, booking config and service arrive as Gson JSON
 * strings in the launching Intent. They are parsed back in initPresenter and handed to the
 * injected presenter. The ServiceDetailsView methods below fill the texts and open the pickers
 * when called. User choices return through the two dialog listener callbacks and the calendar's
 * activity result, and each is forwarded to the presenter. An OK from confirmation (request 0)
 * finishes this screen with OK as well.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.ResourceDTO;
import com.ixberio.klikinapp.model.entities.ServiceDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.mvp.presenters.ServiceDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.ServiceDetailsView;
import com.ixberio.klikinapp.views.fragments.dialogs.ResourceSelectionDialog;
import com.ixberio.klikinapp.views.fragments.dialogs.SlotSelectionDialog;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class ServiceDetailsActivity extends BaseActivity implements ServiceDetailsView,
        SlotSelectionDialog.SlotSelectionListener, ResourceSelectionDialog.ResourceSelectionListener {

    /**
     * Extra keys for the three JSON payloads: newIntent writes them and initPresenter reads them,
     * so both must use the same key and DTO class.
     */
    private static final String COMMERCE_EXTRA = "extra.commerce";
    private static final String CONFIG_EXTRA = "extra.config";
    private static final String SERVICE_EXTRA = "extra.service";

    /**
     * Set only by initInjector through the Dagger component. initPresenter and the forwarding
     * click handlers dereference it, so injection must happen first.
     */
    @Inject
    ServiceDetailsPresenter mPresenter;

    @Bind(R.id.service_details_name)
    TextView mNameTextView;
    @Bind(R.id.service_details_duration)
    TextView mDurationTextView;
    @Bind(R.id.service_details_description)
    TextView mDescriptionTextView;
    @Bind(R.id.service_details_price)
    TextView mPriceTextView;
    @Bind(R.id.services_details_professional_message)
    TextView mProfessionalTextView;
    @Bind(R.id.service_details_day_message)
    TextView mDayTextView;
    @Bind(R.id.service_details_time_message)
    TextView mTimeTextView;

    public ServiceDetailsActivity() {
        super();
    }

    /**
     * Each DTO is turned into a JSON string with a fresh Gson instance. A null DTO becomes the
     * string "null", which parses back to null.
     */
    public static Intent newIntent(Context ctx, CommerceDTO commerceDTO, BookingConfigDTO config, ServiceDTO service) {
        Intent i = new Intent(ctx, ServiceDetailsActivity.class);
        i.putExtra(COMMERCE_EXTRA, new Gson().toJson(commerceDTO));
        i.putExtra(CONFIG_EXTRA, new Gson().toJson(config));
        i.putExtra(SERVICE_EXTRA, new Gson().toJson(service));
        return i;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_service_details);
        // Binding must follow setContentView, because the view lookups search the layout that was
        // just set.
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        // attachView comes first so the view is set before onCreate and the setters run; the
        // payloads are then passed in commerce, config, service order.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        mPresenter.setCommerce(new Gson().fromJson(getIntent().getStringExtra(COMMERCE_EXTRA), CommerceDTO.class));
        mPresenter.setConfig(new Gson().fromJson(getIntent().getStringExtra(CONFIG_EXTRA), BookingConfigDTO.class));
        mPresenter.setService(new Gson().fromJson(getIntent().getStringExtra(SERVICE_EXTRA), ServiceDTO.class));
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();

        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    ServiceDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setName(String name) {
        mNameTextView.setText(name);
    }

    @Override
    public void setDuration(int duration, int timeUnit) {
        // timeUnit is a string resource id, resolved here and passed as the second argument of the
        // booking_duration format after the number.
        mDurationTextView.setText(String.format(getString(R.string.booking_duration), duration, getString(timeUnit)));
    }

    @Override
    public void setPrice(float price, String currency) {
        // price is scaled by 0.01 before formatting, so a value of 1250 is shown as 12.5. The
        // Currency's locale text is the second format argument.
        mPriceTextView.setText(String.format(getString(R.string.set_price), price * 0.01f, new Currency(currency).getLocaleValue(this)));
    }

    @Override
    public void setDescription(String description) {
        mDescriptionTextView.setText(description);
    }

    @Override
    public void setProfessional(String professional) {
        mProfessionalTextView.setText(professional);
    }

    @Override
    public void setDay(String day) {
        mDayTextView.setText(day);
    }

    @Override
    public void setTime(String time) {
        mTimeTextView.setText(time);
    }

    @Override
    public void showProfessionalPickerDialog(List<ResourceDTO> resources) {
        FragmentManager fm = getSupportFragmentManager();
        // Shown with a null tag, so each call adds a new dialog fragment rather than replacing an
        // earlier one.
        ResourceSelectionDialog fragment = ResourceSelectionDialog.newInstance(0,R.string.service_choose_professional, resources);
        fragment.show(fm, null);
    }

    /**
     * Any of the three views in the professional row lands here; what gets shown is left to the
     * presenter.
     */
    @OnClick({R.id.services_details_professional_header, R.id.services_details_professional_message, R.id.services_details_professional_picker})
    public void onShowProfessionalClicked() {
        mPresenter.showProfessionalPicker();
    }

    @OnClick({R.id.services_details_day_header, R.id.service_details_day_message, R.id.services_details_day_picker})
    public void onShowCalendarClicked() {
        mPresenter.showCalendar();
    }

    @OnClick({R.id.services_details_time_header, R.id.service_details_time_message, R.id.services_details_time_picker})
    public void onShowTimeClicked() {
        mPresenter.showTimePicker();
    }

    @Override
    public void showCalendar(List<Date> exceptionDates, Date selectedDate, Date initDate, Date endDate) {
        // Request code 5 is matched in onActivityResult to read the chosen date back.
        startActivityForResult(CalendarActivity.newIntent(this, exceptionDates, selectedDate, initDate, endDate), 5);
    }

    @Override
    public void showTimePickerDialog(List<SlotTimeValueDTO> slots) {
        FragmentManager fm = getSupportFragmentManager();
        SlotSelectionDialog fragment = SlotSelectionDialog.newInstance(0,R.string.select_time, slots);
        fragment.show(fm, null);
    }

    @Override
    public void setToolbar(String name, String address) {
        getSupportActionBar().setTitle(name);
        getSupportActionBar().setSubtitle(address);
    }

    // TIME PICKER DIALOG CALLBACK
    @Override
    public void onSlotSelected(SlotTimeValueDTO slotValue, Date date) {
        // Called when the time dialog reports a choice; both the slot and its date go to the
        // presenter.
        mPresenter.setBookingTime(slotValue, date);
    }

    // PROFESSIONAL PICKER DIALOG CALLBACK
    @Override
    public void onResourceSelected(ResourceDTO resource) {
        mPresenter.setResource(resource);
    }

    @OnClick(R.id.service_details_cancel_button)
    public void onCancelClicked() {
        // Finishes without setting a result, so the launching screen sees RESULT_CANCELED and does
        // not close itself.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful confirmation closes this screen with OK too, letting the screen that
        // started it react in turn.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        if(requestCode == 5 && resultCode == Activity.RESULT_OK) {
            // The calendar returns its pick under this key as a serialized Date.
            Date selectedDate = (Date) data.getSerializableExtra("com.ixberio.args.selected_date");
            mPresenter.setDate(selectedDate);
        }
    }

    /**
     * Asks the presenter to create the booking; the presenter then calls showConfirmationScreen.
     */
    @OnClick(R.id.service_details_continue_button)
    public void createBooking() {
        mPresenter.createBooking();
    }

    @Override
    public void showConfirmationScreen(BookingDTO booking, BookingConfigDTO config) {
        // Request code 0 ties the confirmation's result to the first branch of onActivityResult.
        startActivityForResult(ServiceConfirmationActivity.newIntent(this, booking, config), 0);
    }
}
