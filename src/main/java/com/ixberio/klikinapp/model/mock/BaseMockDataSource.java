/*
 * Gives the mock data sources a lazily parsed JSON tree of sample data held in one static field,
 * lookups by section and field, conversion between JSON and DTOs through the REST Gson, and
 * builders for server-like errors. Subclasses wrap each request in answer, which runs the work
 * under the class lock, then read and change the tree through section, where, byId and merge.
 * Changes stay until resetData drops the tree. The balance, promotion and commerce helpers combine
 * in decorateCommerce into the shape the server hands out, and failures are thrown as retrofit
 * HttpException so callers treat mock and real errors alike.
 */
package com.ixberio.klikinapp.model.mock;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.rest.datasources.BaseRestDataSource;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observable;

/**
 * Base of the mock data sources. They answer from the sample data shipped in
 * assets/sample_data.json, loaded once per process; what they create or change is kept in memory
 * for the rest of the process, the way the server would keep it. Failures come as the
 * HttpException the server's answer would give.
 */
public class BaseMockDataSource {

    /**
     * Asset name, opened through the application's AssetManager.
     */
    private static final String SAMPLE_DATA = "sample_data.json";
    /**
     * Digit set for newId; nextInt(16) indexes all of it.
     */
    private static final String HEX = "0123456789abcdef";
    /**
     * One generator shared by newId and newCode.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Parsed sample tree, shared by every subclass and instance; null until getData first runs and
     * again after resetData.
     */
    private static JsonObject sData;

    /**
     * Runs the work when subscribed, one data source at a time, so concurrent requests see the
     * data consistently.
     */
    protected <T> Observable<T> answer(Callable<T> work) {
        // fromCallable defers the work until subscription, so building the Observable does nothing
        // and each subscription runs it again; whatever the work throws, such as an httpError,
        // reaches the subscriber as onError.
        return Observable.fromCallable(() -> {
            // Locks the class object, the same monitor the static synchronized getData and
            // resetData use, so a reset cannot interleave with a request's reads and writes.
            synchronized (BaseMockDataSource.class) {
                return work.call();
            }
        });
    }

