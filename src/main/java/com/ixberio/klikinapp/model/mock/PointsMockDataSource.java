/*
 * Answers balance, points-config, check-in and favorite calls from the shared sample sections,
 * each inside answer. Balances are never stored here: balanceOf reads points(commerceId,
 * customerId) on every call, and createTransaction is the only method here that changes them,
 * through addPoints after storing the transaction. A check-in needs a points QR of the same
 * commerce, respects a once-a-day policy by scanning the customer's earlier transactions, and
 * takes its points from checkinPoints, which reads the device clock. Favorites and franchise
 * memberships are kept free of duplicates by looking them up before adding.
 */
package com.ixberio.klikinapp.model.mock;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.FavoriteRequestDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.PointsTransactionDTO;
import com.ixberio.klikinapp.model.entities.WhitelabelCustomerDTO;
import com.ixberio.klikinapp.model.repository.PointsRepository;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import rx.Observable;

/**
 * Kliks balances, points configurations, check-in transactions and favorites of the sample data.
 */
public class PointsMockDataSource extends BaseMockDataSource implements PointsRepository {

    @Inject
    public PointsMockDataSource() {
    }

    @Override
    public Observable<BalanceDTO> getBalanceByCommerce(String commerceId, String customerId) {
        // A fresh BalanceDTO is built from the current points on each call, so it reflects every
        // earlier addPoints.
        return answer(() -> balanceOf(commerceId, customerId));
    }

    @Override
    public Observable<BalanceDTO> getBalanceForBooking(String bookingId) {
        return answer(() -> {
            // The booking only supplies the commerce and the customer whose balance is read.
            JsonObject booking = byId("bookings", bookingId);
            return balanceOf(string(booking, "commerceId"), string(booking, "customerId"));
        });
    }

    @Override
    public Observable<BalanceDTO> getBalanceForPayment(String paymentId) {
        return answer(() -> {
            JsonObject payment = byId("payments", paymentId);
            return balanceOf(string(payment, "commerceId"), string(payment, "customerId"));
        });
    }

    @Override
    public Observable<PointsConfigDTO> getConfig(String commerceId) {
        return answer(() -> {
            JsonObject config = first("pointsConfigs", "commerceId", commerceId);
            if (config == null) {
                throw httpError(404, "{\"message\":\"Not found\"}");
            }
            return to(config, PointsConfigDTO.class);
        });
    }

    /**
     * A check-in by scanning a points QR of the commerce: the points of the check-in policy; a 412
     * for a QR that gives no points there, or for a second check-in on the same day under a
     * once-a-day policy.
     */
    @Override
    public Observable<PointsTransactionDTO> createTransaction(PointsTransactionDTO transaction) {
        return answer(() -> {
            JsonObject entry = json(transaction);
            String commerceId = string(entry, "commerceId");
            String customerId = string(entry, "customerId");
            JsonObject qr = first("qrCodes", "code", string(entry, "qrCode"));
            // All three cases give the same QR_WITHOUT_POINTS error: an unknown code, a code of
            // another commerce, or a code whose points flag is false.
            if (qr == null || !commerceId.equals(string(qr, "commerceId")) || !qr.get("points").getAsBoolean()) {
                throw ixberioError("QR_WITHOUT_POINTS");
            }
            // The commerce's points configuration is read for its checkinPolicy, which decides
            // both the once-a-day rule and the points given.
            JsonObject policy = first("pointsConfigs", "commerceId", commerceId).getAsJsonObject("checkinPolicy");
            if ("ONE_PER_DAY".equals(string(policy, "type"))) {
                // This runs before the new transaction is stored, so it only sees earlier ones;
                // any transaction of this customer at this commerce dated today blocks a second
                // one.
                for (JsonObject earlier : where("pointsTransactions", "customerId", customerId)) {
                    if (commerceId.equals(string(earlier, "commerceId")) && sameDay(date(earlier, "date"), new Date())) {
                        throw ixberioError("ONE_PER_DAY");
                    }
                }
            }
            // The points come from the policy and replace whatever points the request carried.
            int points = checkinPoints(policy);
            entry.addProperty("id", newId());
            entry.addProperty("points", points);
            entry.add("date", json(new Date()));
            // The transaction is stored and then credited, so the transaction list and the balance
            // change together.
            section("pointsTransactions").add(entry);
            addPoints(commerceId, customerId, points);
            return to(entry, PointsTransactionDTO.class);
        });
    }

