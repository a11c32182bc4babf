/*
 * Drives the booking form for a commerce without its own booking configuration, and saves the
 * booking itself through CreateBookingUsecase before opening the check screen. Calls follow the
 * same order as the config-driven form: attachView, onCreate to create the booking, setCommerce,
 * setConfig, the date and time picks, then createBooking. In place of a config it builds fixed
 * values: a date range from now to one year ahead, one slot open every day from 9:00 to 23:40, an
 * advance window of one hour to one year, and the Europe/Madrid timezone.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;
import com.ixberio.klikinapp.model.entities.AdvanceDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.DurationDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.model.entities.TimeRangeDTO;
import com.ixberio.klikinapp.mvp.views.NewBookingView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.SlotsUtils;
import com.ixberio.klikinapp.utils.ValidationUtils;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class NewExternalBookingPresenter extends BasePresenter {

    private final CreateBookingUsecase mCreateBookingUsecase;
    NewBookingView mView;
    private CommerceDTO mCommerce;
    private BookingDTO mBooking;
    /**
     * Calendar bounds, assigned only in setConfig.
     */
    private Date mInitDate;
    private Date mEndDate;

    @Inject
    public NewExternalBookingPresenter(
            CreateBookingUsecase createBookingUsecase
            ) {
        mCreateBookingUsecase = createBookingUsecase;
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
        mBooking.setPax(1);
    }

    /**
     * Only the minimum is set on the picker, so its upper bound is whatever the picker already
     * holds.
     */
    public void setConfig(NumberPicker paxPicker) {
        paxPicker.setMinValue(1);
        paxPicker.setOnValueChangedListener((newVal, oldVal) -> {
            mBooking.setPax(newVal);
        });

        // The range starts at the moment setConfig runs and ends one calendar year later.
        mInitDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 1);
        mEndDate = calendar.getTime();
    }

    public void setCommerce(CommerceDTO commerce) {
        mCommerce = commerce;
        mView.setToolbar(commerce.getName(), commerce.getAddress().getStreet()
                + " - " + commerce.getAddress().getCity());

        initBooking();
    }

    private void initBooking() {
        mBooking.setCommerce(new CommerceRequestDTO(mCommerce));
        mBooking.setCommerceId(mCommerce.getId());
        mBooking.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
    }

    private void initCustomer() {
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        String name = customer.getName() == null ? "" : customer.getName();
        String lastName = customer.getLastName() == null ? "" : customer.getLastName();
        mView.setName(name + " " + lastName);
        mView.setPhone(customer.getPhone());
    }

    /**
     * The shown time is not cleared here, and no flag forces a new time pick; createBooking checks
     * only that the date and time strings are non-empty.
     */
    public void setDate(Date date) {
        mBooking.setDate(date);
        mView.setDate(mBooking.getDateString());
    }

    public void showCalendar() {
        // Passes an empty exception-day list and null slots together with the date range from
        // setConfig.
        mView.showCalendar(new ArrayList<>(), mBooking.getDate(),
                mInitDate, mEndDate, null);
    }

    public void showTimes() {
        if (mBooking.getDate() == null) {
            mView.showErrorDialog(R.string.no_date_error);
        } else {
            // Slots and advance are rebuilt on each call; the conditions argument is an empty
            // string.
            List<SlotTimeValueDTO> times = SlotsUtils.getValidSlotTimes(createGenericSlots(), mBooking.getDate(),
                    createGenericAdvance(), "Europe/Madrid", "");
            if (times != null && times.size() > 0) {
                mView.showTimePickerDialog(times);
            } else {
                mView.showErrorDialog(R.string.no_hours);
            }
        }
    }

    /**
     * One unnamed slot covering all seven days with a single range from "9:00" to "23:40".
     */
    private List<SlotDTO> createGenericSlots() {
        SlotDTO slotDTO = new SlotDTO();
        slotDTO.setName("");
        List<String> days = new ArrayList<>();
        days.add("MON");
        days.add("TUE");
        days.add("WED");
        days.add("THU");
        days.add("FRI");
        days.add("SAT");
        days.add("SUN");
        slotDTO.setDaysOfWeek(days);

        TimeRangeDTO timeRangeDTO = new TimeRangeDTO();
        timeRangeDTO.setStart("9:00");
        timeRangeDTO.setEnd("23:40");
        List<TimeRangeDTO> timeRanges = new ArrayList<>();
        timeRanges.add(timeRangeDTO);
        slotDTO.setTimeRanges(timeRanges);
        ArrayList<SlotDTO> slots = new ArrayList<>();
        slots.add(slotDTO);
        return slots;
    }

    /**
     * Minimum advance of one hour and maximum of one year, with units given as the strings "hours"
     * and "years".
     */
    private AdvanceDTO createGenericAdvance() {
        AdvanceDTO advanceDTO = new AdvanceDTO();
        DurationDTO min = new DurationDTO();
        min.setQty(1);
        min.setUnit("hours");

        DurationDTO max = new DurationDTO();
        max.setQty(1);
        max.setUnit("years");
        advanceDTO.setMin(min);
        advanceDTO.setMax(max);
        return advanceDTO;
    }

    /**
     * Uses the device's default timezone, so a pick of 21:00 local sets the booking to that day at
     * 21:00 local; no discount or conditions are set in this flow.
     */
    public void setBookingTime(Date time) {
        int hour, minutes;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);

        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minutes = calendar.get(Calendar.MINUTE);
        calendar.setTime(mBooking.getDate());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minutes);
        mBooking.setDate(calendar.getTime());
        mView.setTime(mBooking.getTimeString());
    }

    public void createBooking(String name, String phone, String additionalInfo) {
        if (ValidationUtils.isEmpty(name)) {
            mView.showNameError();
        } else if (!ValidationUtils.isValidPhone(phone)) {
            mView.showPhoneError();
        } else if (!mBooking.getTimeString().equals("") && !mBooking.getDateString().equals("")) {
            mBooking.setObservations(additionalInfo);
            CustomerRequestDTO customer = new CustomerRequestDTO();
            customer.setFullName(name);
            customer.setPhone(phone);
            customer.setEmail(IxberioSession.getInstance().getCustomer().getEmail());
            customer.setCode(IxberioSession.getInstance().getCustomer().getCode());
            mBooking.setCustomer(customer);

            // The network call is reached only after name, phone, date and time all pass.
            saveBooking();
        } else {
            mView.showErrorDialog(R.string.complete_date_time);
        }
    }

    private void saveBooking() {
        mView.showProgress();
        // On success the view shows the booking returned by the use case, not mBooking, with a
        // null config; any error hides progress and shows the booking error.
        mSubscription = mCreateBookingUsecase.executeForExternal(mBooking)
            .subscribe(
                (BookingDTO bookingDTO) -> {
                    mView.hideProgress();
                    mView.showCheckScreen(bookingDTO, null);
                },
                (Throwable throwable) -> {
                    mView.hideProgress();
                    mView.showErrorDialog(R.string.error_booking);
                }
            );
    }
}
