/*
 * Picks one of two injected PaymentsRepository implementations. Both data sources are built
 * whenever the factory is, and each call returns one of those two instances, never a new one.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.mock.PaymentsMockDataSource;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;
import com.ixberio.klikinapp.model.rest.datasources.PaymentsRestDataSource;

import javax.inject.Inject;

/**
 * Hands out the PaymentsRepository the app uses: the REST data source, or the mock one answering
 * from the bundled sample data when the use_mock_data setting is true.
 */
public class PaymentsRepositoryFactory {

    private final PaymentsRestDataSource mRestDataSource;
    private final PaymentsMockDataSource mMockDataSource;

    @Inject
    public PaymentsRepositoryFactory(PaymentsRestDataSource restDataSource, PaymentsMockDataSource mockDataSource) {
        this.mRestDataSource = restDataSource;
        this.mMockDataSource = mockDataSource;
    }

    public PaymentsRepository getRepository() {
        // Reads the boolean resource through the application context on every call, so
        // IxberioApplication must already hold a context.
        boolean useMockData = IxberioApplication.getContext().getResources().getBoolean(R.bool.use_mock_data);
        return useMockData ? mMockDataSource : mRestDataSource;
    }
}
