/*
 * Serves order configurations, product categories, menus and orders from the sample data, and
 * answer wraps each call in an Observable. getSlots and slotTimes turn a commerce's order config
 * into the ordering times left today in the commerce's time zone. products filters a category's
 * products by delivery mode and serves both the product list and the menu. create fills a new
 * order from the order config, the commerce and the points config, then appends it to the orders
 * section; the order config and the commerce must exist. SLOT_MINUTES sets both the step between
 * times and the least lead time.
 */
package com.ixberio.klikinapp.model.mock;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.entities.CatalogueCategoryDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.repository.OrdersRepository;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TreeSet;

import javax.inject.Inject;

import rx.Observable;

/**
 * Order configurations, menus and orders of the sample data. The order slots are worked out from
 * the commerce's order configuration for the rest of the current day.
 */
public class OrdersMockDataSource extends BaseMockDataSource implements OrdersRepository {

    /**
     * Step between offered times; half of it, 15 minutes, is also the least lead time before the
     * first offered time.
     */
    private static final int SLOT_MINUTES = 30;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because Calendar counts Sunday as 1 through
     * Saturday as 7; the names must match the daysOfWeek values of the slots.
     */
    private static final String[] DAYS = {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};

    @Inject
    public OrdersMockDataSource() {
    }

    @Override
    public Observable<OrderConfigDTO> getConfig(String commerceId) {
        return answer(() -> {
            JsonObject config = first("orderConfigs", "commerceId", commerceId);
            if (config == null) {
                throw httpError(404, "{\"message\":\"Not found\"}");
            }
            return to(config, OrderConfigDTO.class);
        });
    }

    /**
     * The times ("yyyy-MM-dd'T'HH:mm", commerce time) still to come today at which the commerce
     * takes orders of the type, every 30 minutes; available when there is any.
     */
    @Override
    public Observable<OrderSlotsDTO> getSlots(String commerceId, String type) {
        return answer(() -> {
            JsonObject config = first("orderConfigs", "commerceId", commerceId);
            JsonArray times = new JsonArray();
            // No config, an inactive config, or a type the config does not enable all give an
            // empty list with available false rather than an error.
            if (config != null && config.get("active").getAsBoolean() && isEnabled(config, type)) {
                for (String time : slotTimes(config, type)) {
                    times.add(time);
                }
            }
            JsonObject slots = new JsonObject();
            // available only reports whether any time is left; for example, it is false once the
            // last range of today has passed.
            slots.addProperty("available", times.size() > 0);
            slots.add("slots", times);
            return to(slots, OrderSlotsDTO.class);
        });
    }

    @Override
    public Observable<List<ProductCategoryDTO>> getCategories(String commerceId) {
        return answer(() -> toList(where("productCategories", "commerceId", commerceId), ProductCategoryDTO.class));
    }

    @Override
    public Observable<List<ProductDTO>> getProductsByCategory(String categoryId, String delivery) {
        // A null delivery lists every product of the category.
        return answer(() -> toList(products(categoryId, delivery), ProductDTO.class));
    }

    @Override
    public Observable<List<CatalogueCategoryDTO>> getMenu(String commerceId, String delivery) {
        return answer(() -> {
            List<JsonObject> menu = new ArrayList<>();
            // Categories keep the section order, and a category with no product for the delivery
            // mode is left out, so the menu never shows an empty section.
            for (JsonObject category : where("productCategories", "commerceId", commerceId)) {
                List<JsonObject> products = products(string(category, "id"), delivery);
                if (!products.isEmpty()) {
                    JsonObject entry = new JsonObject();
                    // Each menu entry carries only the category name and its products, not the
                    // category id.
                    entry.add("name", category.get("name"));
                    JsonArray list = new JsonArray();
                    for (JsonObject product : products) {
                        list.add(product);
                    }
                    entry.add("products", list);
                    menu.add(entry);
                }
            }
            return toList(menu, CatalogueCategoryDTO.class);
        });
    }

