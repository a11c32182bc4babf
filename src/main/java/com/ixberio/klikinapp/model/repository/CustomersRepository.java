/*
 * Declares lookup, creation and update of a user's customer profile as RxJava Observables, paired
 * with the CustomersApi endpoints.
 */
package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.CustomerDTO;

import rx.Observable;

/**
 * Customer profiles of the users.
 */
public interface CustomersRepository {

    /**
     * Emits null when the user has no customer yet.
     */
    Observable<CustomerDTO> getByUser(String userId);

    Observable<CustomerDTO> create(CustomerDTO customer);

    Observable<CustomerDTO> update(CustomerDTO customer);
}
