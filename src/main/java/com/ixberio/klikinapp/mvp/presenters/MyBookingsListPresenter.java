/*
 * Loads the signed-in customer's bookings into a MyBookingsListView and splits them into an active
 * list and an old list. The split uses booking status and a cutoff thirty minutes before the
 * search. searchOrders records which list was asked for, computes the cutoff, and runs one of two
 * pipelines that flatten the fetched list, filter it, collect it, and show either the list or an
 * empty message. After a successful cancel, cancelBooking posts BookingCancelledEvent. The
 * presenter is registered on the bus between onCreate and onDestroy, so it receives that event and
 * repeats the last search.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.bookings.CancelBookingUsecase;
import com.ixberio.klikinapp.domain.bookings.GetBookingsUsecase;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.events.BookingCancelledEvent;
import com.ixberio.klikinapp.mvp.views.MyBookingsListView;
import com.ixberio.klikinapp.mvp.views.View;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class MyBookingsListPresenter extends BasePresenter {
	
	/**
	 * Width in minutes of the grace window before now used to split active from old bookings.
	 */
	private static final int LIMIT_TIME_IN_MIN = 30;
	private final GetBookingsUsecase mGetBookingsUsecase;
	/**
	 * Cutoff in epoch millis, set at each search; the filter lambdas read it as items arrive.
	 */
	private long mLimitTime;
	MyBookingsListView mView;
	/**
	 * Remembers the last list asked for, so the reload after a cancel shows the same one.
	 */
	private boolean mPending;
	private CancelBookingUsecase mCancelBookingUsecase;
	private Subscription mCancelSubscription;
	
	@Inject
	public MyBookingsListPresenter(GetBookingsUsecase getBookingsUsecase, CancelBookingUsecase cancelBookingUsecase){
		this.mGetBookingsUsecase = getBookingsUsecase;
		this.mCancelBookingUsecase = cancelBookingUsecase;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only the cancel subscription is dropped here; if paused mid-cancel, neither the info
		// dialog nor the event fires.
		if (mCancelSubscription != null){
			mCancelSubscription.unsubscribe();
		}
	}

	@Override
	public void attachView(View view) {
		mView = (MyBookingsListView) view;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public void searchOrders(boolean pending){
		mPending = pending;

		mView.showProgress();
		calculateLimitTime();
		if (pending){
			getActiveBookings();
		} else {
			getOldBookings();
		}
	}
	
	/**
	 * Example: a search at 10:00 gives a 9:30 cutoff, so a confirmed booking dated 9:45 is active
	 * and one dated 9:15 is old.
	 */
	private void calculateLimitTime(){
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MINUTE, -LIMIT_TIME_IN_MIN);
		mLimitTime = calendar.getTimeInMillis();
	}

	private void getActiveBookings(){
		// A null result becomes an empty stream, so toList emits an empty list and the no-items
		// message appears.
		mSubscription = mGetBookingsUsecase.executeByCustomer(IxberioSession.getInstance().getCustomer().getId())
				.flatMap(bookingDTOs -> (bookingDTOs != null ? Observable.from(bookingDTOs) : Observable.from(new ArrayList<>())))
				// Active: confirmed or pending bookings not older than the limit time
				.filter(booking -> {
					if (!booking.getStatus().equals("AUTO_CONFIRMED")
							&& !booking.getStatus().equals("MANUAL_CONFIRMED")
							&& !booking.getStatus().equals("PENDING")){
						return false;
					}
					// A booking exactly at the cutoff counts as active; getOldBookings uses < so,
					// for one cutoff, each booking falls in exactly one list.
					return booking.getDate().getTime() >= mLimitTime;
				})
				.toList()
				.subscribe(bookings -> {
							mView.hideProgress();
							if (bookings != null && bookings.size() > 0) {
								updateBookings(bookings, true);
							} else {
								mView.showNoItemsMessage(true);
								mView.hideList();
							}

						},
						error -> showError()
				);
	}

	private void getOldBookings(){
		mSubscription = mGetBookingsUsecase.executeByCustomer(IxberioSession.getInstance().getCustomer().getId())
				.flatMap(bookingDTOs -> (bookingDTOs != null ? Observable.from(bookingDTOs) : Observable.from(new ArrayList<>())))
				// Old: any other status, or confirmed/pending bookings past the limit time
				.filter(booking -> {
					if (!booking.getStatus().equals("AUTO_CONFIRMED")
							&& !booking.getStatus().equals("MANUAL_CONFIRMED")
							&& !booking.getStatus().equals("PENDING")){
						return true;
					}
					return booking.getDate().getTime() < mLimitTime;
				})
				.toList()
				.subscribe(bookings -> {
							mView.hideProgress();
							if (bookings != null && bookings.size() > 0) {
								updateBookings(bookings, false);
							} else {
								mView.showNoItemsMessage(false);
								mView.hideList();
							}

						},
						error -> showError()
				);
	}

	private void updateBookings(List<BookingDTO> bookings, boolean active){
		mView.showList(active);
		mView.updateList(bookings);
		mView.hideNoItemsMessage();
		
	}
	
	private void showError(){
		mView.hideProgress();
		mView.showErrorDialog("");
	}

	public void cancelBooking(BookingDTO booking){
		mView.showProgress();
		// On error the progress is hidden here; on success it stays until the event-driven
		// searchOrders shows it again and its pipeline hides it.
		mCancelSubscription = mCancelBookingUsecase.execute(booking.getId())
				.subscribe(
						s -> {
							mView.showCancelInfoDialog();
							EventBus.getDefault().post(new BookingCancelledEvent());
						},
						error -> showError());
	}

	@Subscribe
	public void onEvent(BookingCancelledEvent bookingCancelledEvent){
		// Runs for every BookingCancelledEvent on the default bus, including the one posted by
		// this presenter's own cancelBooking.
		searchOrders(mPending);
	}
	

}
