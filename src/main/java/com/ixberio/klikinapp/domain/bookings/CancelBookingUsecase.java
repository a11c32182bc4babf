/*
 * Wraps the bookings repository's cancel call in an Observable. Its subscription runs on a fresh
 * thread and its emissions are delivered to the Android main thread. The repository arrives
 * through the injected constructor.
 */
package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.repository.BookingsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Cancels a customer's booking.
 */
public class CancelBookingUsecase implements Usecase<BookingDTO> {

    BookingsRepository mRepository;

    @Inject
    public CancelBookingUsecase(BookingsRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<BookingDTO> execute() {
        // Not Implemented
        return null;
    }

    /**
     * The booking is cancelled on the server and emitted back with its new status. Work runs on a
     * new thread and the result arrives on the main thread.
     */
    public Observable<BookingDTO> execute(String bookingId) {
        // cancel itself is called on the caller's thread when execute runs. Only what the returned
        // Observable does on subscription moves to a new thread, one thread per subscriber.
        return mRepository.cancel(bookingId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
