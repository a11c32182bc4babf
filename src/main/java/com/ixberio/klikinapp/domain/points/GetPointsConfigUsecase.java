/*
 * Loads the points configuration for one commerce from the points repository. It subscribes on a
 * new thread and emits the PointsConfigDTO on the Android main thread.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.repository.PointsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetPointsConfigUsecase implements Usecase<BookingConfigDTO> {

    /**
     * Set by the injected constructor and used only by the commerce lookup.
     */
    PointsRepository mPointsRepository;

    @Inject
    public GetPointsConfigUsecase(PointsRepository pointsRepository) {
        mPointsRepository = pointsRepository;
    }

    @Override
    public Observable<BookingConfigDTO> execute() {
        // Not Implemented
        return null;
    }

    /**
     * This overload returns PointsConfigDTO while the class is typed as a Usecase of
     * BookingConfigDTO, so it is not part of the interface and must be called through this
     * concrete class.
     */
    public Observable<PointsConfigDTO> execute(String commerceId) {
        return mPointsRepository.getConfig(commerceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }
}
