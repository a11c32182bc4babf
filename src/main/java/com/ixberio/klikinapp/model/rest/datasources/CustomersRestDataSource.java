/*
 * Gives the customers repository its server access: loading a customer by user id, creating one
 * and updating one. Every call goes through the base class's shared client and Gson.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.repository.CustomersRepository;
import com.ixberio.klikinapp.model.rest.api.CustomersApi;

import javax.inject.Inject;

import rx.Observable;

/**
 * Customers REST data source: each method forwards to the CustomersApi proxy (see there for the
 * paths) and returns its Observable unchanged, so no request runs until the caller subscribes.
 */
public class CustomersRestDataSource extends BaseRestDataSource implements CustomersRepository {

    /**
     * Package-private and not final, and assigned once in the constructor.
     */
    CustomersApi mApi;

    @Inject
    public CustomersRestDataSource() {
        // The base constructor has already built the adapter, so the proxy can be created here.
        mApi = getApiAdapter().create(CustomersApi.class);
    }

    @Override
    public Observable<CustomerDTO> getByUser(String userId) {
        return mApi.getByUser(userId);
    }

    @Override
    public Observable<CustomerDTO> create(CustomerDTO customer) {
        return mApi.create(customer);
    }

    @Override
    public Observable<CustomerDTO> update(CustomerDTO customer) {
        // The id is read from the DTO when this method is called, so a null customer throws here
        // and not on subscription.
        return mApi.update(customer.getId(), customer);
    }
}
