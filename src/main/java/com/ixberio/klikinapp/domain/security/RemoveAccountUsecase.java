/*
 * Removes a user account through the security repository, given a user id and a request body. It
 * emits the repository's String result on the Android main thread after subscribing on a new
 * thread.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.RemoveAccountRequestDTO;
import com.ixberio.klikinapp.model.repository.SecurityRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RemoveAccountUsecase implements Usecase<String> {

    SecurityRepository mSecurityRepository;

    @Inject
    public RemoveAccountUsecase(SecurityRepository securityRepository) {
        this.mSecurityRepository = securityRepository;
    }

    @Override
    public Observable<String> execute() {
        return null;
    }

    /**
     * Both arguments are forwarded unchanged and in the same order. removeAccount is called
     * immediately, and only the subscription moves to the new thread.
     */
    public Observable<String> execute(String userId, RemoveAccountRequestDTO removeAccountRequestDTO) {
        return mSecurityRepository.removeAccount(userId, removeAccountRequestDTO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
