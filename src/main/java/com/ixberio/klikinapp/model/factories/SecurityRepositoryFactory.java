/*
 * Picks one of two injected SecurityRepository implementations. Both data sources are built
 * whenever the factory is, and each call returns one of those two instances, never a new one.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.mock.SecurityMockDataSource;
import com.ixberio.klikinapp.model.repository.SecurityRepository;
import com.ixberio.klikinapp.model.rest.datasources.SecurityRestDataSource;

import javax.inject.Inject;

/**
 * Hands out the SecurityRepository the app uses: the REST data source, or the mock one answering
 * from the bundled sample data when the use_mock_data setting is true.
 */
public class SecurityRepositoryFactory {

    private final SecurityRestDataSource mRestDataSource;
    private final SecurityMockDataSource mMockDataSource;

    @Inject
    public SecurityRepositoryFactory(SecurityRestDataSource restDataSource, SecurityMockDataSource mockDataSource) {
        this.mRestDataSource = restDataSource;
        this.mMockDataSource = mockDataSource;
    }

    public SecurityRepository getRepository() {
        // Reads the boolean resource through the application context on every call, so
        // IxberioApplication must already hold a context.
        boolean useMockData = IxberioApplication.getContext().getResources().getBoolean(R.bool.use_mock_data);
        return useMockData ? mMockDataSource : mRestDataSource;
    }
}
