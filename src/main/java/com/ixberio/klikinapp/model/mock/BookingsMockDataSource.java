/*
 * Answers the booking repository calls from the sample data, and answer wraps each call in an
 * Observable. Reads filter the bookingConfigs, services, resources and bookings sections by an id
 * field. create and createExternal both go through store, which checks the commerce, gives the
 * entry an id and status, fills in an empty treatment and a commerce summary, and appends the
 * entry to the bookings section. cancel changes the stored booking in place, so later
 * getByCustomer calls see its new status.
 */
package com.ixberio.klikinapp.model.mock;

import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.ResourceDTO;
import com.ixberio.klikinapp.model.entities.ServiceDTO;
import com.ixberio.klikinapp.model.repository.BookingsRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Booking configurations, services, resources and bookings of the sample data. A booking at a
 * commerce of the franchise is confirmed at once and earns the kliks of its booking config; one
 * at an external commerce stays pending.
 */
public class BookingsMockDataSource extends BaseMockDataSource implements BookingsRepository {

    /**
     * The class keeps no fields of its own, so the generated factory can build it with no
     * arguments; what it reads and writes is reached through the base class's helpers.
     */
    @Inject
    public BookingsMockDataSource() {
    }

    @Override
    public Observable<BookingConfigDTO> getConfig(String commerceId) {
        return answer(() -> {
            JsonObject config = first("bookingConfigs", "commerceId", commerceId);
            if (config == null) {
                // A commerce with no booking config is reported as an HTTP 404 error with a JSON
                // message body, not as an empty config.
                throw httpError(404, "{\"message\":\"Not found\"}");
            }
            return to(config, BookingConfigDTO.class);
        });
    }

    @Override
    public Observable<List<ServiceDTO>> getServices(String commerceId) {
        return answer(() -> toList(where("services", "commerceId", commerceId), ServiceDTO.class));
    }

    @Override
    public Observable<List<ResourceDTO>> getResources(String serviceId) {
        // Resources are matched against their serviceIds field rather than a single service id.
        return answer(() -> toList(where("resources", "serviceIds", serviceId), ResourceDTO.class));
    }

    @Override
    public Observable<List<BookingDTO>> getByCustomer(String customerId) {
        // The list is sorted newest first by date, so its order comes from the data and not from
        // the order in which entries were stored.
        return answer(() -> toList(newestFirst(where("bookings", "customerId", customerId), "date"), BookingDTO.class));
    }

    @Override
    public Observable<BookingDTO> create(BookingDTO booking) {
        return answer(() -> {
            // store throws the 404 for an unknown commerce before anything is saved or any kliks
            // are given.
            JsonObject entry = store(booking, "AUTO_CONFIRMED");
            JsonObject config = first("bookingConfigs", "commerceId", string(entry, "commerceId"));
            // Kliks are given only when pointsPerBooking is positive; for example, a config with
            // 50 adds 50 kliks for this customer at this commerce, and with 0 the booking is still
            // confirmed but earns nothing.
            if (integer(config, "pointsPerBooking") > 0) {
                addPoints(string(entry, "commerceId"), string(entry, "customerId"), integer(config, "pointsPerBooking"));
            }
            return to(entry, BookingDTO.class);
        });
    }

    @Override
    public Observable<BookingDTO> createExternal(BookingDTO booking) {
        // External bookings take the same store step but stay PENDING and never add kliks.
        return answer(() -> to(store(booking, "PENDING"), BookingDTO.class));
    }

    @Override
    public Observable<BookingDTO> cancel(String bookingId) {
        return answer(() -> {
            // The stored entry itself is changed, so later reads see the cancellation; kliks given
            // at creation are not taken back.
            JsonObject booking = byId("bookings", bookingId);
            booking.addProperty("status", "CUSTOMER_CANCELLED");
            return to(booking, BookingDTO.class);
        });
    }

    /**
     * Works on the JSON form of the DTO and returns the very object it appended to the bookings
     * section.
     */
    private static JsonObject store(BookingDTO booking, String status) {
        JsonObject entry = json(booking);
        String commerceId = string(entry, "commerceId");
        if (findCommerce(commerceId) == null) {
            throw httpError(404, "{\"message\":\"Unknown commerce\"}");
        }
        // Any id sent by the app is overwritten, so each stored booking gets a new id.
        entry.addProperty("id", newId());
        entry.addProperty("status", status);
        // A table booking is sent back with an empty treatment: no service and no resource.
        if (!entry.has("treatment") || entry.get("treatment").isJsonNull()) {
            entry.add("treatment", new JsonObject());
        }
        JsonObject commerce = entry.getAsJsonObject("commerce");
        // A commerce sent without a name is replaced by the summary for this commerce id, so every
        // stored booking carries a commerce with a name.
        if (commerce == null || string(commerce, "name") == null) {
            entry.add("commerce", commerceSummary(commerceId));
        }
        section("bookings").add(entry);
        return entry;
    }
}
