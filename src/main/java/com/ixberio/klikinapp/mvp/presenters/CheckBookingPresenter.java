/*
 * Shows a booking's details for review and submits it. setBooking copies the booking into the view
 * and keeps it, and createBooking later sends that same booking and, on success, shows the points
 * per booking from the config. So attachView, setConfig and setBooking must all run before
 * createBooking.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.mvp.views.CheckBookingView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

/**
 * Presenter that handles booking summary view
 */

public class CheckBookingPresenter extends BasePresenter {

    private final CreateBookingUsecase mCreateBookingUsecase;
    CheckBookingView mView;
    private BookingConfigDTO mConfig;
    private BookingDTO mBooking;

    @Inject
    public CheckBookingPresenter(CreateBookingUsecase createBookingUsecase) {
        this.mCreateBookingUsecase = createBookingUsecase;
    }

    @Override
    public void attachView(View view) {
        this.mView = (CheckBookingView) view;
    }

    /**
     * Receive booking config
     */
    public void setConfig(BookingConfigDTO config) {
        this.mConfig = config;
    }

    /**
     * Receive booking and set data on view
     */
    public void setBooking(BookingDTO booking) {
        this.mBooking = booking;
        // The subtitle is the street and the city joined by " - ".
        mView.setToolbar(booking.getCommerce().getName(), booking.getCommerce().getAddress().getStreet()
                + " - " + booking.getCommerce().getAddress().getCity());
        mView.setDate(booking.getDateString());
        mView.setTime(booking.getTimeString());
        mView.setPax(booking.getPax());
        mView.setName(booking.getCustomer().getFullName());
        mView.setPhone(booking.getCustomer().getPhone());
        mView.setEmail(booking.getCustomer().getEmail());
        mView.setComments(booking.getObservations());
    }

    /**
     * Create booking and go to success view or show error
     */
    public void createBooking() {
        mView.showProgress();
         // On success, the stored booking is passed on rather than the returned one; on failure,
         // the booking error message is shown.
         mSubscription = mCreateBookingUsecase.execute(mBooking)
                .subscribe(bookingDTO -> {
                    mView.hideProgress();
                    mView.showSuccessScreen(mConfig.getPointsPerBooking(), mBooking);
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(R.string.error_booking);
                });
    }
}
