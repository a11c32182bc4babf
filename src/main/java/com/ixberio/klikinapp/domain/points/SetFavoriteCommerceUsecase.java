/*
 * Marks or unmarks a commerce as a customer's favorite through the points repository. add and
 * remove each build a new FavoriteRequestDTO from the two ids and send it to the repository. They
 * differ only in the repository call and in what they emit: add emits a FavoriteRequestDTO and
 * remove emits Void. Both subscribe on a new thread and deliver on the Android main thread.
 */
package com.ixberio.klikinapp.domain.points;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.FavoriteRequestDTO;
import com.ixberio.klikinapp.model.repository.PointsRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetFavoriteCommerceUsecase implements Usecase<FavoriteRequestDTO> {

    /**
     * Shared by add and remove; set once by the injected constructor.
     */
    PointsRepository mRepository;

    @Inject
    public SetFavoriteCommerceUsecase(PointsRepository mRepository) {
        this.mRepository = mRepository;
    }

    @Override
    public Observable<FavoriteRequestDTO> execute() {
        // Not Implemented
        return null;
    }

    public Observable<FavoriteRequestDTO> add(String commerceId, String customerId) {

        // A new request is built on every call, so no request object is shared between calls.
        FavoriteRequestDTO request = new FavoriteRequestDTO();
        request.setCommerceId(commerceId);
        request.setCustomerId(customerId);

        return mRepository.addFavorite(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

    /**
     * Builds its request the same way as add, so both send the same two ids to the repository.
     */
    public Observable<Void> remove(String commerceId, String customerId) {

        FavoriteRequestDTO request = new FavoriteRequestDTO();
        request.setCommerceId(commerceId);
        request.setCustomerId(customerId);

        return mRepository.removeFavorite(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }
}
