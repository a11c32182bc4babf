/*
 * Declares commerce lookups as RxJava Observables: single-commerce methods emit one CommerceDTO,
 * and searches emit a whole List. Several variants differ only in how much they fill in. get,
 * getWithCustomer and getWithCustomerAndConfigs correspond to a single CommercesApi endpoint whose
 * optional query parameters are left out or set, and so do getByFranchise and
 * getByFranchiseAndLocation. The withFields arrays correspond to the API's comma-separated fields
 * parameter.
 */
package com.ixberio.klikinapp.model.repository;

import com.google.android.gms.maps.model.LatLng;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.FranchisePublicInfoDTO;

import java.util.List;

import rx.Observable;

/**
 * Commerces of the franchise and external ones, and the franchise's public information.
 */
public interface CommercesRepository {

    Observable<FranchisePublicInfoDTO> getFranchisePublicInfo(String franchiseId);

    Observable<CommerceDTO> get(String commerceId);

    /**
     * The commerce as seen by a customer (e.g. whether it is one of the customer's favorites).
     */
    Observable<CommerceDTO> getWithCustomer(String commerceId, String customerId);

    /**
     * Like getWithCustomer, with the commerce's points, booking, order and payment configurations.
     */
    Observable<CommerceDTO> getWithCustomerAndConfigs(String commerceId, String customerId);

    /**
     * Looks a commerce up by the id it had in the previous system (printed on old QR codes).
     */
    Observable<CommerceDTO> getOld(String oldCommerceId);

    Observable<CommerceDTO> getExternal(String commerceId);

    /**
     * customerId is passed so that the entries can reflect that customer, as in getWithCustomer;
     * this method promises no ordering.
     */
    Observable<List<CommerceDTO>> getByFranchise(String franchiseId, String customerId);

    /**
     * Sorted by distance to the location, nearest first.
     */
    Observable<List<CommerceDTO>> getByFranchiseAndLocation(String franchiseId, String customerId, LatLng location);

    /**
     * Commerces within distance meters of the location; withFields names the fields to fill.
     */
    Observable<List<CommerceDTO>> findByDistance(LatLng location, int distance, String customerId, String[] withFields);

    /**
     * Unlike findByDistance, takes no customer or field list; distance is in meters there too.
     */
    Observable<List<CommerceDTO>> findExternalByDistance(LatLng location, int distance);

    /**
     * Commerces whose name, description, address or category matches the text.
     */
    Observable<List<CommerceDTO>> findByQuery(String query, String customerId, String[] withFields);

    /**
     * Every commerce, with the fields named in withFields filled.
     */
    Observable<List<CommerceDTO>> getAll(String[] withFields);

    /**
     * Commerces where the customer last had activity, most recent first.
     */
    Observable<List<CommerceDTO>> getLastUsed(String customerId);
}
