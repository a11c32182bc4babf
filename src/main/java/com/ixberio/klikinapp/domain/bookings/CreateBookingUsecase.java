/*
 * Offers two create paths over the same bookings repository: create for franchise commerces and
 * createExternal for others. Each returns an Observable that subscribes on a new thread and emits
 * on the Android main thread. The caller picks the path by the method it calls, and the booking
 * object is passed through unchanged.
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
 * Creates a booking at a commerce of the franchise or at an external commerce.
 */
public class CreateBookingUsecase implements Usecase<BookingDTO> {

    BookingsRepository mRepository;

    @Inject
    public CreateBookingUsecase(BookingsRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<BookingDTO> execute() {
        // Not Implemented
        return null;
    }

    /**
     * Creates a booking at a commerce of the franchise and emits the booking as stored.
     */
    public Observable<BookingDTO> execute(BookingDTO booking) {
        // The repository method runs on the caller's thread when this is called. Work done on
        // subscription runs on a newly created thread for each subscriber.
        return mRepository.create(booking)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

    /**
     * Creates a booking request at an external commerce, which is not managed by the franchise.
     */
    public Observable<BookingDTO> executeForExternal(BookingDTO booking) {
        return mRepository.createExternal(booking)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
