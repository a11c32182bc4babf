/*
 * Fetches the commerces a customer last used from CommercesRepository as a single list. The
 * request subscribes on a new thread and the list is delivered on the Android main thread.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.repository.CommercesRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetLastCommercesUsecase implements Usecase<List<CommerceDTO>> {

    CommercesRepository mRepository;

    @Inject
    public GetLastCommercesUsecase(CommercesRepository repository){
        mRepository = repository;
    }

    @Override
    public Observable execute() {
        return null;
    }

    public Observable<List<CommerceDTO>> execute(String customerId){
        // The customer id is forwarded as is; the repository decides what counts as last used and
        // how many commerces are returned.
        return mRepository.getLastUsed(customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }
}
