/*
 * Retrofit declaration of the message, survey and device endpoints, each emitted by an RxJava
 * Observable once subscribed; path ids come from the @Path arguments.
 */
package com.ixberio.klikinapp.model.rest.api;

import com.ixberio.klikinapp.model.entities.DeviceDTO;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.entities.SurveyDTO;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Message, survey and device endpoints, relative to the api_base_url setting.
 * <pre>
 * GET  customers/{customerId}/messages        -> List<MessageDTO>
 * POST messages/{messageId}/read              -> MessageDTO with its read date
 * GET  customers/{customerId}/surveys/pending -> SurveyDTO; 204 (no body) when none is pending
 * POST surveys/{surveyId}/answer  SurveyDTO   -> SurveyDTO
 * POST surveys/{surveyId}/skip                -> SurveyDTO
 * POST devices/unregister         DeviceDTO   -> DeviceDTO
 * </pre>
 */
public interface NotificationsApi {

    @GET("customers/{customerId}/messages")
    Observable<List<MessageDTO>> getMessages(@Path("customerId") String customerId);

    /**
     * No request body; the message is named only in the path.
     */
    @POST("messages/{messageId}/read")
    Observable<MessageDTO> readMessage(@Path("messageId") String messageId);

    /**
     * The 204 case reaches Retrofit as an empty body and is emitted as a null item, which is the
     * null that NotificationsRepository.getPendingSurvey describes.
     */
    @GET("customers/{customerId}/surveys/pending")
    Observable<SurveyDTO> getPendingSurvey(@Path("customerId") String customerId);

    /**
     * The answers travel in the SurveyDTO body, and the survey's identity in the path.
     */
    @POST("surveys/{surveyId}/answer")
    Observable<SurveyDTO> submitSurvey(@Path("surveyId") String surveyId, @Body SurveyDTO survey);

    @POST("surveys/{surveyId}/skip")
    Observable<SurveyDTO> skipSurvey(@Path("surveyId") String surveyId);

    /**
     * Unregistering is a POST with the device in the body, not a DELETE.
     */
    @POST("devices/unregister")
    Observable<DeviceDTO> unregisterDevice(@Body DeviceDTO device);
}
