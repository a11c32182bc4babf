/*
 * Maps a commerce id to an Observable list of ServiceDTO from the bookings repository. It
 * subscribes on a new thread and emits on the Android main thread, so subscribers receive items on
 * the UI thread.
 */
package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.ServiceDTO;
import com.ixberio.klikinapp.model.repository.BookingsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrieves the bookable services of a commerce.
 */
public class GetServicesUsecase implements Usecase<List<ServiceDTO>> {

    BookingsRepository mRepository;

    @Inject
    public GetServicesUsecase(BookingsRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<List<ServiceDTO>> execute() {
        // Not Implemented
        return null;
    }

    /**
     * Emits the services of one commerce, fetched on a new thread and delivered on the main thread.
     */
    public Observable<List<ServiceDTO>> execute(String commerceId) {
        // The commerceId goes to the repository exactly as given; no null or empty check happens
        // here.
        return mRepository.getServices(commerceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
