/*
 * Declares the customer's inbox, survey flow and device unregistration as RxJava Observables,
 * matching NotificationsApi call for call.
 */
package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.DeviceDTO;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.entities.SurveyDTO;

import java.util.List;

import rx.Observable;

/**
 * Messages, surveys and the devices that receive push notifications.
 */
public interface NotificationsRepository {

    Observable<List<MessageDTO>> getMessages(String customerId);

    Observable<MessageDTO> readMessage(String messageId);

    /**
     * Emits null when the customer has no pending survey.
     */
    Observable<SurveyDTO> getPendingSurvey(String customerId);

    /**
     * surveyId names the survey apart from the answered SurveyDTO that is sent with it.
     */
    Observable<SurveyDTO> submitSurvey(String surveyId, SurveyDTO survey);

    /**
     * Alternative to submitSurvey, used to decline a pending survey.
     */
    Observable<SurveyDTO> skipSurvey(String surveyId);

    Observable<DeviceDTO> unregisterDevice(DeviceDTO device);
}
