/*
 * Declares payment calls as RxJava Observables, matching PaymentsApi. A payment is created; a card
 * payment is then confirmed with verify after the payment page.
 */
package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Payments at the commerces.
 */
public interface PaymentsRepository {

    Observable<PaymentConfigDTO> getConfig(String commerceId);

    Observable<PaymentDTO> create(PaymentDTO payment);

    /**
     * Verifies a card payment with the parameters the payment page returned.
     */
    Observable<PaymentDTO> verify(String paymentId, Map<String, String> params);

    /**
     * Looks up at most one payment per order.
     */
    Observable<PaymentDTO> getByOrder(String orderId);

    Observable<List<PaymentDTO>> getByCustomer(String customerId);
}
