/*
 * Serves messages, satisfaction surveys and device unregistration from the messages, surveys and
 * devices sections of the sample data, and answer wraps each call in an Observable. Reads filter
 * by customer id. readMessage, submitSurvey and skipSurvey change the stored entries in place, but
 * surveys are always answered as a deep copy, with their commerce attached by decorateSurvey.
 * Answering a pending survey is the only path here that adds kliks.
 */
package com.ixberio.klikinapp.model.mock;

import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.entities.DeviceDTO;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.entities.SurveyDTO;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Messages, satisfaction surveys and push devices of the sample data.
 */
public class NotificationsMockDataSource extends BaseMockDataSource implements NotificationsRepository {

    @Inject
    public NotificationsMockDataSource() {
    }

    @Override
    public Observable<List<MessageDTO>> getMessages(String customerId) {
        return answer(() -> toList(newestFirst(where("messages", "customerId", customerId), "date"), MessageDTO.class));
    }

    @Override
    public Observable<MessageDTO> readMessage(String messageId) {
        return answer(() -> {
            JsonObject message = byId("messages", messageId);
            // Only the first read sets the read time, so later reads keep the moment the message
            // was first opened.
            if (string(message, "read") == null) {
                message.add("read", json(new Date()));
            }
            return to(message, MessageDTO.class);
        });
    }

    /**
     * The oldest survey the customer has pending, with its commerce; null when there is none.
     */
    @Override
    public Observable<SurveyDTO> getPendingSurvey(String customerId) {
        return answer(() -> {
            // Surveys are scanned in section order, so the oldest is the first stored with PENDING
            // status; answered and skipped surveys are passed over.
            for (JsonObject survey : where("surveys", "customerId", customerId)) {
                if ("PENDING".equals(string(survey, "status"))) {
                    return to(decorateSurvey(survey), SurveyDTO.class);
                }
            }
            return null;
        });
    }

    /**
     * Keeps the score and comments; answering earns the survey's kliks at its commerce.
     */
    @Override
    public Observable<SurveyDTO> submitSurvey(String surveyId, SurveyDTO survey) {
        return answer(() -> {
            JsonObject entry = byId("surveys", surveyId);
            JsonObject answer = json(survey);
            // Score and comments are copied even for a survey already answered or skipped. Only a
            // PENDING survey earns kliks, and its status becomes ANSWERED afterwards, so sending
            // the same survey twice pays only once.
            entry.add("score", answer.get("score"));
            entry.add("comments", answer.get("comments"));
            if ("PENDING".equals(string(entry, "status")) && integer(entry, "points") > 0) {
                addPoints(string(entry, "commerceId"), string(entry, "customerId"), integer(entry, "points"));
            }
            entry.addProperty("status", "ANSWERED");
            return to(decorateSurvey(entry), SurveyDTO.class);
        });
    }

    @Override
    public Observable<SurveyDTO> skipSurvey(String surveyId) {
        return answer(() -> {
            JsonObject entry = byId("surveys", surveyId);
            // Skipping gives no kliks and, like answering, takes the survey out of what
            // getPendingSurvey returns.
            entry.addProperty("status", "SKIPPED");
            return to(decorateSurvey(entry), SurveyDTO.class);
        });
    }

    @Override
    public Observable<DeviceDTO> unregisterDevice(DeviceDTO device) {
        return answer(() -> {
            JsonObject entry = json(device);
            // Every registered device with the same hwid is removed, and the DTO that was sent is
            // returned.
            for (JsonObject registered : where("devices", "hwid", string(entry, "hwid"))) {
                section("devices").remove(registered);
            }
            return to(entry, DeviceDTO.class);
        });
    }

    private static JsonObject decorateSurvey(JsonObject survey) {
        // Works on a deep copy, so the commerce attached for the answer is never written into the
        // stored survey.
        JsonObject result = survey.deepCopy();
        JsonObject commerce = findCommerce(string(survey, "commerceId"));
        if (commerce != null) {
            result.add("commerce", decorateCommerce(commerce, string(survey, "customerId"), false));
        }
        return result;
    }
}
