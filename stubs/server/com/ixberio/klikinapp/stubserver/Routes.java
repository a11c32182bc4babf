// Stand-in for the app's REST server (part of the test stand-in in stubs/server, not of the app).
package com.ixberio.klikinapp.stubserver;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.CouponRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.DeviceDTO;
import com.ixberio.klikinapp.model.entities.EmailRegistrationDTO;
import com.ixberio.klikinapp.model.entities.FacebookRegistrationDTO;
import com.ixberio.klikinapp.model.entities.FavoriteRequestDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsTransactionDTO;
import com.ixberio.klikinapp.model.entities.PromotionRequestDTO;
import com.ixberio.klikinapp.model.entities.QrCodeConfigRequestDTO;
import com.ixberio.klikinapp.model.entities.RemoveAccountRequestDTO;
import com.ixberio.klikinapp.model.entities.SurveyDTO;
import com.ixberio.klikinapp.model.entities.WhitelabelCustomerDTO;
import com.ixberio.klikinapp.model.mock.BookingsMockDataSource;
import com.ixberio.klikinapp.model.mock.CommercesMockDataSource;
import com.ixberio.klikinapp.model.mock.CustomersMockDataSource;
import com.ixberio.klikinapp.model.mock.NotificationsMockDataSource;
import com.ixberio.klikinapp.model.mock.OrdersMockDataSource;
import com.ixberio.klikinapp.model.mock.PointsMockDataSource;
import com.ixberio.klikinapp.model.mock.PromotionsMockDataSource;
import com.ixberio.klikinapp.model.mock.QrCodesMockDataSource;
import com.ixberio.klikinapp.model.mock.SecurityMockDataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.ixberio.klikinapp.stubserver.StubServer.one;

/**
 * Every endpoint of the app's model.rest.api interfaces (paths relative to the base url). Each one
 * reads its request and answers with the matching method of the app's mock data sources, which
 * hold the rules over the sample data; the server adds the tokens and the card payment page.
 */
final class Routes {

    /** What an endpoint answers: a DTO, list or JSON tree written as JSON; null for 204. */
    interface Endpoint {
        Object answer(Request request) throws Exception;
    }

    /** An endpoint and the path it answers on; the open ones need no token. */
    static final class Route {
        final String method;
        final String[] segments;
        final boolean open;
        final Endpoint endpoint;

        Route(String method, String path, boolean open, Endpoint endpoint) {
            this.method = method;
            this.segments = path.split("/");
            this.open = open;
            this.endpoint = endpoint;
        }

        /**
         * The path parameters when the path matches, else null.
         */
        Map<String, String> match(String[] path) {
            if (path.length != segments.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                if (segments[i].startsWith("{")) {
                    params.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                } else if (!segments[i].equals(path[i])) {
                    return null;
                }
            }
            return params;
        }

        int literals() {
            int count = 0;
            for (String segment : segments) {
                count += segment.startsWith("{") ? 0 : 1;
            }
            return count;
        }
    }

    private final List<Route> mRoutes = new ArrayList<>();

