/*
 * Fetches a single commerce from CommercesRepository through one of several lookups (by id, with
 * customer, with customer and configs, by old id, or external). Each lookup returns the
 * repository's Observable with the same threading applied. The request is subscribed on a fresh
 * thread and its results are delivered on the Android main thread, so subscribers can update the
 * UI directly.
 */
package com.ixberio.klikinapp.domain.commerces;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.repository.CommercesRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCommerceUsecase implements Usecase<CommerceDTO> {

    /**
     * Repository supplied by the injecting constructor; every lookup delegates to it.
     */
    CommercesRepository mRepository;

    @Inject
    public GetCommerceUsecase(CommercesRepository repository){
        mRepository = repository;
    }

    @Override
    public Observable<CommerceDTO> execute() {
        return null;
    }

    public Observable<CommerceDTO> execute(String id){
        // subscribeOn starts the repository's work on a new thread wherever it sits in the chain,
        // while observeOn moves only the emissions below it onto the main thread.
        return mRepository.get(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread());
    }
    public Observable<CommerceDTO> executeWithCustomer(String commerceId, String customerId){
        return mRepository.getWithCustomer(commerceId, customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }
    public Observable<CommerceDTO> executeWithCustomerAndConfigs(String commerceId, String customerId) {
        return mRepository.getWithCustomerAndConfigs(commerceId, customerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }
    public Observable<CommerceDTO> executeByOldId(String oldCommerceId){
        return mRepository.getOld(oldCommerceId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread());
    }

    public Observable<CommerceDTO> executeForExternal(String commerceId){
        return mRepository.getExternal(commerceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }
}
