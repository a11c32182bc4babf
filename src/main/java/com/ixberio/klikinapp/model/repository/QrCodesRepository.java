package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.QrCodeConfigDTO;
import com.ixberio.klikinapp.model.entities.QrCodeConfigRequestDTO;

import rx.Observable;

/**
 * QR codes printed at the commerces.
 */
public interface QrCodesRepository {

    /**
     * What a scanned code stands for: its commerce and the action it starts.
     */
    Observable<QrCodeConfigDTO> check(QrCodeConfigRequestDTO request);
}
