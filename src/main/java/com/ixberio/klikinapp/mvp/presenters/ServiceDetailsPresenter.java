/*
 * Presenter for the service detail screen, where the user builds a booking step by step:
 * professional, then day, then time slot, then confirmation. The view must be attached first,
 * since setService and setCommerce write to it at once, and onCreate must run before setCommerce,
 * setDate or setBookingTime so that the booking object exists. setConfig must come before showing
 * the calendar or time picker because the date window and slot rules come from it. The selection
 * state is kept in the booking object and the selected-resource and slot-selected fields, and
 * createBooking checks that state before handing the booking to the confirmation screen.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.bookings.GetResourcesUsecase;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.DurationDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.ResourceDTO;
import com.ixberio.klikinapp.model.entities.ServiceDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.model.entities.TreatmentDTO;
import com.ixberio.klikinapp.mvp.views.ServiceDetailsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.SlotsUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class ServiceDetailsPresenter extends BasePresenter {

    private final GetResourcesUsecase mGetResourcesUsecase;
    private ServiceDetailsView mView;
    /**
     * Stays null until the resource request succeeds, which is how showProfessionalPicker tells
     * that loading has not finished.
     */
    private List<ResourceDTO> mResources;
    private ResourceDTO mSelectedResource;
    private ServiceDTO mService;
    /**
     * Earliest and latest bookable dates, computed once in setConfig relative to the time of that
     * call.
     */
    private Date mInitDate;
    private Date mEndDate;
    private BookingConfigDTO mConfig;
    private CommerceDTO mCommerce;
    private BookingDTO mBooking;
    /**
     * True only after a time slot is picked for the current day; setDate clears it.
     */
    private boolean mSlotSelected;

    @Inject
    public ServiceDetailsPresenter(GetResourcesUsecase getResourcesUsecase) {
        mGetResourcesUsecase = getResourcesUsecase;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The booking is filled in gradually by setCommerce, setDate, setBookingTime and
        // createBooking.
        mBooking = new BookingDTO();
    }

    public void setConfig(BookingConfigDTO config) {
        mConfig = config;
        mInitDate = getDate(mConfig.getAdvance().getMin());
        mEndDate = getDate(mConfig.getAdvance().getMax());
    }

    /**
     * Offsets the current moment by the duration, using its parsed unit as the Calendar field; a
     * quantity of 2 in a day unit gives now plus two days.
     */
    private Date getDate(DurationDTO durationDTO) {
        Calendar calendar = Calendar.getInstance();
        int unit = durationDTO.getParsedUnit();
        calendar.add(unit, durationDTO.getQty());
        return calendar.getTime();
    }

    public void setService(ServiceDTO service) {
        mService = service;
        // Starts the asynchronous resource load before the name, description, duration and price
        // fields are filled, so the progress indicator appears first.
        getResources();
        mView.setName(mService.getName());
        mView.setDescription(mService.getDescription());
        mView.setDuration(mService.getDuration().getQty(), mService.getDuration().getLocaleUnit());
        mView.setPrice(mService.getPrice(), mService.getCurrency());
    }

    public void setCommerce(CommerceDTO commerce) {
        mCommerce = commerce;
        mView.setToolbar(commerce.getName(), commerce.getAddress().getStreet() + " - "
                + commerce.getAddress().getCity());
        // Seeds the booking with commerce and current customer ids; createBooking sets them again
        // before confirmation.
        initBooking();
    }

    private void initBooking() {
        mBooking.setCommerce(new CommerceRequestDTO(mCommerce));
        mBooking.setCommerceId(mCommerce.getId());
        mBooking.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
    }

    @Override
    public void attachView(View view) {
        mView = (ServiceDetailsView) view;
    }

    private void getResources() {
        mView.showProgress();
        // The subscription is kept in the base presenter field; on failure the resource list stays
        // null and an error dialog with an empty message is shown.
        mSubscription = mGetResourcesUsecase.execute(mService.getId())
                .subscribe(resourceDTOs -> {
                    mResources = resourceDTOs;
                    mView.hideProgress();
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }

    public void showProfessionalPicker() {
        if (mResources != null) {
            mView.showProfessionalPickerDialog(mResources);
        } else {
            mView.showErrorDialog(R.string.no_resources);
        }
    }

    /**
     * A professional must be chosen before the calendar opens; the current booking date is passed
     * so the calendar can preselect it.
     */
    public void showCalendar() {
        if (mSelectedResource == null) {
            mView.showErrorDialog(R.string.service_choose_professional_error);
        } else {
            mView.showCalendar(mConfig.getExceptionDays(), mBooking.getDate(), mInitDate, mEndDate);
        }
    }

    public void showTimePicker() {
        if (mBooking.getDate() == null) {
            mView.showErrorDialog(R.string.no_date_error);
        } else {
            // Filters the chosen professional's slots for the booking day against the advance
            // window, timezone and conditions from the config.
            List<SlotTimeValueDTO> validSlots = SlotsUtils.getValidSlotTimes(
                    mSelectedResource.getSlots(), mBooking.getDate(), mConfig.getAdvance(),
                    mConfig.getTimezone(), mConfig.getConditions());

            // A null or empty result is treated the same way: no slot is offered and an error is
            // shown.
            if (validSlots != null && validSlots.size() > 0) {
                mView.showTimePickerDialog(validSlots);
            } else {
                mView.showErrorDialog(R.string.service_slot_error);
            }
        }
    }

    public void setResource(ResourceDTO resource) {
        mSelectedResource = resource;
        mView.setProfessional(resource.getName());
    }

    public void setDate(Date date) {
        mBooking.setDate(date);
        // Changing the day voids any previously picked time, so createBooking will ask for a time
        // again.
        mSlotSelected = false;
        mView.setDay(mBooking.getDateString());
    }

    /**
     * Only the hour and minute are taken from the picked time and applied to the chosen day; day D
     * with a picked 10:30 becomes D at 10:30, with seconds kept from the day's value.
     */
    public void setBookingTime(SlotTimeValueDTO slotValue, Date date) {
        mSlotSelected = true;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        calendar.setTime(mBooking.getDate());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minutes);

        mBooking.setDate(calendar.getTime());

        // General and slot-specific conditions are joined with a newline into one text.
        mBooking.setConditions(slotValue.getGeneralConditions() + "\n" + slotValue.getConditions());
        mBooking.setDiscount(slotValue.getDiscount());
        mView.setTime(mBooking.getTimeString());
    }

    /**
     * Checks run in order date, professional, time, so only the first missing step is reported.
     */
    public void createBooking() {
        if (mBooking.getDate() == null) {
            mView.showErrorDialog(R.string.no_date_error);
        } else if (mSelectedResource == null) {
            mView.showErrorDialog(R.string.service_choose_professional_error);
        } else if (!mSlotSelected) {
            mView.showErrorDialog(R.string.service_choose_time_error);
        } else {
            TreatmentDTO treatmentDTO = new TreatmentDTO();
            treatmentDTO.setResource(mSelectedResource);
            treatmentDTO.setService(mService);
            mBooking.setTreatment(treatmentDTO);
            // Each booking is made for a single person.
            mBooking.setPax(1);
            mBooking.setCommerce(new CommerceRequestDTO(mCommerce));
            mBooking.setCommerceId(mCommerce.getId());
            mBooking.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
            mBooking.setCustomer(getCustomerRequest());

            mView.showConfirmationScreen(mBooking, mConfig);
        }
    }

    /**
     * Builds the customer part of the request from the session customer, joining first and last
     * name with a space.
     */
    private CustomerRequestDTO getCustomerRequest() {
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        CustomerRequestDTO customerRequestDTO = new CustomerRequestDTO();
        customerRequestDTO.setCode(customer.getCode());
        customerRequestDTO.setFullName(customer.getName() + " " + customer.getLastName());
        customerRequestDTO.setEmail(customer.getEmail());
        customerRequestDTO.setPhone(customer.getPhone());
        return customerRequestDTO;
    }
}
