/*
 * Maps a service id to an Observable list of ResourceDTO from the bookings repository.
 * Subscription happens on a fresh thread and delivery on the Android main thread. The
 * constructor-injected repository is the only state.
 */
package com.ixberio.klikinapp.domain.bookings;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.ResourceDTO;
import com.ixberio.klikinapp.model.repository.BookingsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrieves the resources (professionals) that can carry out a service.
 */
public class GetResourcesUsecase implements Usecase<List<ResourceDTO>> {

    BookingsRepository mRepository;

    @Inject
    public GetResourcesUsecase(BookingsRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<List<ResourceDTO>> execute() {
        // Not Implemented
        return null;
    }

    /**
     * Emits the resources of one service, fetched on a new thread and delivered on the main thread.
     */
    public Observable<List<ResourceDTO>> execute(String serviceId) {
        // Errors from the repository Observable also reach the subscriber's onError on the main
        // thread, because observeOn carries error and completion signals as well as items.
        return mRepository.getResources(serviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