    @Override
    public Observable<Void> addCustomerToFranchise(WhitelabelCustomerDTO customer) {
        return answer(() -> {
            JsonObject entry = json(customer);
            String franchiseId = string(object("franchise"), "id");
            // Membership is keyed by customerId alone: a customer already listed is not added
            // again, and the call still completes.
            if (first("whitelabelCustomers", "customerId", string(entry, "customerId")) == null) {
                // The group is always the sample franchise's id.
                entry.addProperty("whiteLabelGroupId", franchiseId);
                section("whitelabelCustomers").add(entry);
            }
            return null;
        });
    }

    @Override
    public Observable<FavoriteRequestDTO> addFavorite(FavoriteRequestDTO request) {
        return answer(() -> {
            JsonObject entry = json(request);
            // A favorite is added only when none exists for the same customer and commerce; the
            // request is echoed back either way.
            if (findFavorite(entry) == null) {
                section("favorites").add(entry);
            }
            return to(entry, FavoriteRequestDTO.class);
        });
    }

    @Override
    public Observable<Void> removeFavorite(FavoriteRequestDTO request) {
        return answer(() -> {
            // Removing a favorite that is not there changes nothing.
            JsonObject favorite = findFavorite(json(request));
            if (favorite != null) {
                section("favorites").remove(favorite);
            }
            return null;
        });
    }

    private static BalanceDTO balanceOf(String commerceId, String customerId) {
        JsonObject balance = new JsonObject();
        balance.addProperty("commerceId", commerceId);
        balance.addProperty("customerId", customerId);
        balance.addProperty("points", points(commerceId, customerId));
        return to(balance, BalanceDTO.class);
    }

    private static JsonObject findFavorite(JsonObject request) {
        // A match needs the same customer and commerce; a request without commerceId never
        // matches, so addFavorite stores it and removeFavorite removes nothing.
        for (JsonObject favorite : where("favorites", "customerId", string(request, "customerId"))) {
            if (string(request, "commerceId") != null && string(request, "commerceId").equals(string(favorite, "commerceId"))) {
                return favorite;
            }
        }
        return null;
    }

    /**
     * The points of a check-in now: the policy's for a once-a-check-in or once-a-day policy, as
     * the app shows them; under any other type those of the slot (start to end, "HH:mm") it falls
     * in, else the policy's.
     */
    private static int checkinPoints(JsonObject policy) {
        // Uses the device's default clock and time zone, so the slot chosen depends on when and
        // where the call runs.
        Calendar now = Calendar.getInstance();
        // Minutes since midnight: 14:35 gives 14 * 60 + 35 = 875.
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        String type = string(policy, "type");
        // Slots are read only for types other than ONE_PER_CHECKIN and ONE_PER_DAY, and only when
        // slots is an array.
        if (!"ONE_PER_CHECKIN".equals(type) && !"ONE_PER_DAY".equals(type)
                && policy.has("slots") && policy.get("slots").isJsonArray()) {
            for (JsonElement element : policy.getAsJsonArray("slots")) {
                JsonObject slot = element.getAsJsonObject();
                int start = minutesOf(string(slot, "start"));
                int end = minutesOf(string(slot, "end"));
                // Start is inclusive, end exclusive and the first match wins: a 09:00 to 13:00
                // slot (540 to 780) covers 12:59 (779) but not 13:00 (780), and a slot whose end
                // is before its start never matches.
                if (minutes >= start && minutes < end) {
                    return integer(slot, "points");
                }
            }
        }
        // When no slot matched, or the type ignores slots, the policy's own points apply.
        return integer(policy, "points");
    }

    private static int minutesOf(String time) {
        // Expects "HH:mm": "07:30" splits into 7 and 30 and gives 450. Parts after the second are
        // ignored, and a value without a colon or with non-digits throws.
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }
}
