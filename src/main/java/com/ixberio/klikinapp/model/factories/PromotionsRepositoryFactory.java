/*
 * Picks one of two injected PromotionsRepository implementations. Both data sources are built
 * whenever the factory is, and each call hands back one of those same two instances, never a new
 * one.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.mock.PromotionsMockDataSource;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;
import com.ixberio.klikinapp.model.rest.datasources.PromotionsRestDataSource;

import javax.inject.Inject;

/**
 * Hands out the PromotionsRepository the app uses: the REST data source, or the mock one answering
 * from the bundled sample data when the use_mock_data setting is true.
 */
public class PromotionsRepositoryFactory {

    private final PromotionsRestDataSource mRestDataSource;
    private final PromotionsMockDataSource mMockDataSource;

    @Inject
    public PromotionsRepositoryFactory(PromotionsRestDataSource restDataSource, PromotionsMockDataSource mockDataSource) {
        this.mRestDataSource = restDataSource;
        this.mMockDataSource = mockDataSource;
    }

    public PromotionsRepository getRepository() {
        // Reads the boolean resource through the application context on every call, so
        // IxberioApplication must already hold a context.
        boolean useMockData = IxberioApplication.getContext().getResources().getBoolean(R.bool.use_mock_data);
        return useMockData ? mMockDataSource : mRestDataSource;
    }
}