    @Override
    public Observable<List<OrderDTO>> getByCustomer(String customerId) {
        // Newest first by the created stamp that create sets.
        return answer(() -> toList(newestFirst(where("orders", "customerId", customerId), "created"), OrderDTO.class));
    }

    @Override
    public Observable<OrderDTO> getById(String orderId) {
        return answer(() -> to(byId("orders", orderId), OrderDTO.class));
    }

    /**
     * Stores the order: paid in the app it waits for its payment, otherwise it is confirmed. It
     * gets a reference, the kliks it will earn and, delivered, the commerce's delivery time.
     */
    @Override
    public Observable<OrderDTO> create(OrderDTO order) {
        return answer(() -> {
            JsonObject entry = json(order);
            String commerceId = string(entry, "commerceId");
            JsonObject config = first("orderConfigs", "commerceId", commerceId);
            JsonObject commerce = findCommerce(commerceId);
            if (config == null || commerce == null) {
                throw httpError(404, "{\"message\":\"Unknown commerce\"}");
            }
            entry.addProperty("id", newId());
            entry.add("created", json(new Date()));
            // Only the APP payment method waits for payment; any other value, and a missing one,
            // is confirmed at once.
            entry.addProperty("status", "APP".equals(string(entry, "paymentMethod")) ? "PENDING_PAYMENT" : "CONFIRMED");
            // Franchise, franchise id and currency come from the commerce's order config and
            // replace anything the app sent.
            entry.add("franchiseId", config.get("franchiseId"));
            entry.add("franchise", config.get("franchise"));
            entry.add("currency", config.get("currency"));
            // deliveryTime is set only for delivery orders; other orders keep whatever
            // deliveryTime the DTO had.
            if ("DELIVERY".equals(string(entry, "delivery"))) {
                entry.addProperty("deliveryTime", integer(config, "deliveryTime"));
            }
            if (!entry.has("commerce") || string(entry.getAsJsonObject("commerce"), "name") == null) {
                entry.add("commerce", commerceSummary(commerceId));
            }
            // The reference is up to three letters of the commerce name, upper-cased, then a dash
            // and a random number padded to six digits: "La Bodega" gives LAB and a reference such
            // as LAB-004217.
            String prefix = string(commerce, "name").replaceAll("[^A-Za-z]", "").toUpperCase(Locale.US);
            entry.addProperty("reference", prefix.substring(0, Math.min(3, prefix.length())) + "-"
                    + String.format(Locale.US, "%06d", (int) (Math.random() * 1000000)));
            JsonObject pointsConfig = first("pointsConfigs", "commerceId", commerceId);
            // Kliks are amount / 100 × currencyToPoints, cut to an int: an amount of 1250 with
            // currencyToPoints 1 gives 12.
            entry.addProperty("kliks", (int) (number(entry, "amount") / 100 * integer(pointsConfig, "currencyToPoints")));
            section("orders").add(entry);
            return to(entry, OrderDTO.class);
        });
    }

    private static boolean isEnabled(JsonObject config, String type) {
        // Maps the order type to the config flag: DELIVERY to delivery, TAKE_AWAY to takeAway, and
        // any other value, null included, to onSite. A missing flag counts as disabled.
        String flag = "DELIVERY".equals(type) ? "delivery" : "TAKE_AWAY".equals(type) ? "takeAway" : "onSite";
        return config.has(flag) && config.get(flag).getAsBoolean();
    }

