/*
 * Logs in with a username and password through the security repository. The resulting SecurityDTO
 * is exposed as an Observable that subscribes on a new thread and is observed on the Android main
 * thread.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.repository.SecurityRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginUsecase implements Usecase<SecurityDTO> {

    SecurityRepository mSecurityRepository;

    @Inject
    public LoginUsecase(SecurityRepository securityRepository) {
        this.mSecurityRepository = securityRepository;
    }

    @Override
    public Observable<SecurityDTO> execute() {
        return null;
    }

    /**
     * The credentials reach the repository unchanged. Subscribing twice starts two threads and
     * subscribes to the repository's Observable twice.
     */
    public Observable<SecurityDTO> execute(String username, String password) {
        return mSecurityRepository.login(username, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
