/*
 * Searches commerces in CommercesRepository by distance, by text query, or across all of them, and
 * flattens each returned list into a stream of single CommerceDTO items. The distance, query and
 * all-commerces searches drop inactive commerces, while the external search keeps every result and
 * tags it as EXTERNAL. Every search subscribes on a new thread and emits on the Android main
 * thread.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.google.android.gms.maps.model.LatLng;
import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.constants.CommerceType;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.repository.CommercesRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchCommercesUsecase implements Usecase<CommerceDTO> {

    CommercesRepository mRepository;

    @Inject
    public SearchCommercesUsecase(CommercesRepository repository){
        mRepository = repository;
    }

    @Override
    public Observable execute() {
        return null;
    }

    public Observable<CommerceDTO> executeByDistance(LatLng currentLocation, int distance, String customerId, String[] withFields){

        // Because flatMap and filter come after observeOn, unpacking the list and the isActive
        // check run on the main thread. For example, a list of five commerces with two inactive
        // reaches the subscriber as three separate emissions.
        return mRepository.findByDistance(currentLocation, distance, customerId, withFields)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .flatMap(commerceDTOs -> Observable.from(commerceDTOs))
                .filter(commerceDTO -> commerceDTO.isActive());
    }

    public Observable<CommerceDTO> executeForExternals(LatLng currentLocation, int distance){
        return mRepository.findExternalByDistance(currentLocation, distance)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .flatMap(commerceDTOs -> Observable.from(commerceDTOs))
                .map(commerceDTO -> {
                    commerceDTO.setType(CommerceType.EXTERNAL);
                    return commerceDTO;
                });
    }

    public Observable<CommerceDTO> executeByQuery(String query, String customerId, String[] withFields){
        return mRepository.findByQuery(query, customerId, withFields)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .flatMap(commerceDTOs -> Observable.from(commerceDTOs))
                .filter(commerceDTO -> commerceDTO.isActive());
    }

    public Observable<CommerceDTO> execute(String[] withFields){
        return mRepository.getAll(withFields)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread())
            .flatMap(commerceDTOs -> Observable.from(commerceDTOs))
            .filter(commerceDTO -> commerceDTO.isActive());
    }
}
