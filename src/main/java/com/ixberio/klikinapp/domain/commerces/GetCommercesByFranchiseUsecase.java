/*
 * Loads the commerces of a franchise for a customer from CommercesRepository, either plainly or
 * narrowed by a map location, and emits the whole list at once. Both paths subscribe on a new
 * thread and deliver the list on the Android main thread.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.google.android.gms.maps.model.LatLng;
import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.repository.CommercesRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCommercesByFranchiseUsecase implements Usecase<List<CommerceDTO>> {

    CommercesRepository mRepository;

    @Inject
    public GetCommercesByFranchiseUsecase(CommercesRepository repository){
        mRepository = repository;
    }

    @Override
    public Observable<List<CommerceDTO>> execute() {
        return null;
    }

    public Observable<List<CommerceDTO>> execute(String franchiseId, String customerId){
        return mRepository.getByFranchise(franchiseId, customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }
    public Observable<List<CommerceDTO>> executeWithLocation(String franchiseId, String customerId, LatLng location){
        // The LatLng is passed straight through, so any location-based filtering or ordering
        // happens in the repository, not here.
        return mRepository.getByFranchiseAndLocation(franchiseId, customerId, location)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
