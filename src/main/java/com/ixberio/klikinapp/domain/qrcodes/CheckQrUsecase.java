/*
 * Checks a QR configuration request through the QR codes repository. The result is kept only when
 * its commerce passes isValidWhiteLabelGroupId for one fixed id string; otherwise null is emitted.
 * The work subscribes on a new thread and is observed on the Android main thread.
 */
package com.ixberio.klikinapp.domain.qrcodes;

import com.ixberio.klikinapp.domain.Usecase;
import com.ixberio.klikinapp.model.entities.QrCodeConfigDTO;
import com.ixberio.klikinapp.model.entities.QrCodeConfigRequestDTO;
import com.ixberio.klikinapp.model.repository.QrCodesRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckQrUsecase implements Usecase<QrCodeConfigDTO> {

    QrCodesRepository mQrCodesRepository;

    @Inject
    public CheckQrUsecase(QrCodesRepository qrCodesRepository) {
        this.mQrCodesRepository = qrCodesRepository;
    }

    @Override
    public Observable<QrCodeConfigDTO> execute() {
        return null;
    }

    public Observable<QrCodeConfigDTO> execute(QrCodeConfigRequestDTO qrCodeConfigRequestDTO) {
        return mQrCodesRepository.check(qrCodeConfigRequestDTO)
                .map(qrCodeConfigDTO -> {
                    // Any exception here turns the item into null instead of an error; for
                    // example, a null commerce makes the call throw. RxJava 1 allows null items,
                    // so subscribers get null in onNext and must test for it.
                    try {
                        if (!qrCodeConfigDTO.getCommerce().isValidWhiteLabelGroupId("584ac9717fd1b400013e16a0")) {
                            qrCodeConfigDTO = null;
                        }
                    } catch (Exception e) {
                        qrCodeConfigDTO = null;
                    }
                    return qrCodeConfigDTO;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
    }

}
