/*
 * Retrieves a franchise's public information by franchise id from CommercesRepository. The request
 * runs on a new thread, and the FranchisePublicInfoDTO is emitted on the Android main thread.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.FranchisePublicInfoDTO;
import com.ixberio.klikinapp.model.repository.CommercesRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetFranchisePublicInfoUsecase implements Usecase<FranchisePublicInfoDTO> {

    CommercesRepository mRepository;

    @Inject
    public GetFranchisePublicInfoUsecase(CommercesRepository repository){
        mRepository = repository;
    }

    @Override
    public Observable<FranchisePublicInfoDTO> execute() {
        return null;
    }

    public Observable<FranchisePublicInfoDTO> execute(String franchiseId){
        // The franchise id goes to the repository unchanged; no check for null or empty ids
        // happens here.
        return mRepository.getFranchisePublicInfo(franchiseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
