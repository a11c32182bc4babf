/*
 * Serves payments from the shared sample sections through the BaseMockDataSource helpers, each
 * call run inside answer. create records a payment, spends its kliks, consumes a single-use QR and
 * then either leaves it PENDING with a page address or pays it at once. verify turns a
 * still-PENDING payment into REFUSED, and only markPaid(String) moves it to PAID. Paying credits
 * the earned kliks through addPoints and sets the linked order's status, so payments, orders, QR
 * codes and balances change together, and a payment must be created before it can be verified or
 * paid.
 */
package com.ixberio.klikinapp.model.mock;

import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * Payments of the sample data. A payment with an amount to pay waits for the card payment page;
 * the mock has no card page, so its page is the finish address and the payment stays unpaid
 * (refused when the app verifies it). A payment made whole with kliks is paid straight away.
 */
public class PaymentsMockDataSource extends BaseMockDataSource implements PaymentsRepository {

    /**
     * Base of the page address given to a pending payment; create appends the new payment id, so
     * id abc gives FINISH_URL + "?paymentId=abc".
     */
    private static final String FINISH_URL = "http://www.shop.example/finishPaymentMobile";

    @Inject
    public PaymentsMockDataSource() {
    }

    @Override
    public Observable<PaymentConfigDTO> getConfig(String commerceId) {
        return answer(() -> {
            // Configurations are keyed by commerce id; the first match wins, and a commerce
            // without one answers 404.
            JsonObject config = first("paymentConfigs", "commerceId", commerceId);
            if (config == null) {
                throw httpError(404, "{\"message\":\"Not found\"}");
            }
            return to(config, PaymentConfigDTO.class);
        });
    }

    @Override
    public Observable<PaymentDTO> create(PaymentDTO payment) {
        return answer(() -> {
            // The request DTO is turned into JSON, and that same object is filled in and stored,
            // so the answer carries every field the caller sent plus those set here.
            JsonObject entry = json(payment);
            String commerceId = string(entry, "commerceId");
            // The commerce must exist before anything changes; an unknown one fails with 404 and
            // leaves QR codes and balances untouched.
            if (findCommerce(commerceId) == null) {
                throw httpError(404, "{\"message\":\"Unknown commerce\"}");
            }
            // A single-use QR is marked used now, when the payment is created, so even a payment
            // later refused has consumed it, and QrCodesMockDataSource.check then rejects the code
            // with QR_USED.
            JsonObject qr = first("qrCodes", "code", string(entry, "qrCode"));
            if (qr != null && qr.has("singleUse") && qr.get("singleUse").getAsBoolean()) {
                if (string(qr, "used") != null) {
                    throw ixberioError("QR_USED");
                }
                qr.add("used", json(new Date()));
            }
            String id = newId();
            entry.addProperty("id", id);
            entry.add("date", json(new Date()));
            // franchiseId and the franchise summary always come from the sample franchise and
            // override the request; the summary holds only id and name.
            entry.addProperty("franchiseId", string(object("franchise"), "id"));
            JsonObject franchise = new JsonObject();
            franchise.add("id", object("franchise").get("id"));
            franchise.add("name", object("franchise").get("name"));
            entry.add("franchise", franchise);
            // A commerce summary is filled in only when the request has none or has one without a
            // name.
            if (!entry.has("commerce") || string(entry.getAsJsonObject("commerce"), "name") == null) {
                entry.add("commerce", commerceSummary(commerceId));
            }
            // Kliks spent on the payment leave the balance when it is made.
            if (integer(entry, "kliks") > 0) {
                addPoints(commerceId, string(entry, "customerId"), -integer(entry, "kliks"));
            }
            // The stored entry is this same object, so the status and page address written next
            // are part of the stored payment.
            section("payments").add(entry);
            // Any positive amount needs the card page: amount 1200 gives PENDING with a page
            // address, while amount 0 (all kliks) is paid at once through markPaid(JsonObject).
            if (integer(entry, "amount") > 0) {
                entry.addProperty("status", "PENDING");
                entry.addProperty("hppUrl", FINISH_URL + "?paymentId=" + id);
            } else {
                markPaid(entry);
            }
            return to(entry, PaymentDTO.class);
        });
    }

    /**
     * A card payment nobody paid is refused: the page's answer pays nothing, only
     * {@link #markPaid(String)} does.
     */
    @Override
    public Observable<PaymentDTO> verify(String paymentId, Map<String, String> params) {
        return answer(() -> {
            JsonObject payment = byId("payments", paymentId);
            // Only a PENDING payment changes; a PAID or REFUSED one is returned as stored, so
            // repeating the call changes nothing.
            if ("PENDING".equals(string(payment, "status"))) {
                payment.addProperty("status", "REFUSED");
                // The refusal is mirrored on the linked order when one is found.
                JsonObject order = first("orders", "id", string(payment, "orderId"));
                if (order != null) {
                    order.addProperty("status", "REFUSED_PAYMENT");
                }
            }
            return to(payment, PaymentDTO.class);
        });
    }

    /**
     * The card was accepted on a payment page: called by a test's own call alone (the stand-in
     * server's StubServer.markPaid), never by the app.
     */
    public Observable<PaymentDTO> markPaid(String paymentId) {
        return answer(() -> {
            JsonObject payment = byId("payments", paymentId);
            // The PENDING guard keeps a second call from crediting the earned kliks twice.
            if ("PENDING".equals(string(payment, "status"))) {
                markPaid(payment);
            }
            return to(payment, PaymentDTO.class);
        });
    }

    @Override
    public Observable<PaymentDTO> getByOrder(String orderId) {
        return answer(() -> {
            // The first stored payment found for the order is the one returned.
            JsonObject payment = first("payments", "orderId", orderId);
            if (payment == null) {
                throw httpError(404, "{\"message\":\"Not found\"}");
            }
            return to(payment, PaymentDTO.class);
        });
    }

    @Override
    public Observable<List<PaymentDTO>> getByCustomer(String customerId) {
        // Newest first, by the date set in create.
        return answer(() -> toList(newestFirst(where("payments", "customerId", customerId), "date"), PaymentDTO.class));
    }

    /**
     * Paid: the customer earns the kliks of the amount paid (tip left out) and the order, if
     * any, is paid.
     */
    private static void markPaid(JsonObject payment) {
        String commerceId = string(payment, "commerceId");
        JsonObject pointsConfig = first("pointsConfigs", "commerceId", commerceId);
        // Earned kliks are (amount - tip) * currencyToPoints / 100 in integer arithmetic,
        // truncated: amount 1550, tip 50 and currencyToPoints 10 give 1500 * 10 / 100 = 150, while
        // amount 155, tip 0 and rate 10 give 1550 / 100 = 15.
        int earned = (integer(payment, "amount") - integer(payment, "tip")) * integer(pointsConfig, "currencyToPoints") / 100;
        payment.addProperty("status", "PAID");
        payment.addProperty("kliksEarned", earned);
        // The page address is dropped once paid, so a paid payment never carries hppUrl.
        payment.remove("hppUrl");
        // Only a positive result touches the balance.
        if (earned > 0) {
            addPoints(commerceId, string(payment, "customerId"), earned);
        }
        JsonObject order = first("orders", "id", string(payment, "orderId"));
        if (order != null) {
            order.addProperty("status", "PAID");
        }
    }
}
