/*
 * Asks the security repository for a refreshed token and passes the resulting SecurityDTO to
 * subscribers on the Android main thread, subscribing on a new thread.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.repository.SecurityRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RefreshTokenUsecase implements Usecase<SecurityDTO> {

    SecurityRepository mSecurityRepository;

    @Inject
    public RefreshTokenUsecase(SecurityRepository securityRepository) {
        this.mSecurityRepository = securityRepository;
    }

    /**
     * Needs no input, so the no-argument execute makes the call. refreshToken is invoked as soon
     * as execute runs; only the subscription is deferred.
     */
    @Override
    public Observable<SecurityDTO> execute() {
        return mSecurityRepository.refreshToken()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
