/*
 * Logs out through the security repository. It emits a String result on the Android main thread
 * after subscribing on a new thread.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.repository.SecurityRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LogoutUsecase implements Usecase<String> {

    SecurityRepository mSecurityRepository;

    @Inject
    public LogoutUsecase(SecurityRepository securityRepository) {
        this.mSecurityRepository = securityRepository;
    }

    /**
     * The no-argument execute does the work here because logout takes no input. Errors from the
     * repository reach onError on the main thread.
     */
    @Override
    public Observable<String> execute() {
        return mSecurityRepository.logout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
