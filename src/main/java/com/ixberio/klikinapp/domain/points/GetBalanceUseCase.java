/*
 * Fetches a points balance from the points repository by one of three keys: a commerce and
 * customer pair, a booking id, or a payment id. Each method forwards its ids unchanged to the
 * matching repository call and applies the same threading, subscribing on a new thread and
 * delivering the BalanceDTO on the Android main thread.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.repository.PointsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrieves the balance in a points account for a commerce, a booking or a payment
 */
public class GetBalanceUseCase implements Usecase<BalanceDTO> {

    /**
     * Shared by all three balance lookups.
     */
    PointsRepository mRepository;

    @Inject
    public GetBalanceUseCase(PointsRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<BalanceDTO> execute() {
        //Not Implemented
        return null;
    }

    /**
     * The repository takes the commerce id first and the customer id second, so two String
     * arguments swapped here would not be caught by the compiler.
     */
    public Observable<BalanceDTO> executeByCommerce(String commerceId, String customerId) {
        return mRepository.getBalanceByCommerce(commerceId, customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

    /**
     * Keyed by the booking id alone; no customer id is sent.
     */
    public Observable<BalanceDTO> executeForBooking(String bookingId) {
        return mRepository.getBalanceForBooking(bookingId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

    /**
     * Same shape as the booking lookup, keyed by the payment id.
     */
    public Observable<BalanceDTO> executeForPayment(String paymentId) {
        return mRepository.getBalanceForPayment(paymentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
