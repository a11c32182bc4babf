/*
 * Turns a commerce id into an Observable of that commerce's booking configuration, read from the
 * bookings repository. The Observable is subscribed on a new thread and observed on the Android
 * main thread.
 */
package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.repository.BookingsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrieves the booking configuration of a commerce (slots, advance, pax limit, points).
 */
public class GetBookingConfigUsecase implements Usecase<BookingConfigDTO> {

    BookingsRepository mRepository;

    @Inject
    public GetBookingConfigUsecase(BookingsRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<BookingConfigDTO> execute() {
        // Not Implemented
        return null;
    }

    /**
     * Fetches the booking configuration of one commerce on a new thread; the result arrives on the
     * main thread.
     */
    public Observable<BookingConfigDTO> execute(String commerceId) {
        // Although observeOn is written before subscribeOn, the order does not change the
        // threading. subscribeOn applies to the whole chain, while observeOn moves only the
        // emissions below it.
        return mRepository.getConfig(commerceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
