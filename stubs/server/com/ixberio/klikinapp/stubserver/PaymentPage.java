// Stand-in for the app's REST server (part of the test stand-in in stubs/server, not of the app).
package com.ixberio.klikinapp.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.mock.PaymentsMockDataSource;
import com.ixberio.klikinapp.model.rest.datasources.BaseRestDataSource;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The card payment page of the server. A payment with an amount to pay by card gets the page
 * {base url}pay/{paymentId} as its hppUrl; the page waits (reloading itself) until the payment is
 * marked paid, then sends the browser to the finish address the app's web view watches for,
 * with paymentId and result=OK, and the app's verify call answers PAID. The payment itself is paid
 * through the payments data source's own rule for a card accepted.
 */
final class PaymentPage {

    /** The address whose loading ends the app's payment web view. */
    static final String FINISH_URL = "http://www.shop.example/finishPaymentMobile";

    private final PaymentsMockDataSource mPayments;
    private final Map<String, Card> mCards = new ConcurrentHashMap<>();
    private String mBaseUrl;

    /** A card payment on the page; nothing changes it before it is paid. */
    private static final class Card {
        final PaymentDTO created;
        volatile boolean paid;

        Card(PaymentDTO created) {
            this.created = created;
        }
    }

    PaymentPage(PaymentsMockDataSource payments) {
        mPayments = payments;
    }

    PaymentsMockDataSource payments() {
        return mPayments;
    }

    void setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    String url(String paymentId) {
        return mBaseUrl + "pay/" + paymentId;
    }

    /**
     * A payment just created: one left to pay by card gets this page.
     */
    JsonElement created(PaymentDTO payment) {
        if (payment.getHppUrl() != null) {
            mCards.put(payment.getId(), new Card(payment));
        }
        return withPageUrl(payment);
    }

    /**
     * The app's check once the web view reached the finish address: a card payment whose page has
     * not been paid stays as it is; any other goes to the data source's verification.
     */
    JsonElement verify(String paymentId, Map<String, String> params) {
        Card card = mCards.get(paymentId);
        if (card != null && !card.paid) {
            return withPageUrl(card.created);
        }
        return withPageUrl(StubServer.one(mPayments.verify(paymentId, params)));
    }

    /**
     * The card was accepted on the page: the payment is paid now.
     */
    PaymentDTO markPaid(String paymentId) {
        Card card = mCards.get(paymentId);
        if (card == null) {
            throw new IllegalArgumentException("No card payment waits on the payment page: " + paymentId);
        }
        PaymentDTO payment = StubServer.one(mPayments.markPaid(paymentId));
        card.paid = true;
        return payment;
    }

    /**
     * The page for GET pay/{paymentId}: 404 for no such card payment, a redirect to the finish
     * address once paid, otherwise a page that waits.
     */
    StubServer.Reply page(String paymentId) {
        Card card = mCards.get(paymentId);
        if (card == null) {
            return StubServer.Reply.html(404, "<html><body><p>Unknown payment.</p></body></html>");
        }
        if (card.paid) {
            return StubServer.Reply.redirect(FINISH_URL + "?paymentId=" + paymentId + "&result=OK");
        }
        int cents = card.created.getAmount();
        String currency = card.created.getCurrency();
        String amount = String.format(Locale.US, "%d.%02d %s", cents / 100, cents % 100, currency != null ? currency : "");
        return StubServer.Reply.html(200, "<html><head><meta http-equiv=\"refresh\" content=\"2\">"
                + "<title>Card payment</title></head><body><h1>Card payment</h1>"
                + "<p>Payment " + paymentId + ": " + amount.trim() + "</p>"
                + "<p>Waiting for the card payment...</p></body></html>");
    }

    void clear() {
        mCards.clear();
    }

    /**
     * The payments (one or a list) as JSON, a pending one with this page as its hppUrl.
     */
    JsonElement withPageUrl(Object payments) {
        JsonElement json = BaseRestDataSource.getGson().toJsonTree(payments);
        if (json.isJsonArray()) {
            for (JsonElement element : json.getAsJsonArray()) {
                setPageUrl(element.getAsJsonObject());
            }
        } else if (json.isJsonObject()) {
            setPageUrl(json.getAsJsonObject());
        }
        return json;
    }

    private void setPageUrl(JsonObject payment) {
        JsonElement hppUrl = payment.get("hppUrl");
        if (hppUrl != null && !hppUrl.isJsonNull() && payment.has("id")) {
            payment.addProperty("hppUrl", url(payment.get("id").getAsString()));
        }
    }
}
