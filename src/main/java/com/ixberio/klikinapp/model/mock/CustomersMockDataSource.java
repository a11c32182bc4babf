/*
 * Serves customer lookups, creation and updates from the customers section of the sample data, and
 * answer wraps each call in an Observable. Creation keeps one customer per user id and gives a new
 * one an id, a code and membership of the sample franchise. Updates merge the sent fields into the
 * stored entry.
 */
package com.ixberio.klikinapp.model.mock;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.repository.CustomersRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Customer profiles of the sample data.
 */
public class CustomersMockDataSource extends BaseMockDataSource implements CustomersRepository {

    @Inject
    public CustomersMockDataSource() {
    }

    @Override
    public Observable<CustomerDTO> getByUser(String userId) {
        // Emits null, like the server's empty answer, when the user has no customer yet.
        return answer(() -> to(first("customers", "userId", userId), CustomerDTO.class));
    }

    @Override
    public Observable<CustomerDTO> create(CustomerDTO customer) {
        return answer(() -> {
            JsonObject entry = json(customer);
            JsonObject existing = first("customers", "userId", string(entry, "userId"));
            if (existing != null) {
                // One customer per user: a second creation answers the one there is.
                return to(existing, CustomerDTO.class);
            }
            // Any id sent is replaced, and the code is KLK followed by newCode(6).
            entry.addProperty("id", newId());
            entry.addProperty("code", "KLK" + newCode(6));
            JsonArray groups = new JsonArray();
            // The franchise id is stored as a one-element array in whiteLabelGroupId, the same
            // field name the commerce queries filter on.
            groups.add(string(object("franchise"), "id"));
            entry.add("whiteLabelGroupId", groups);
            section("customers").add(entry);
            return to(entry, CustomerDTO.class);
        });
    }

    @Override
    public Observable<CustomerDTO> update(CustomerDTO customer) {
        return answer(() -> {
            JsonObject changes = json(customer);
            // The stored customer is found by the id inside the sent DTO and merged in place, so
            // the object returned is the stored one after the change.
            JsonObject entry = byId("customers", string(changes, "id"));
            merge(entry, changes);
            return to(entry, CustomerDTO.class);
        });
    }
}
