/*
 * Picks one of two injected QrCodesRepository implementations; both are built with the factory,
 * and each call returns one of them.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.mock.QrCodesMockDataSource;
import com.ixberio.klikinapp.model.repository.QrCodesRepository;
import com.ixberio.klikinapp.model.rest.datasources.QrCodesRestDataSource;

import javax.inject.Inject;

/**
 * Hands out the QrCodesRepository the app uses: the REST data source, or the mock one answering
 * from the bundled sample data when the use_mock_data setting is true.
 */
public class QrCodesRepositoryFactory {

    private final QrCodesRestDataSource mRestDataSource;
    private final QrCodesMockDataSource mMockDataSource;

    @Inject
    public QrCodesRepositoryFactory(QrCodesMockDataSource mockDataSource, QrCodesRestDataSource restDataSource) {
        this.mRestDataSource = restDataSource;
        this.mMockDataSource = mockDataSource;
    }

    public QrCodesRepository getRepository() {
        // Reads the boolean resource through the application context on every call, so
        // IxberioApplication must already hold a context.
        boolean useMockData = IxberioApplication.getContext().getResources().getBoolean(R.bool.use_mock_data);
        return useMockData ? mMockDataSource : mRestDataSource;
    }
}
