/*
 * Picks one of two injected NotificationsRepository implementations. Both data sources are built
 * whenever the factory is, and each call hands back one of those same two instances, never a new
 * one.
 */
package com.ixberio.klikinapp.model.factories;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.mock.NotificationsMockDataSource;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;
import com.ixberio.klikinapp.model.rest.datasources.NotificationsRestDataSource;

import javax.inject.Inject;

/**
 * Hands out the NotificationsRepository the app uses: the REST data source, or the mock one answering
 * from the bundled sample data when the use_mock_data setting is true.
 */
public class NotificationsRepositoryFactory {

    private final NotificationsRestDataSource mRestDataSource;
    private final NotificationsMockDataSource mMockDataSource;

    @Inject
    public NotificationsRepositoryFactory(NotificationsRestDataSource restDataSource, NotificationsMockDataSource mockDataSource) {
        this.mRestDataSource = restDataSource;
        this.mMockDataSource = mockDataSource;
    }

    public NotificationsRepository getRepository() {
        // Reads the boolean resource through the application context on every call, so
        // IxberioApplication must already hold a context when it runs.
        boolean useMockData = IxberioApplication.getContext().getResources().getBoolean(R.bool.use_mock_data);
        return useMockData ? mMockDataSource : mRestDataSource;
    }
}
