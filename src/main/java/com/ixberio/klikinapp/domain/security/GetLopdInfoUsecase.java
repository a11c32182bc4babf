/*
 * Fetches a list of LopdInfoDTO for an email from the security repository. The subscription moves
 * to a new thread and results are delivered on the Android main thread.
 */
package com.ixberio.klikinapp.domain.security;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.LopdInfoDTO;
import com.ixberio.klikinapp.model.repository.SecurityRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetLopdInfoUsecase implements Usecase<List<LopdInfoDTO>> {

    SecurityRepository mSecurityRepository;

    @Inject
    public GetLopdInfoUsecase(SecurityRepository securityRepository) {
        this.mSecurityRepository = securityRepository;
    }

    @Override
    public Observable<List<LopdInfoDTO>> execute() {
        return null;
    }

    /**
     * The email is forwarded with no check here. The whole list arrives as a single onNext item.
     */
    public Observable<List<LopdInfoDTO>> execute(String email) {
        return mSecurityRepository.getLopdInfo(email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
