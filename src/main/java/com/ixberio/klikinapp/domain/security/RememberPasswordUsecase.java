/*
 * Requests a password reminder for an email through the security repository. It returns a
 * SecurityDTO Observable that subscribes on a new thread and emits on the Android main thread.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.repository.SecurityRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RememberPasswordUsecase implements Usecase<SecurityDTO> {

    SecurityRepository mSecurityRepository;

    @Inject
    public RememberPasswordUsecase(SecurityRepository securityRepository) {
        this.mSecurityRepository = securityRepository;
    }

    @Override
    public Observable<SecurityDTO> execute() {
        return null;
    }

    /**
     * The email is not checked here; an empty or null value goes straight to the repository.
     */
    public Observable<SecurityDTO> execute(String email) {
        return mSecurityRepository.rememberPassword(email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
