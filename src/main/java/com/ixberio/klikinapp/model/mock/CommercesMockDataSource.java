/*
 * Answers the commerce repository calls from the franchise, commerces and externalCommerces
 * sections of the sample data, and answer wraps each call in an Observable. Single lookups go
 * through commerce or findCommerce and raise an HTTP 404 when nothing matches. List calls pick
 * rows with all or where, can order or filter them by great-circle distance from a location, and
 * pass them through decorate, which runs decorateCommerce with the customer id on each row.
 * External commerces skip decoration. Text search matches a lower-cased string built from the
 * name, descriptions, category, street and city.
 */
package com.ixberio.klikinapp.model.mock;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.FranchisePublicInfoDTO;
import com.ixberio.klikinapp.model.repository.CommercesRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;

/**
 * Commerces of the franchise and external ones from the sample data. The field lists the app
 * passes are a hint the mock does not need: it always answers whole commerces.
 */
public class CommercesMockDataSource extends BaseMockDataSource implements CommercesRepository {

    /**
     * Mean Earth radius used by distance, so results are in meters, the same unit as the distance
     * argument of findByDistance.
     */
    private static final double EARTH_RADIUS_METERS = 6371000;

    @Inject
    public CommercesMockDataSource() {
    }

    @Override
    public Observable<FranchisePublicInfoDTO> getFranchisePublicInfo(String franchiseId) {
        return answer(() -> {
            JsonObject franchise = object("franchise");
            // Only the single franchise object of the sample data exists, and any other id is a
            // 404; its id is read with getAsString, so that object must have one.
            if (!franchise.get("id").getAsString().equals(franchiseId)) {
                throw httpError(404, "{\"message\":\"Not found\"}");
            }
            return to(franchise, FranchisePublicInfoDTO.class);
        });
    }

    @Override
    public Observable<CommerceDTO> get(String commerceId) {
        // The three get variants differ only in what they pass to decorateCommerce: no customer; a
        // customer; or a customer with the configs flag set.
        return answer(() -> commerce(commerceId, null, false));
    }

    @Override
    public Observable<CommerceDTO> getWithCustomer(String commerceId, String customerId) {
        return answer(() -> commerce(commerceId, customerId, false));
    }

    @Override
    public Observable<CommerceDTO> getWithCustomerAndConfigs(String commerceId, String customerId) {
        return answer(() -> commerce(commerceId, customerId, true));
    }

    @Override
    public Observable<CommerceDTO> getOld(String oldCommerceId) {
        return answer(() -> {
            // Looks the commerce up by its oldId field instead of id, then decorates it without a
            // customer.
            JsonObject commerce = first("commerces", "oldId", oldCommerceId);
            if (commerce == null) {
                throw httpError(404, "{\"message\":\"Not found\"}");
            }
            return to(decorateCommerce(commerce, null, false), CommerceDTO.class);
        });
    }

    @Override
    public Observable<CommerceDTO> getExternal(String commerceId) {
        // External commerces are returned as stored, without decorateCommerce.
        return answer(() -> to(byId("externalCommerces", commerceId), CommerceDTO.class));
    }

    @Override
    public Observable<List<CommerceDTO>> getByFranchise(String franchiseId, String customerId) {
        // Franchise membership is the whiteLabelGroupId field, and the list keeps the section
        // order.
        return answer(() -> toList(decorate(where("commerces", "whiteLabelGroupId", franchiseId), customerId),
                CommerceDTO.class));
    }

    @Override
    public Observable<List<CommerceDTO>> getByFranchiseAndLocation(String franchiseId, String customerId, LatLng location) {
        // With a null location nearestFirst keeps the section order, so this call behaves like
        // getByFranchise.
        return answer(() -> toList(decorate(nearestFirst(where("commerces", "whiteLabelGroupId", franchiseId), location),
                customerId), CommerceDTO.class));
    }

    @Override
    public Observable<List<CommerceDTO>> findByDistance(LatLng location, int distance, String customerId, String[] withFields) {
        // Searches every commerce regardless of franchise; a null location returns all of them in
        // section order.
        return answer(() -> toList(decorate(within(all("commerces"), location, distance), customerId), CommerceDTO.class));
    }

    @Override
    public Observable<List<CommerceDTO>> findExternalByDistance(LatLng location, int distance) {
        return answer(() -> toList(within(all("externalCommerces"), location, distance), CommerceDTO.class));
    }