    /**
     * The sample data; image urls are made absolute against the api_base_url setting.
     */
    protected static synchronized JsonObject getData() {
        // The first caller parses; later callers get the same object, changes included.
        if (sData == null) {
            Reader reader = null;
            try {
                reader = new InputStreamReader(IxberioApplication.getContext().getAssets().open(SAMPLE_DATA), "UTF-8");
                JsonObject data = JsonParser.parseReader(reader).getAsJsonObject();
                // URLs are resolved before the tree is published, so readers never see relative
                // image paths.
                resolveImageUrls(data, IxberioApplication.getContext().getString(R.string.api_base_url));
                // Assigned only after parsing and resolving succeed, so a failure leaves sData
                // null and the next call tries again.
                sData = data;
            } catch (IOException e) {
                // An unreadable asset becomes an unchecked exception; inside answer it reaches the
                // subscriber as onError.
                throw new IllegalStateException("Sample data not readable: " + SAMPLE_DATA, e);
            } finally {
                // The reader stays null when opening the asset failed, so it is closed only if it
                // was opened.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        // nothing left to read
                    }
                }
            }
        }
        return sData;
    }

    /**
     * Drops the data loaded and changed so far; the next access reads the sample data again.
     */
    public static synchronized void resetData() {
        // Objects handed out earlier stay detached from the tree the next getData builds.
        sData = null;
    }

    /**
     * Walks the whole tree, arrays and objects alike; primitives other than matched fields are
     * left alone.
     */
    private static void resolveImageUrls(JsonElement element, String baseUrl) {
        if (element.isJsonArray()) {
            for (JsonElement child : element.getAsJsonArray()) {
                resolveImageUrls(child, baseUrl);
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                // With a base of X and a value img/a.png the result is Ximg/a.png, because plain
                // concatenation inserts no separator; a value already containing "://" is kept.
                if ((entry.getKey().equals("url") || entry.getKey().equals("large"))
                        && value.isJsonPrimitive() && !value.getAsString().contains("://")) {
                    // Only the value of the current entry is swapped, with no key added or
                    // removed, so the loop over the entry set goes on.
                    entry.setValue(new JsonPrimitive(baseUrl + value.getAsString()));
                } else {
                    // Other fields are descended into, including "url" or "large" fields that hold
                    // objects or arrays.
                    resolveImageUrls(value, baseUrl);
                }
            }
        }
    }

    protected static Gson gson() {
        // The REST layer's Gson, so dates and field names are read and written as in the server's
        // JSON.
        return BaseRestDataSource.getGson();
    }

    protected static JsonObject object(String name) {
        // Null when the top-level name is absent.
        return getData().getAsJsonObject(name);
    }

    protected static JsonArray section(String name) {
        JsonArray section = getData().getAsJsonArray(name);
        if (section == null) {
            section = new JsonArray();
            // A section missing from the asset is added as an empty array, so entries added to it
            // later land in the tree and persist.
            getData().add(name, section);
        }
        return section;
    }

    /**
     * The entries of the section whose field equals the value (a string field, or an array of
     * strings holding it).
     */
    protected static List<JsonObject> where(String section, String field, String value) {
        // Linear scan that returns the live entries, so changing them changes the stored data.
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : section(section)) {
            // Every element of a section must be an object; getAsJsonObject throws otherwise.
            JsonObject entry = element.getAsJsonObject();
            if (matches(entry.get(field), value)) {
                result.add(entry);
            }
        }
        return result;
    }

    protected static JsonObject first(String section, String field, String value) {
        List<JsonObject> found = where(section, field, value);
        // The earliest match in section order, or null.
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The entry with this id; a 404 when there is none.
     */
    protected static JsonObject byId(String section, String id) throws HttpException {
        JsonObject entry = first(section, "id", id);
        if (entry == null) {
            // The body carries a message field, like the server's.
            throw httpError(404, "{\"message\":\"Not found\"}");
        }
        return entry;
    }

    private static boolean matches(JsonElement element, String value) {
        // Missing fields, JSON nulls and a null value never match, so where with a null value
        // returns an empty list.
        if (element == null || element.isJsonNull() || value == null) {
            return false;
        }
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                // Nested arrays are searched too: ["a", ["b"]] matches "b".
                if (matches(item, value)) {
                    return true;
                }
            }
            return false;
        }
        // Numbers compare by their text, so a stored 5 matches "5".
        return element.isJsonPrimitive() && value.equals(element.getAsString());
    }

    protected static String string(JsonObject entry, String field) {
        JsonElement element = entry != null ? entry.get(field) : null;
        // A null entry or missing field reads as null.
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    protected static int integer(JsonObject entry, String field) {
        JsonElement element = entry != null ? entry.get(field) : null;
        // A missing field reads as 0, the same as a stored 0.
        return element == null || element.isJsonNull() ? 0 : element.getAsInt();
    }

    protected static double number(JsonObject entry, String field) {
        JsonElement element = entry != null ? entry.get(field) : null;
        return element == null || element.isJsonNull() ? 0 : element.getAsDouble();
    }

    protected static Date date(JsonObject entry, String field) {
        JsonElement element = entry != null ? entry.get(field) : null;
        // Parsed by the shared Gson, so it reads the format json(Date) writes.
        return element == null || element.isJsonNull() ? null : gson().fromJson(element, Date.class);
    }

    protected static JsonElement json(Date date) {
        return gson().toJsonTree(date, Date.class);
    }

    protected static JsonObject json(Object dto) {
        // A null dto gives an empty object, so merging it changes nothing.
        return dto == null ? new JsonObject() : gson().toJsonTree(dto).getAsJsonObject();
    }

    protected static <T> T to(JsonElement element, Class<T> type) {
        return element == null || element.isJsonNull() ? null : gson().fromJson(element, type);
    }

    protected static <T> List<T> toList(List<JsonObject> entries, Class<T> type) {
        List<T> result = new ArrayList<>();
        for (JsonObject entry : entries) {
            // The list keeps the order of the entries.
            result.add(gson().fromJson(entry, type));
        }
        return result;
    }

    protected static List<String> strings(JsonObject entry, String field) {
        JsonElement element = entry != null ? entry.get(field) : null;
        // A missing or non-array field gives a new empty list the caller may fill.
        if (element == null || !element.isJsonArray()) {
            return new ArrayList<>();
        }
        return gson().fromJson(element, new TypeToken<List<String>>() {}.getType());
    }

    /**
     * Copies every field of the update that is not null into the entry.
     */
    protected static void merge(JsonObject entry, JsonObject update) {
        for (Map.Entry<String, JsonElement> field : update.entrySet()) {
            // JSON nulls are skipped, so an update cannot clear a field; the entry then shares the
            // update's element objects rather than copies.
            if (!field.getValue().isJsonNull()) {
                entry.add(field.getKey(), field.getValue());
            }
        }
    }

    /**
     * Sorts the entries by a date field, newest first; entries without it go last.
     */
    protected static List<JsonObject> newestFirst(List<JsonObject> entries, String field) {
        // Sorts a copy, so the caller's list keeps its order.
        List<JsonObject> sorted = new ArrayList<>(entries);
        Collections.sort(sorted, (a, b) -> {
            Date da = date(a, field);
            Date db = date(b, field);
            if (da == null || db == null) {
                // An entry without the date sorts after one with it (1 or -1), and two without it
                // compare equal; Collections.sort is stable, so those keep their relative order.
                return da == null ? (db == null ? 0 : 1) : -1;
            }
            // Comparing b to a reverses the natural order, newest first.
            return db.compareTo(da);
        });
        return sorted;
    }

    /**
     * A new 24-hex-digit id like the server's: the current time in seconds, then random digits.
     */
    protected static String newId() {
        // Whole seconds as 8 zero-padded hex digits; 1700000000 seconds gives "6553f100", and 16
        // random digits follow.
        StringBuilder id = new StringBuilder(String.format("%08x", System.currentTimeMillis() / 1000));
        // 8 + 16 = 24 digits.
        while (id.length() < 24) {
            id.append(HEX.charAt(RANDOM.nextInt(16)));
        }
        return id.toString();
    }

    /**
     * A random code of upper-case letters and digits (no 0/O or 1/I, easy to read out).
     */
    protected static String newCode(int length) {
        // 32 symbols (8 digits and 24 letters), so a 6-character code has 32^6 = 1073741824
        // possible values; a length of 0 gives "".
        String alphabet = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return code.toString();
    }

    protected static boolean sameDay(Date a, Date b) {
        if (a == null || b == null) {
            return false;
        }
        // Calendar uses the default time zone, so the day boundary is the device's; year and day
        // of year must both match, so December 31 and January 1 differ.
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * The balance of the customer at the commerce, created with 0 points when missing.
     */
    protected static JsonObject balance(String commerceId, String customerId) {
        // Balances are filtered by commerce, then by customer; the first match wins.
        for (JsonObject entry : where("balances", "commerceId", commerceId)) {
            // A null customer never matches, so each call with a null customerId adds another
            // balance entry.
            if (customerId != null && customerId.equals(string(entry, "customerId"))) {
                return entry;
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("commerceId", commerceId);
        entry.addProperty("customerId", customerId);
        entry.addProperty("points", 0);
        // Added to the live section, so the new balance persists.
        section("balances").add(entry);
        return entry;
    }

    /**
     * Adds (or with a negative value takes) points and dates the customer's activity there.
     */
    protected static void addPoints(String commerceId, String customerId, int points) {
        JsonObject balance = balance(commerceId, customerId);
        // The sum is stored as is: 10 with -4 gives 6.
        balance.addProperty("points", integer(balance, "points") + points);
        // lastActivity is set to now even when the change is 0.
        balance.add("lastActivity", json(new Date()));
    }

    /**
     * The points of the customer at the commerce, 0 without a balance there.
     */
    protected static int points(String commerceId, String customerId) {
        // Reads without creating, unlike balance, so asking adds no entry.
        for (JsonObject entry : where("balances", "commerceId", commerceId)) {
            if (customerId != null && customerId.equals(string(entry, "customerId"))) {
                return integer(entry, "points");
            }
        }
        return 0;
    }

    /**
     * Whether the promotion runs now (between its start and end, where it has them).
     */
    protected static boolean isRunning(JsonObject promotion) {
        Date now = new Date();
        Date start = date(promotion, "start");
        Date end = date(promotion, "end");
        // Both bounds are inclusive, so exactly at start or end counts as running; a missing bound
        // leaves that side open.
        return (start == null || !now.before(start)) && (end == null || !now.after(end));
    }

    /**
     * The running promotions of the commerce of one type (PROMOTION, REWARD...).
     */
    protected static JsonArray runningPromotions(String commerceId, String type) {
        JsonArray result = new JsonArray();
        for (JsonObject promotion : where("promotions", "commerceId", commerceId)) {
            // The type is compared with equals, so it must not be null.
            if (type.equals(string(promotion, "type")) && isRunning(promotion)) {
                // The live promotion objects are added, not copies.
                result.add(promotion);
            }
        }
        return result;
    }

    /**
     * A copy of the commerce as the server hands it out: with its running promotions and rewards,
     * and for a customer whether it is a favorite and the customer's points there; with configs,
     * also its points, order, booking and payment configurations.
     */
    protected static JsonObject decorateCommerce(JsonObject commerce, String customerId, boolean withConfigs) {
        // Works on a deep copy so the added fields do not touch the stored commerce; the promotion
        // arrays added later still hold live objects.
        JsonObject result = commerce.deepCopy();
        String commerceId = string(commerce, "id");
        result.add("promotions", runningPromotions(commerceId, "PROMOTION"));
        result.add("rewards", runningPromotions(commerceId, "REWARD"));
        boolean favorite = false;
        for (JsonObject entry : where("favorites", "commerceId", commerceId)) {
            // Any favorite entry for this customer marks it; a null customer is never a favorite.
            favorite |= customerId != null && customerId.equals(string(entry, "customerId"));
        }
        result.addProperty("favorite", favorite);
        // 0 without a balance; points creates none.
        result.addProperty("points", points(commerceId, customerId));
        if (withConfigs) {
            // When first finds no config, add stores a JSON null under the key.
            result.add("config", first("pointsConfigs", "commerceId", commerceId));
            result.add("ordersConfig", first("orderConfigs", "commerceId", commerceId));
            result.add("bookingConfig", first("bookingConfigs", "commerceId", commerceId));
            result.add("paymentsConfig", first("paymentConfigs", "commerceId", commerceId));
        }
        return result;
    }

    /**
     * A commerce of the franchise or an external one; null when there is none.
     */
    protected static JsonObject findCommerce(String commerceId) {
        JsonObject commerce = first("commerces", "id", commerceId);
        // Franchise commerces are searched first, so an id present in both sections resolves to
        // the franchise one.
        return commerce != null ? commerce : first("externalCommerces", "id", commerceId);
    }

    /**
     * The short form of a commerce (CommerceRequestDTO) stored with orders, payments and bookings.
     */
    protected static JsonObject commerceSummary(String commerceId) {
        JsonObject commerce = findCommerce(commerceId);
        JsonObject summary = new JsonObject();
        // An unknown id gives an empty summary rather than null; a field the commerce lacks is
        // stored as JSON null.
        if (commerce != null) {
            summary.add("id", commerce.get("id"));
            summary.add("name", commerce.get("name"));
            summary.add("address", commerce.get("address"));
        }
        return summary;
    }

    /**
     * The error the server answers with: the status code and a JSON body.
     */
    protected static HttpException httpError(int code, String jsonBody) {
        // Retrofit's Response.error takes only codes of 400 and above; the HttpException carries
        // this response for callers to read the body from.
        return new HttpException(Response.error(code,
                ResponseBody.create(MediaType.parse("application/json"), jsonBody)));
    }

    /**
     * A 412 with the error code the app reads from error.ixberio.code.
     */
    protected static HttpException ixberioError(String errorCode) {
        // The code is put into the JSON without escaping, so it must hold no quotes or
        // backslashes; ixberioError("MAX_USER_LIMIT") gives a 412 whose body ErrorResponseDTO
        // reads as that code.
        return httpError(412, "{\"error\":{\"ixberio\":{\"code\":\"" + errorCode + "\"}}}");
    }
}
