/*
 * Gives the commerces repository its server access: franchise info, single commerces by id, old id
 * or external id, lists by franchise, distance or text query, all commerces and a customer's
 * recently used ones. Several repository methods map onto one Api method with different fixed
 * arguments. Field selection goes through joinFields, and a LatLng is split into latitude and
 * longitude before each call.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import com.google.android.gms.maps.model.LatLng;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.FranchisePublicInfoDTO;
import com.ixberio.klikinapp.model.repository.CommercesRepository;
import com.ixberio.klikinapp.model.rest.api.CommercesApi;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Commerces REST data source: each method forwards to the CommercesApi proxy (see there for the
 * paths) and returns its Observable unchanged, so no request runs until the caller subscribes.
 */
public class CommercesRestDataSource extends BaseRestDataSource implements CommercesRepository {

    /**
     * Package-private and not final. It is set once in the constructor after the base class has
     * built the adapter.
     */
    CommercesApi mApi;

    @Inject
    public CommercesRestDataSource() {
        mApi = getApiAdapter().create(CommercesApi.class);
    }

    @Override
    public Observable<FranchisePublicInfoDTO> getFranchisePublicInfo(String franchiseId) {
        return mApi.getFranchisePublicInfo(franchiseId);
    }

    @Override
    public Observable<CommerceDTO> get(String commerceId) {
        // Calls the same Api method as the next two overloads, with null for the customer and for
        // the configs flag.
        return mApi.get(commerceId, null, null);
    }

    @Override
    public Observable<CommerceDTO> getWithCustomer(String commerceId, String customerId) {
        // Like get(), but with the customer id, and the configs flag still null.
        return mApi.get(commerceId, customerId, null);
    }

    @Override
    public Observable<CommerceDTO> getWithCustomerAndConfigs(String commerceId, String customerId) {
        // The only variant that passes true for the third argument.
        return mApi.get(commerceId, customerId, true);
    }

    @Override
    public Observable<CommerceDTO> getOld(String oldCommerceId) {
        return mApi.getOld(oldCommerceId);
    }

    @Override
    public Observable<CommerceDTO> getExternal(String commerceId) {
        return mApi.getExternal(commerceId);
    }

    @Override
    public Observable<List<CommerceDTO>> getByFranchise(String franchiseId, String customerId) {
        // Null for both coordinates, the no-location form of the same call used by
        // getByFranchiseAndLocation.
        return mApi.getByFranchise(franchiseId, customerId, null, null);
    }

    @Override
    public Observable<List<CommerceDTO>> getByFranchiseAndLocation(String franchiseId, String customerId, LatLng location) {
        // The location must be non-null. Its fields are read right away, so a null throws here,
        // before any subscription.
        return mApi.getByFranchise(franchiseId, customerId, location.latitude, location.longitude);
    }

    @Override
    public Observable<List<CommerceDTO>> findByDistance(LatLng location, int distance, String customerId, String[] withFields) {
        // The distance is passed through unchanged, with no unit conversion in this class.
        return mApi.findByDistance(location.latitude, location.longitude, distance, customerId, joinFields(withFields));
    }

    @Override
    public Observable<List<CommerceDTO>> findExternalByDistance(LatLng location, int distance) {
        // Takes no customer id or field list, unlike findByDistance.
        return mApi.findExternalByDistance(location.latitude, location.longitude, distance);
    }

    @Override
    public Observable<List<CommerceDTO>> findByQuery(String query, String customerId, String[] withFields) {
        return mApi.findByQuery(query, customerId, joinFields(withFields));
    }

    @Override
    public Observable<List<CommerceDTO>> getAll(String[] withFields) {
        return mApi.getAll(joinFields(withFields));
    }

    @Override
    public Observable<List<CommerceDTO>> getLastUsed(String customerId) {
        return mApi.getLastUsed(customerId);
    }

    /**
     * The requested field names as the comma-separated "fields" parameter; null (parameter left
     * out, all fields) when none are named.
     */
    private static String joinFields(String[] withFields) {
        // An empty array is treated exactly like null.
        if (withFields == null || withFields.length == 0) {
            return null;
        }
        StringBuilder fields = new StringBuilder();
        // Joins without trimming or escaping: {"name", "address"} gives "name,address". A null
        // element becomes the text "null".
        for (String field : withFields) {
            if (fields.length() > 0) {
                fields.append(',');
            }
            fields.append(field);
        }
        return fields.toString();
    }
}
