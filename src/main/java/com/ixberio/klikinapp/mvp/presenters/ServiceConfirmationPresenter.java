/*
 * Fills a booking confirmation form from a BookingDTO. Once the entered name and phone pass
 * validation, it writes them and the comments into that same booking and sends it to the
 * create-booking use case. attachView must run before setBooking, and setBooking before
 * checkBooking, since checkBooking edits and submits mBooking.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.mvp.views.ServiceConfirmationView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;

import javax.inject.Inject;

public class ServiceConfirmationPresenter extends BasePresenter {

    private final CreateBookingUsecase mCreateBookingUsecase;

    private BookingDTO mBooking;
    private BookingConfigDTO mConfig;

    private ServiceConfirmationView mView;

    @Inject
    public ServiceConfirmationPresenter(CreateBookingUsecase createBookingUsecase) {
        mCreateBookingUsecase = createBookingUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (ServiceConfirmationView) view;
    }

    public void setBooking(BookingDTO booking) {
        mBooking = booking;

        // Customer and commerce details sit in try blocks with empty catches, so a missing
        // customer or address just leaves those fields blank.
        try {
            mView.setPhone(mBooking.getCustomer().getPhone());
            mView.setName(mBooking.getCustomer().getFullName());
        } catch (Exception e) {
        }

        try {
            // The toolbar subtitle joins street and city with " - ", for example "Calle Mayor 5 -
            // Madrid".
            mView.setToolbar(mBooking.getCommerce().getName(), mBooking.getCommerce().getAddress().getStreet() + " - " + mBooking.getCommerce().getAddress().getCity());
        } catch (Exception e) {
        }

        // These lines are unguarded, so a booking without a treatment, service or resource throws
        // here.
        mView.setTime(mBooking.getTimeString());
        mView.setDate(mBooking.getDateString());
        mView.setPrice(mBooking.getTreatment().getService().getPrice(), mBooking.getTreatment().getService().getCurrency());
        mView.setProfessional(mBooking.getTreatment().getResource().getName());
        mView.setService(mBooking.getTreatment().getService().getName());

    }

    public void setConfig(BookingConfigDTO config) {
        this.mConfig = config;
    }

    public void checkBooking(String name, String phone, String comments) {
        // Both errors are cleared first, so only the current failure is shown. Name is checked
        // before phone, so an empty name with a bad phone flags only the name.
        mView.hideNameError();
        mView.hidePhoneError();

        if (ValidationUtils.isEmpty(name)) {
            mView.setNameError();
        } else if (!ValidationUtils.isValidPhone(phone)) {
            mView.setPhoneError();
        } else {

            // The customer object inside the booking is changed in place, so whoever passed the
            // booking sees the new name, phone and comments.
            mBooking.getCustomer().setFullName(name);

            mBooking.getCustomer().setPhone(phone);

            mBooking.setObservations(comments);

            createBooking();
        }
    }

    private void createBooking() {

        mView.showProgress();

        mSubscription = mCreateBookingUsecase.execute(mBooking)
                .subscribe(bookingDTO -> {
                    mView.hideProgress();
                    // The success screen gets the local mBooking with 0, not the bookingDTO
                    // returned by the use case.
                    mView.showSuccessScreen(0, mBooking);
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(R.string.error_booking);
                });

    }

}
