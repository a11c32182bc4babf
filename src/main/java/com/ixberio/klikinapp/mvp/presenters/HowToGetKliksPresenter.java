/*
 * Loads a commerce's points and booking configuration and pushes the results into a
 * HowToGetKliksView. getPointsConfig drives the progress indicator, the kliks rate and the
 * check-in section, while getBookingConfig separately shows or hides the booking section.
 * attachView must run before either request, since both callbacks call the stored view. Each
 * request keeps its RxJava Subscription so it can be cancelled: the points request uses the
 * inherited mSubscription, and the booking request uses its own field, which onPause unsubscribes.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.bookings.GetBookingConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CheckinPolicyDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.mvp.views.HowToGetKliksView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;

public class HowToGetKliksPresenter extends BasePresenter {

    // *************************************************************************
    // FIELDS
    // *************************************************************************

    private HowToGetKliksView mView;
    private final GetPointsConfigUsecase mGetPointsConfigUsecase;
    private final GetBookingConfigUsecase mGetBookingConfigUsecase;

    /**
     * Kept apart from the inherited mSubscription so that running both requests does not overwrite
     * one handle with the other.
     */
    private Subscription mBookingSubscription;

    // *************************************************************************
    // CONSTRUCTORS
    // *************************************************************************

    @Inject
    public HowToGetKliksPresenter(GetPointsConfigUsecase getPointsConfigUsecase, GetBookingConfigUsecase getBookingConfigUsecase) {
        this.mGetPointsConfigUsecase = getPointsConfigUsecase;
        this.mGetBookingConfigUsecase = getBookingConfigUsecase;
    }

    // *************************************************************************
    // OVERRIDES
    // *************************************************************************

    @Override
    public void attachView(View v) {
        // The cast throws ClassCastException for any View that is not a HowToGetKliksView; until
        // this runs, mView is null and the request callbacks would fail.
        this.mView = (HowToGetKliksView) v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause that happens before getBookingConfig was ever called.
        if (mBookingSubscription != null) {
            mBookingSubscription.unsubscribe();
        }
    }

    // *************************************************************************
    // PUBLIC METHODS
    // *************************************************************************

    public void getPointsConfig(String commerceId) {
        // Progress is shown before subscribing and hidden in both the success and the error
        // callback.
        mView.showProgress();
        mSubscription = mGetPointsConfigUsecase.execute(commerceId)
                .subscribe((PointsConfigDTO pointsConfigDTO) -> {
                    mView.hideProgress();
                    mView.setKliks(pointsConfigDTO.getCurrencyToPoints(), pointsConfigDTO.getCurrency());
                    setCheckinData(pointsConfigDTO.getCheckinPolicy());
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                    // The error path also hides the check-in section, because no policy could be
                    // read.
                    mView.hideCheckinLayout();
                });
    }

    public void getBookingConfig(String commerceId) {
        mBookingSubscription = mGetBookingConfigUsecase.execute(commerceId)
                .subscribe((BookingConfigDTO bookingConfig) -> {
                    // Only a strictly positive value shows the section: 5 shows it with 5 points,
                    // while 0 or a negative value hides it.
                    if (bookingConfig.getPointsPerBooking() > 0) {
                        mView.showBookingLayout(bookingConfig.getPointsPerBooking());
                    } else {
                        mView.hideBookingLayout();
                    }
                }, error -> {
                    // A failed booking lookup is silent: it hides the section with no error dialog
                    // and no progress change.
                    mView.hideBookingLayout();
                });
    }

    // *************************************************************************
    // PRIVATE METHODS
    // *************************************************************************

    private void setCheckinData(CheckinPolicyDTO checkinPolicy) {
        // A missing policy, or a policy without a type, hides the check-in section.
        if (checkinPolicy != null && checkinPolicy.getType() != null) {
            // The type goes to the view before the layout is chosen, even when the section is then
            // hidden for zero points.
            mView.setCheckinType(checkinPolicy.getType());
            // Comparisons are exact and case-sensitive, so every other type string, known or not,
            // takes the slot branch. Example: type ONE_PER_DAY with 10 points shows simple content
            // with 10, while the same type with 0 points hides the section.
            if (checkinPolicy.getType().equals("ONE_PER_CHECKIN") ||
                    checkinPolicy.getType().equals("ONE_PER_DAY")) {
                if (checkinPolicy.getPoints() == 0) {
                    mView.hideCheckinLayout();
                } else {
                    mView.setSimpleCheckinContent(checkinPolicy.getPoints());
                }
            } else {
                // Slot content gets points and slots as given, with no zero check, unlike the
                // simple branch.
                mView.setSlotContent(checkinPolicy.getPoints(), checkinPolicy.getSlots());
            }
        } else {
            mView.hideCheckinLayout();
        }
    }
}
