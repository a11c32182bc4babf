/*
 * Gives the payments repository its server access: payment configuration, creating and verifying a
 * payment, and loading payments by order or by customer. Requests use the base class's shared
 * client and token header.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;
import com.ixberio.klikinapp.model.rest.api.PaymentsApi;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * Payments REST data source: each method forwards to the PaymentsApi proxy (see there for the
 * paths) and returns its Observable unchanged, so no request runs until the caller subscribes.
 */
public class PaymentsRestDataSource extends BaseRestDataSource implements PaymentsRepository {

    /**
     * Package-private and not final, and set once during construction.
     */
    PaymentsApi mApi;

    @Inject
    public PaymentsRestDataSource() {
        // The adapter exists already because the base constructor ran first.
        mApi = getApiAdapter().create(PaymentsApi.class);
    }

    @Override
    public Observable<PaymentConfigDTO> getConfig(String commerceId) {
        return mApi.getConfig(commerceId);
    }

    @Override
    public Observable<PaymentDTO> create(PaymentDTO payment) {
        return mApi.create(payment);
    }

    @Override
    public Observable<PaymentDTO> verify(String paymentId, Map<String, String> params) {
        // The params map is passed on as given, with no copying or filtering here.
        return mApi.verify(paymentId, params);
    }

    @Override
    public Observable<PaymentDTO> getByOrder(String orderId) {
        // Returns a single payment for an order, whereas getByCustomer returns a list.
        return mApi.getByOrder(orderId);
    }

    @Override
    public Observable<List<PaymentDTO>> getByCustomer(String customerId) {
        return mApi.getByCustomer(customerId);
    }
}
