/*
 * Exposes a customer's bookings as one emitted list from the bookings repository. Its working
 * method is executeByCustomer, whose Observable subscribes on a new thread and emits on the
 * Android main thread.
 */
package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.repository.BookingsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrieves the bookings of a customer.
 */
public class GetBookingsUsecase implements Usecase<List<BookingDTO>> {

    BookingsRepository mRepository;

    @Inject
    public GetBookingsUsecase(BookingsRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<List<BookingDTO>> execute() {
        // Not Implemented
        return null;
    }

    /**
     * Emits every booking of the customer, past and pending; callers split them by date.
     */
    public Observable<List<BookingDTO>> executeByCustomer(String customerId) {
        // Each subscription gets its own new thread, so subscribing twice repeats whatever work
        // the repository Observable does on subscription.
        return mRepository.getByCustomer(customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