    Routes(Tokens tokens, PaymentPage page) {
        SecurityMockDataSource security = new SecurityMockDataSource();
        CommercesMockDataSource commerces = new CommercesMockDataSource();
        CustomersMockDataSource customers = new CustomersMockDataSource();
        PointsMockDataSource points = new PointsMockDataSource();
        PromotionsMockDataSource promotions = new PromotionsMockDataSource();
        QrCodesMockDataSource qrCodes = new QrCodesMockDataSource();
        NotificationsMockDataSource notifications = new NotificationsMockDataSource();
        OrdersMockDataSource orders = new OrdersMockDataSource();
        BookingsMockDataSource bookings = new BookingsMockDataSource();

        // SecurityApi. Login and registration answer with a token of this server; the consents
        // are read before login, so that lookup is open too.
        open("POST", "security/login", r -> tokens.issue(one(security.login(r.field("username"), r.field("password"))).getId()));
        open("POST", "security/password/remember", r -> one(security.rememberPassword(r.field("email"))));
        open("POST", "security/register/email", r -> tokens.issue(one(security.registerByEmail(
                r.body(EmailRegistrationDTO.class))).getId()));
        open("POST", "security/register/facebook", r -> tokens.issue(one(security.registerByFacebook(
                r.body(FacebookRegistrationDTO.class))).getId()));
        open("GET", "security/lopd", r -> one(security.getLopdInfo(r.query("email"))));
        auth("POST", "security/logout", r -> {
            String answer = one(security.logout());
            tokens.revoke(r.token());
            return answer;
        });
        auth("POST", "security/token/refresh", r -> {
            tokens.revoke(r.token());
            return tokens.issue(r.userId());
        });
        auth("DELETE", "security/users/{userId}", r -> {
            String answer = one(security.removeAccount(r.path("userId"),
                    r.body(RemoveAccountRequestDTO.class)));
            tokens.revokeUser(r.path("userId"));
            return answer;
        });

        // CommercesApi
        open("GET", "franchises/{franchiseId}/public", r -> one(commerces.getFranchisePublicInfo(r.path("franchiseId"))));
        auth("GET", "commerces/{commerceId}", r -> {
            String commerceId = r.path("commerceId");
            String customerId = r.query("customerId");
            if (r.queryFlag("configs")) {
                return one(commerces.getWithCustomerAndConfigs(commerceId, customerId));
            }
            return one(customerId != null ? commerces.getWithCustomer(commerceId, customerId) : commerces.get(commerceId));
        });
        auth("GET", "commerces/old/{oldCommerceId}", r -> one(commerces.getOld(r.path("oldCommerceId"))));
        auth("GET", "commerces/external/{commerceId}", r -> one(commerces.getExternal(r.path("commerceId"))));
        auth("GET", "franchises/{franchiseId}/commerces", r -> {
            Double lat = r.queryDouble("lat");
            Double lng = r.queryDouble("lng");
            if (lat != null && lng != null) {
                return one(commerces.getByFranchiseAndLocation(r.path("franchiseId"), r.query("customerId"), new LatLng(lat, lng)));
            }
            return one(commerces.getByFranchise(r.path("franchiseId"), r.query("customerId")));
        });
        auth("GET", "commerces/near", r -> one(commerces.findByDistance(location(r), r.queryInt("distance"),
                r.query("customerId"), r.fields())));
        auth("GET", "commerces/external/near", r -> one(commerces.findExternalByDistance(location(r), r.queryInt("distance"))));
        auth("GET", "commerces/search", r -> one(commerces.findByQuery(r.query("query"), r.query("customerId"), r.fields())));
        auth("GET", "commerces", r -> one(commerces.getAll(r.fields())));
        auth("GET", "customers/{customerId}/commerces/last", r -> one(commerces.getLastUsed(r.path("customerId"))));

        // CustomersApi
        auth("GET", "users/{userId}/customer", r -> one(customers.getByUser(r.path("userId"))));
        auth("POST", "customers", r -> one(customers.create(r.body(CustomerDTO.class))));
        auth("PUT", "customers/{customerId}", r -> {
            // The path names the customer changed.
            JsonObject customer = r.json();
            customer.addProperty("id", r.path("customerId"));
            return one(customers.update(StubServer.gson().fromJson(customer, CustomerDTO.class)));
        });

        // PointsApi
        auth("GET", "points/balance", r -> one(points.getBalanceByCommerce(r.query("commerceId"), r.query("customerId"))));
        auth("GET", "points/balance/booking/{bookingId}", r -> one(points.getBalanceForBooking(r.path("bookingId"))));
        auth("GET", "points/balance/payment/{paymentId}", r -> one(points.getBalanceForPayment(r.path("paymentId"))));
        auth("GET", "commerces/{commerceId}/points-config", r -> one(points.getConfig(r.path("commerceId"))));
        auth("POST", "points/transactions", r -> one(points.createTransaction(r.body(PointsTransactionDTO.class))));
        auth("POST", "points/whitelabel-customers", r -> one(points.addCustomerToFranchise(
                r.body(WhitelabelCustomerDTO.class))));
        auth("POST", "points/favorites", r -> one(points.addFavorite(r.body(FavoriteRequestDTO.class))));
        auth("DELETE", "points/favorites", r -> one(points.removeFavorite(r.body(FavoriteRequestDTO.class))));

        // PromotionsApi. The code is for the customer of the request's token.
        auth("GET", "commerces/{commerceId}/promotions", r -> one(promotions.getByCommerce(r.path("commerceId"))));
        auth("GET", "promotions/{promotionId}", r -> one(promotions.getById(r.path("promotionId"))));
        auth("GET", "commerces/{commerceId}/promotions/checkin", r -> one(promotions.getCheckinPromotion(
                r.path("commerceId"), r.query("customerId"))));
        auth("GET", "commerces/{commerceId}/promotions/order", r -> one(promotions.getOrderPromotions(
                r.path("commerceId"), r.query("customerId"))));
        auth("GET", "customers/{customerId}/coupons", r -> one(promotions.getCoupons(r.path("customerId"))));
        auth("GET", "promotions/{promotionId}/code", r -> {
            CustomerDTO customer = one(customers.getByUser(r.userId()));
            return one(promotions.getCode(r.path("promotionId"), customer != null ? customer.getId() : null));
        });
        auth("POST", "promotions/redeem", r -> one(promotions.redeem(r.body(PromotionRequestDTO.class))));
        auth("POST", "coupons", r -> one(promotions.createCoupon(r.body(CouponRequestDTO.class))));
        auth("POST", "coupons/redeem", r -> one(promotions.redeemCoupon(r.body(CouponDTO.class))));

        // QrCodesApi
        auth("POST", "qrcodes/check", r -> one(qrCodes.check(r.body(QrCodeConfigRequestDTO.class))));

        // NotificationsApi
        auth("GET", "customers/{customerId}/messages", r -> one(notifications.getMessages(r.path("customerId"))));
        auth("POST", "messages/{messageId}/read", r -> one(notifications.readMessage(r.path("messageId"))));
        auth("GET", "customers/{customerId}/surveys/pending", r -> one(notifications.getPendingSurvey(r.path("customerId"))));
        auth("POST", "surveys/{surveyId}/answer", r -> one(notifications.submitSurvey(r.path("surveyId"),
                r.body(SurveyDTO.class))));
        auth("POST", "surveys/{surveyId}/skip", r -> one(notifications.skipSurvey(r.path("surveyId"))));
        auth("POST", "devices/unregister", r -> one(notifications.unregisterDevice(r.body(DeviceDTO.class))));

        // OrdersApi
        auth("GET", "commerces/{commerceId}/order-config", r -> one(orders.getConfig(r.path("commerceId"))));
        auth("GET", "commerces/{commerceId}/order-slots", r -> one(orders.getSlots(r.path("commerceId"), r.query("type"))));
        auth("GET", "commerces/{commerceId}/product-categories", r -> one(orders.getCategories(r.path("commerceId"))));
        auth("GET", "product-categories/{categoryId}/products", r -> one(orders.getProductsByCategory(
                r.path("categoryId"), r.query("delivery"))));
        auth("GET", "commerces/{commerceId}/menu", r -> one(orders.getMenu(r.path("commerceId"), r.query("delivery"))));
        auth("GET", "customers/{customerId}/orders", r -> one(orders.getByCustomer(r.path("customerId"))));
        auth("GET", "orders/{orderId}", r -> one(orders.getById(r.path("orderId"))));
        auth("POST", "orders", r -> one(orders.create(r.body(OrderDTO.class))));

        // PaymentsApi. A payment left to pay by card is paid on this server's payment page.
        auth("GET", "commerces/{commerceId}/payment-config", r -> one(page.payments().getConfig(r.path("commerceId"))));
        auth("POST", "payments", r -> page.created(one(page.payments().create(r.body(PaymentDTO.class)))));
        auth("POST", "payments/{paymentId}/verify", r -> page.verify(r.path("paymentId"), r.params()));
        auth("GET", "orders/{orderId}/payment", r -> page.withPageUrl(one(page.payments().getByOrder(r.path("orderId")))));
        auth("GET", "customers/{customerId}/payments", r -> page.withPageUrl(one(page.payments().getByCustomer(r.path("customerId")))));

        // BookingsApi
        auth("GET", "commerces/{commerceId}/booking-config", r -> one(bookings.getConfig(r.path("commerceId"))));
        auth("GET", "commerces/{commerceId}/services", r -> one(bookings.getServices(r.path("commerceId"))));
        auth("GET", "services/{serviceId}/resources", r -> one(bookings.getResources(r.path("serviceId"))));
        auth("GET", "customers/{customerId}/bookings", r -> one(bookings.getByCustomer(r.path("customerId"))));
        auth("POST", "bookings", r -> one(bookings.create(r.body(BookingDTO.class))));
        auth("POST", "bookings/external", r -> one(bookings.createExternal(r.body(BookingDTO.class))));
        auth("POST", "bookings/{bookingId}/cancel", r -> one(bookings.cancel(r.path("bookingId"))));
    }

    private void open(String method, String path, Endpoint endpoint) {
        mRoutes.add(new Route(method, path, true, endpoint));
    }

    private void auth(String method, String path, Endpoint endpoint) {
        mRoutes.add(new Route(method, path, false, endpoint));
    }

    private static LatLng location(Request request) {
        return new LatLng(request.queryDouble("lat"), request.queryDouble("lng"));
    }

    /**
     * The routes whose path matches, the most literal first (commerces/near before
     * commerces/{commerceId}).
     */
    List<Route> find(String[] path) {
        List<Route> found = new ArrayList<>();
        for (Route route : mRoutes) {
            if (route.match(path) != null) {
                found.add(route);
            }
        }
        found.sort((a, b) -> b.literals() - a.literals());
        return found;
    }
}
