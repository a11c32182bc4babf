/*
 * Gives the notifications repository its server access: a customer's messages, marking a message
 * read, fetching, submitting or skipping the pending survey, and unregistering a device. Requests
 * go out through the base class's shared client with the current session token.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import com.ixberio.klikinapp.model.entities.DeviceDTO;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.entities.SurveyDTO;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;
import com.ixberio.klikinapp.model.rest.api.NotificationsApi;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Notifications REST data source: each method forwards to the NotificationsApi proxy (see there
 * for the paths) and returns its Observable unchanged, so no request runs until the caller
 * subscribes.
 */
public class NotificationsRestDataSource extends BaseRestDataSource implements NotificationsRepository {

    /**
     * Package-private and not final, and set once during construction.
     */
    NotificationsApi mApi;

    @Inject
    public NotificationsRestDataSource() {
        // Relies on the base constructor having already built the Retrofit adapter.
        mApi = getApiAdapter().create(NotificationsApi.class);
    }

    @Override
    public Observable<List<MessageDTO>> getMessages(String customerId) {
        return mApi.getMessages(customerId);
    }

    @Override
    public Observable<MessageDTO> readMessage(String messageId) {
        // Takes only the message id and returns the message the server sends back.
        return mApi.readMessage(messageId);
    }

    @Override
    public Observable<SurveyDTO> getPendingSurvey(String customerId) {
        return mApi.getPendingSurvey(customerId);
    }

    @Override
    public Observable<SurveyDTO> submitSurvey(String surveyId, SurveyDTO survey) {
        // The survey id is passed separately from the body, so the two are not checked against
        // each other here.
        return mApi.submitSurvey(surveyId, survey);
    }

    @Override
    public Observable<SurveyDTO> skipSurvey(String surveyId) {
        // Needs only the id. No answers are sent.
        return mApi.skipSurvey(surveyId);
    }

    @Override
    public Observable<DeviceDTO> unregisterDevice(DeviceDTO device) {
        // The whole DTO is handed over as the request object, not just an id.
        return mApi.unregisterDevice(device);
    }
}
