/*
 * Drives the new-booking form: the view supplies a commerce, its booking configuration, a date and
 * a slot time, and the presenter fills one BookingDTO step by step before handing it with the
 * config to the check screen. onCreate must run after attachView and before setCommerce, since it
 * creates the booking that later calls write into. setConfig must run before showCalendar,
 * showTimes or setBookingTime, which all read mConfig. The mTimeSet flag ties the chosen time to
 * the current date, so createBooking refuses to go on until a time is picked after the last date
 * change.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.DurationDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.mvp.views.NewBookingView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.SlotsUtils;
import com.ixberio.klikinapp.utils.ValidationUtils;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

public class NewBookingPresenter extends BasePresenter {

    NewBookingView mView;
    private CommerceDTO mCommerce;
    private BookingDTO mBooking;
    private BookingConfigDTO mConfig;
    private Date mInitDate;
    private Date mEndDate;
    /**
     * Set to true only in setBookingTime; setConfig and setDate reset it.
     */
    private boolean mTimeSet;

    @Inject
    public NewBookingPresenter() {
    }

    @Override
    public void attachView(final View v) {
        mView = (NewBookingView) v;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initCustomer();
        mBooking = new BookingDTO();
        // One person by default, matching the minimum that setConfig gives the picker.
        mBooking.setPax(1);
    }

    public void setConfig(BookingConfigDTO config, NumberPicker paxPicker) {
        mConfig = config;
        mTimeSet = false;

        paxPicker.setMinValue(1);
        paxPicker.setMaxValue(mConfig.getMaxPax());
        paxPicker.setOnValueChangedListener((newVal, oldVal) -> {
            mBooking.setPax(newVal);
        });

        // If reading the advance bounds throws, for example when getAdvance() returns null, the
        // selectable range falls back to now through one year ahead.
        try {
            mInitDate = getDate(mConfig.getAdvance().getMin());
            mEndDate = getDate(mConfig.getAdvance().getMax());
        } catch (Exception e) {
            mInitDate = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, 1);
            mEndDate = calendar.getTime();
        }
    }

    /**
     * Adds the duration's quantity to now in the Calendar field returned by getParsedUnit; with
     * qty 2 and a unit parsed to Calendar.DAY_OF_MONTH the result is the same time two days later.
     * Any failure prints the stack trace and returns now, so this method never throws to
     * setConfig.
     */
    private Date getDate(DurationDTO duration) {
        Calendar calendar;
        Date date;
        try {
            calendar = Calendar.getInstance();
            int unit = duration.getParsedUnit();
            calendar.add(unit, duration.getQty());
            date = calendar.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            date = new Date();
        }
        return date;
    }

    public void setCommerce(CommerceDTO commerce) {
        mCommerce = commerce;
        mView.setToolbar(commerce.getName(), commerce.getAddress().getStreet()
                + " - " + commerce.getAddress().getCity());

        // Needs mBooking from onCreate; calling this earlier throws NullPointerException.
        initBooking();
    }

    private void initBooking() {
        mBooking.setCommerce(new CommerceRequestDTO(mCommerce));
        mBooking.setCommerceId(mCommerce.getId());
        mBooking.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
    }

    private void initCustomer() {
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        // Null name parts become empty strings so the label never shows "null"; with both null the
        // view receives a single space.
        String name = customer.getName() == null ? "" : customer.getName();
        String lastName = customer.getLastName() == null ? "" : customer.getLastName();
        mView.setName(name + " " + lastName);
        mView.setPhone(customer.getPhone());
    }

    public void setDate(Date date) {
        mBooking.setDate(date);
        mView.setDate(mBooking.getDateString());
        // A new date clears the shown time, the discount text and mTimeSet, because the earlier
        // slot belonged to the old day.
        mView.setTime("");
        mView.showAdditionalInfo(null);
        mTimeSet = false;
    }

    public void showCalendar() {
        mView.showCalendar(mConfig.getExceptionDays(), mBooking.getDate(),
                mInitDate, mEndDate, mConfig.getSlots());
    }

    public void showTimes() {
        if (mBooking.getDate() == null) {
            mView.showErrorDialog(R.string.no_date_error);
        } else {
            // Valid times come from the config's slots, advance window, timezone and conditions
            // for the chosen day; a null or empty result shows the no-hours error instead of the
            // picker.
            List<SlotTimeValueDTO> times = SlotsUtils.getValidSlotTimes(mConfig.getSlots(), mBooking.getDate(),
                    mConfig.getAdvance(), mConfig.getTimezone(), mConfig.getConditions());
            if (times != null && times.size() > 0) {
                mView.showTimePickerDialog(times);
            } else {
                mView.showErrorDialog(R.string.no_hours);
            }
        }
    }

    public void setBookingTime(SlotTimeValueDTO value, Date time) {
        mTimeSet = true;
        int hour, minutes;
        // Hour and minute are read from the picked time in the config's timezone and written onto
        // the booking date in that same zone; a pick of 20:30 there makes the booking that day at
        // 20:30, keeping the seconds of the stored date.
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone(mConfig.getTimezone()));
        calendar.setTime(time);

        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minutes = calendar.get(Calendar.MINUTE);
        calendar.setTime(mBooking.getDate());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minutes);
        mBooking.setDate(calendar.getTime());
        mBooking.setDiscount(value.getDiscount());
        // Stored conditions are the general conditions, a newline, then the slot's own conditions.
        mBooking.setConditions(value.getGeneralConditions() + "\n" + value.getConditions());
        mView.setTime(mBooking.getTimeString());
        if (value.getDiscount() > 0) {
            // With discount 10, conditions "Min 2" and general conditions "Weekdays" the view gets
            // "-10%: Min 2. Weekdays"; with empty slot conditions it gets "-10%: Weekdays".
            String conditions = (value.getConditions().isEmpty() ? ""
                    : value.getConditions() + ". ") + value.getGeneralConditions();
            String strDiscount = "-" + value.getDiscount() + "%"
                    + (conditions.equals(". ") ? "" : ": " + conditions);
            mView.showAdditionalInfo(strDiscount);
        } else {
            mView.showAdditionalInfo(null);
        }
    }

    public void createBooking(String name, String phone, String additionalInfo) {
        if (ValidationUtils.isEmpty(name)) {
            mView.showNameError();
        } else if (!ValidationUtils.isValidPhone(phone)) {
            mView.showPhoneError();
        } else if (!mBooking.getTimeString().equals("") && !mBooking.getDateString().equals("") && mTimeSet) {
            mBooking.setObservations(additionalInfo);
            CustomerRequestDTO customer = new CustomerRequestDTO();
            customer.setFullName(name);
            customer.setPhone(phone);
            // Email and code come from the session customer, while name and phone come from the
            // form.
            customer.setEmail(IxberioSession.getInstance().getCustomer().getEmail());
            customer.setCode(IxberioSession.getInstance().getCustomer().getCode());
            mBooking.setCustomer(customer);

            // Nothing is saved here; the filled booking and its config go to the check screen.
            mView.showCheckScreen(mBooking, mConfig);
        } else {
            mView.showErrorDialog(R.string.complete_date_time);
        }
    }
}
