/*
 * Registers a user either by email or with Facebook data through the security repository. Both
 * paths yield a SecurityDTO on an Observable that subscribes on a new thread and emits on the
 * Android main thread. The two paths use distinct method names, not overloads of execute, so the
 * call site names the path.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.EmailRegistrationDTO;
import com.ixberio.klikinapp.model.entities.FacebookRegistrationDTO;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.repository.SecurityRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegistrationUsecase implements Usecase<SecurityDTO> {

    SecurityRepository mSecurityRepository;

    @Inject
    public RegistrationUsecase(SecurityRepository securityRepository) {
        this.mSecurityRepository = securityRepository;
    }

    @Override
    public Observable<SecurityDTO> execute() {
        return null;
    }

    /**
     * The email registration payload is sent as is. Any repository error reaches the subscriber's
     * onError on the main thread.
     */
    public Observable<SecurityDTO> executeByEmail(EmailRegistrationDTO emailRegistrationDTO) {
        return mSecurityRepository.registerByEmail(emailRegistrationDTO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

    /**
     * Uses the same threading as the email path, so one SecurityDTO subscriber can handle either
     * result.
     */
    public Observable<SecurityDTO> executeByFacebook(FacebookRegistrationDTO facebookRegistrationDTO) {
        return mSecurityRepository.registerByFacebook(facebookRegistrationDTO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