    /**
     * Products of the category that can be ordered with the type (all when no type is given).
     */
    private static List<JsonObject> products(String categoryId, String delivery) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject product : where("products", "categoryId", categoryId)) {
            List<String> modes = strings(product, "deliveryModes");
            // A product with no deliveryModes is offered for every mode.
            if (delivery == null || modes.isEmpty() || modes.contains(delivery)) {
                result.add(product);
            }
        }
        return result;
    }

    private static List<String> slotTimes(JsonObject config, String type) {
        String zone = string(config, "timezone");
        // Times are computed and formatted in the config's time zone, or the device's when it has
        // none, so today and the slot hours are the commerce's own.
        TimeZone timeZone = zone != null ? TimeZone.getTimeZone(zone) : TimeZone.getDefault();
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        dayFormat.setTimeZone(timeZone);
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
        timeFormat.setTimeZone(timeZone);

        Calendar now = Calendar.getInstance(timeZone);
        String today = dayFormat.format(now.getTime());
        for (JsonElement day : config.has("exceptionDays") && config.get("exceptionDays").isJsonArray()
                ? config.getAsJsonArray("exceptionDays") : new JsonArray()) {
            // An exception day matches when it starts with today's date, so an entry holding only
            // that date or a full timestamp on that day closes ordering for the whole day.
            if (day.getAsString().startsWith(today)) {
                return new ArrayList<>();
            }
        }
        // The first time offered leaves the preparation (or delivery) time.
        Calendar earliest = (Calendar) now.clone();
        JsonElement duration = config.get("deliveryDuration");
        int preparation = 0;
        // deliveryDuration holds a qty and a unit; hours become minutes and any other unit counts
        // as minutes, so qty 1 with unit hours gives 60.
        if (duration != null && duration.isJsonObject()) {
            preparation = integer(duration.getAsJsonObject(), "qty")
                    * ("hours".equals(string(duration.getAsJsonObject(), "unit")) ? 60 : 1);
        }
        // The lead time is at least SLOT_MINUTES / 2. With a 10-minute preparation at 12:07 the
        // earliest time is 12:22, so in a range starting on the hour 12:30 is the first time
        // offered.
        earliest.add(Calendar.MINUTE, Math.max(preparation, SLOT_MINUTES / 2));

        // A TreeSet sorts the formatted times and drops duplicates, so overlapping slots or ranges
        // offer each time only once; the fixed-width format sorts in time order.
        TreeSet<String> times = new TreeSet<>();
        String weekDay = DAYS[now.get(Calendar.DAY_OF_WEEK) - 1];
        for (JsonElement element : config.getAsJsonArray("slots")) {
            JsonObject slot = element.getAsJsonObject();
            List<String> modes = strings(slot, "deliveryModes");
            // Slots for another weekday are skipped, and so are slots limited to other delivery
            // modes; a slot with no deliveryModes applies to every type.
            if (!strings(slot, "daysOfWeek").contains(weekDay) || (!modes.isEmpty() && !modes.contains(type))) {
                continue;
            }
            for (JsonElement range : slot.getAsJsonArray("timeRanges")) {
                Calendar time = at(now, string(range.getAsJsonObject(), "start"));
                Calendar end = at(now, string(range.getAsJsonObject(), "end"));
                // An end not after the start is taken as the next day, so 22:00 to 01:00 runs past
                // midnight into the next date, and equal start and end cover 24 hours.
                if (!end.after(time)) {
                    end.add(Calendar.DAY_OF_MONTH, 1);
                }
                // Both ends are included: 12:00 to 13:00 gives 12:00, 12:30 and 13:00, less any
                // time before earliest.
                for (; !time.after(end); time.add(Calendar.MINUTE, SLOT_MINUTES)) {
                    if (!time.before(earliest)) {
                        times.add(timeFormat.format(time.getTime()));
                    }
                }
            }
        }
        return new ArrayList<>(times);
    }

    /**
     * Copies the day and sets hour and minute from an "HH:mm" string. Seconds and milliseconds are
     * cleared so times compare and step exactly, and the copy keeps the day's time zone.
     */
    private static Calendar at(Calendar day, String hourMinute) {
        String[] parts = hourMinute.split(":");
        Calendar time = (Calendar) day.clone();
        time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        time.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        return time;
    }
}
