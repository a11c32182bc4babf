/*
 * Supplies the QR-code check of the repository over REST, using an API proxy that is built once,
 * in the constructor, from the adapter inherited from BaseRestDataSource.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import com.ixberio.klikinapp.model.entities.QrCodeConfigDTO;
import com.ixberio.klikinapp.model.entities.QrCodeConfigRequestDTO;
import com.ixberio.klikinapp.model.repository.QrCodesRepository;
import com.ixberio.klikinapp.model.rest.api.QrCodesApi;

import javax.inject.Inject;

import rx.Observable;

/**
 * QrCodes REST data source: each method forwards to the QrCodesApi proxy (see there for the paths)
 * and returns its Observable unchanged, so no request runs until the caller subscribes.
 */
public class QrCodesRestDataSource extends BaseRestDataSource implements QrCodesRepository {

    QrCodesApi mApi;

    @Inject
    public QrCodesRestDataSource() {
        // Every call of check on this instance shares this one proxy.
        mApi = getApiAdapter().create(QrCodesApi.class);
    }

    @Override
    public Observable<QrCodeConfigDTO> check(QrCodeConfigRequestDTO request) {
        return mApi.check(request);
    }
}