    @Override
    public Observable<List<CommerceDTO>> findByQuery(String query, String customerId, String[] withFields) {
        return answer(() -> {
            // A null or blank query becomes an empty string, which matches every commerce.
            // Otherwise the trimmed, lower-cased query must appear as a substring: "  Pizza "
            // finds a commerce whose category is "pizzeria". Both sides use Locale.getDefault, so
            // their case folding agrees.
            String text = query != null ? query.trim().toLowerCase(Locale.getDefault()) : "";
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject commerce : all("commerces")) {
                if (text.isEmpty() || searchText(commerce).contains(text)) {
                    found.add(commerce);
                }
            }
            return toList(decorate(found, customerId), CommerceDTO.class);
        });
    }

    @Override
    public Observable<List<CommerceDTO>> getAll(String[] withFields) {
        return answer(() -> toList(decorate(all("commerces"), null), CommerceDTO.class));
    }

    @Override
    public Observable<List<CommerceDTO>> getLastUsed(String customerId) {
        return answer(() -> {
            // The commerces of the customer's balances, by their last activity.
            Set<String> ids = new LinkedHashSet<>();
            for (JsonObject balance : newestFirst(where("balances", "customerId", customerId), "lastActivity")) {
                ids.add(string(balance, "commerceId"));
            }
            List<JsonObject> commerces = new ArrayList<>();
            for (String id : ids) {
                JsonObject commerce = first("commerces", "id", id);
                // Balance commerce ids not found in the commerces section are skipped instead of
                // failing, and that includes ids of external commerces, which live in another
                // section.
                if (commerce != null) {
                    commerces.add(commerce);
                }
            }
            return toList(decorate(commerces, customerId), CommerceDTO.class);
        });
    }

    /**
     * Shared body of the three get variants; the bookings and orders sources use the same
     * findCommerce to check a commerce id.
     */
    private static CommerceDTO commerce(String commerceId, String customerId, boolean withConfigs) {
        JsonObject commerce = findCommerce(commerceId);
        if (commerce == null) {
            throw httpError(404, "{\"message\":\"Not found\"}");
        }
        return to(decorateCommerce(commerce, customerId, withConfigs), CommerceDTO.class);
    }

    /**
     * Every element of the section must be a JSON object, or Gson's getAsJsonObject throws.
     */
    private static List<JsonObject> all(String section) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : section(section)) {
            result.add(element.getAsJsonObject());
        }
        return result;
    }

    /**
     * Keeps the input order and passes false for the configs flag, so list answers never carry
     * configs.
     */
    private static List<JsonObject> decorate(List<JsonObject> commerces, String customerId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject commerce : commerces) {
            result.add(decorateCommerce(commerce, customerId, false));
        }
        return result;
    }

    private static String searchText(JsonObject commerce) {
        // Builds the text that findByQuery searches, with a space before each of name,
        // shortDescription, description, category, street and city, all lower-cased at the end.
        StringBuilder text = new StringBuilder();
        for (String field : new String[]{"name", "shortDescription", "description", "category"}) {
            text.append(' ').append(string(commerce, field));
        }
        JsonObject address = commerce.getAsJsonObject("address");
        text.append(' ').append(string(address, "street")).append(' ').append(string(address, "city"));
        return text.toString().toLowerCase(Locale.getDefault());
    }

    private static List<JsonObject> nearestFirst(List<JsonObject> commerces, LatLng location) {
        // Sorts a copy, so the caller's list keeps its order; a null location skips the sort.
        List<JsonObject> sorted = new ArrayList<>(commerces);
        if (location != null) {
            Collections.sort(sorted, (a, b) -> Double.compare(distance(a, location), distance(b, location)));
        }
        return sorted;
    }

    private static List<JsonObject> within(List<JsonObject> commerces, LatLng location, int meters) {
        List<JsonObject> result = new ArrayList<>();
        // Keeps commerces at most meters away, nearest first, and lets every commerce through when
        // the location is null.
        for (JsonObject commerce : nearestFirst(commerces, location)) {
            if (location == null || distance(commerce, location) <= meters) {
                result.add(commerce);
            }
        }
        return result;
    }

    /**
     * Great-circle distance in meters from the location to the commerce.
     */
    private static double distance(JsonObject commerce, LatLng location) {
        JsonObject position = commerce.getAsJsonObject("location");
        if (position == null) {
            // A commerce with no location counts as infinitely far. It sorts last in nearestFirst,
            // and within always drops it when a location is given, since no int reaches
            // Double.MAX_VALUE.
            return Double.MAX_VALUE;
        }
        double lat1 = Math.toRadians(location.latitude);
        double lat2 = Math.toRadians(number(position, "latitude"));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(number(position, "longitude") - location.longitude);
        // Haversine formula: a is the squared half-chord, 2·asin(√a) is the central angle in
        // radians, and times the radius it gives meters. Two points one degree of latitude apart
        // on a meridian give a = sin²(0.5°) and about 111,195 m.
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.sqrt(a));
    }
}
