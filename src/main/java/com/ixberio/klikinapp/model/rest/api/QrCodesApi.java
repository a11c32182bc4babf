/*
 * Retrofit declaration of the single QR code endpoint, emitted by an RxJava Observable once
 * subscribed.
 */
package com.ixberio.klikinapp.model.rest.api;

import com.ixberio.klikinapp.model.entities.QrCodeConfigDTO;
import com.ixberio.klikinapp.model.entities.QrCodeConfigRequestDTO;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * QR code endpoints, relative to the api_base_url setting.
 * <pre>
 * POST qrcodes/check  QrCodeConfigRequestDTO -> QrCodeConfigDTO; 404 for an unknown code
 * </pre>
 */
public interface QrCodesApi {

    /**
     * The 404 for an unknown code reaches subscribers as an error, not as an item.
     */
    @POST("qrcodes/check")
    Observable<QrCodeConfigDTO> check(@Body QrCodeConfigRequestDTO request);
}
