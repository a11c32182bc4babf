/*
 * Picks one of two injected CommercesRepository implementations. Both data sources are built
 * whenever the factory is, and each call hands back one of those same two instances, never a new
 * one.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.mock.CommercesMockDataSource;
import com.ixberio.klikinapp.model.repository.CommercesRepository;
import com.ixberio.klikinapp.model.rest.datasources.CommercesRestDataSource;

import javax.inject.Inject;

/**
 * Hands out the CommercesRepository the app uses: the REST data source, or the mock one answering
 * from the bundled sample data when the use_mock_data setting is true.
 */
public class CommercesRepositoryFactory {

    private final CommercesRestDataSource mRestDataSource;
    private final CommercesMockDataSource mMockDataSource;

    @Inject
    public CommercesRepositoryFactory(CommercesRestDataSource restDataSource, CommercesMockDataSource mockDataSource) {
        this.mRestDataSource = restDataSource;
        this.mMockDataSource = mockDataSource;
    }

    public CommercesRepository getRepository() {
        // Reads the boolean resource through the application context on every call, so
        // IxberioApplication must already hold a context.
        boolean useMockData = IxberioApplication.getContext().getResources().getBoolean(R.bool.use_mock_data);
        return useMockData ? mMockDataSource : mRestDataSource;
    }
}
