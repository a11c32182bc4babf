/*
 * Each test drives one REST data source against the local test server, which setUp starts before
 * every test. Tests sign in with JobSupport.loggedIn, which stores the session token in
 * IxberioSession; the data sources send that token, as serverRefusesAMissingOrWrongToken shows by
 * failing before login and passing after. The one helper makes a call blocking, and refused turns
 * a rejected call into its HTTP status and error code, such as "412 QR_USED", so each refusal is
 * checked as a single string. Balances such as 340 at FORN appear in more than one test, which
 * only holds if every test starts from the server's initial sample data and with no token left
 * over.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.CouponRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.FavoriteRequestDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsTransactionDTO;
import com.ixberio.klikinapp.model.entities.PromotionRequestDTO;
import com.ixberio.klikinapp.model.entities.QrCodeConfigDTO;
import com.ixberio.klikinapp.model.entities.QrCodeConfigRequestDTO;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.entities.SurveyDTO;
import com.ixberio.klikinapp.model.error.ErrorResponseDTO;
import com.ixberio.klikinapp.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit2.HttpException;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Each repository's REST data source to the stand-in server and back, as the signed-in customer
 * Ana of the sample data, with the server's token rule and the card payment page.
 */
@RunWith(RobolectricTestRunner.class)
public class RestDataSourcesTest {

    private static final String ANA_EMAIL = "ana.ruiz@example.com";
    private static final String ANA_PASSWORD = "Klikin2017";
    /**
     * The user id returned at login, as against ANA, the customer id; each call takes whichever of
     * the two its endpoint expects.
     */
    private static final String ANA_USER = "58d2b7e4c24c05000132f301";
    private static final String ANA = "58d2b801c24c05000132f401";
    private static final String FRANCHISE = "584ac9717fd1b400013e16a0";
    private static final String FORN = "58b3f0a1c24c05000132d101";
    private static final String NONNA = "58b3f0a1c24c05000132d102";
    private static final String CAN_PERE = "58b3f0a1c24c05000132d104";
    private static final String BAR_LA_PLACA = "58c1a9b2c24c05000132e201";

    @Before
    public void setUp() {
        JobSupport.startServer();
    }

    /**
     * single() throws when the call emits nothing or more than one item, and rethrows any server
     * error, so a call expected to succeed fails the test loudly.
     */
    private static <T> T one(Observable<T> call) {
        return call.toBlocking().single();
    }

    /** The HTTP status and the ixberio error code of a refused call, e.g. "412 QR_USED". */
    private static String refused(Observable<?> call) {
        // Only HttpException is caught; any other error, such as a network failure, propagates and
        // fails the test as it is.
        try {
            call.toBlocking().single();
        } catch (HttpException e) {
            try {
                // The error body is parsed as ErrorResponseDTO, and the code is read from its
                // error.ixberio path. errorBody().string() consumes the body, so it is read only
                // once.
                ErrorResponseDTO error = new Gson().fromJson(e.response().errorBody().string(), ErrorResponseDTO.class);
                return e.code() + " " + error.getError().getIxberio().getCode();
            } catch (IOException read) {
                throw new AssertionError(read);
            }
        }
        fail("The server did not refuse the call");
        // fail always throws; the return only lets the method complete.
        return null;
    }

    private static int balance(String commerceId) {
        return one(new PointsRestDataSource().getBalanceByCommerce(commerceId, ANA)).getPoints();
    }

    private static List<String> names(List<CommerceDTO> commerces) {
        List<String> names = new ArrayList<>();
        for (CommerceDTO commerce : commerces) {
            names.add(commerce.getName());
        }
        return names;
    }

    @Test
    public void security() {
        SecurityRestDataSource security = new SecurityRestDataSource();
        // A wrong password is refused with 400 BAD_CREDENTIALS before the right one is used.
        assertEquals("400 BAD_CREDENTIALS", refused(security.login(ANA_EMAIL, "Klikin2016")));
        SecurityDTO login = JobSupport.loggedIn(ANA_EMAIL, ANA_PASSWORD);
        assertEquals(ANA_USER, login.getId());

        // the consents are read before login, with no token
        IxberioSession.getInstance().setToken(null);
        // The sample data holds two consent entries for this email.
        assertEquals(2, one(security.getLopdInfo(ANA_EMAIL)).size());

        // refresh replaces the token; logout revokes the new one
        IxberioSession.getInstance().setToken(login.getToken());
        String refreshed = one(security.refreshToken()).getToken();
        // The refresh returns a different token from the login one.
        assertNotEquals(login.getToken(), refreshed);
        CustomersRestDataSource customers = new CustomersRestDataSource();
        // The session still holds the login token, and it is now refused, so a refresh invalidates
        // the previous token.
        assertEquals("401 UNAUTHORIZED", refused(customers.getByUser(ANA_USER)));
        IxberioSession.getInstance().setToken(refreshed);
        assertEquals(ANA, one(customers.getByUser(ANA_USER)).getId());
        one(security.logout());
        // After logout even the refreshed token is refused.
        assertEquals("401 UNAUTHORIZED", refused(customers.getByUser(ANA_USER)));
    }

    @Test
    public void serverRefusesAMissingOrWrongToken() {
        CommercesRestDataSource commerces = new CommercesRestDataSource();
        assertEquals("401 UNAUTHORIZED", refused(commerces.get(FORN)));
        // A well-formed but unknown token is refused just like a missing one.
        IxberioSession.getInstance().setToken("0123456789abcdef");
        assertEquals("401 UNAUTHORIZED", refused(commerces.get(FORN)));
        JobSupport.loggedIn(ANA_EMAIL, ANA_PASSWORD);
        assertEquals("Forn de Pa Vilà", one(commerces.get(FORN)).getName());
    }

    @Test
    public void customers() {
        SecurityDTO jordi = JobSupport.loggedIn("jordi.puig@example.com", "Gracia2017");
        CustomersRestDataSource customers = new CustomersRestDataSource();
        // This user has no customer yet, and getByUser answers with a null emission rather than an
        // error.
        assertNull(one(customers.getByUser(jordi.getId())));

        CustomerDTO customer = new CustomerDTO();
        customer.setUserId(jordi.getId());
        customer.setEmail("jordi.puig@example.com");
        customer.setName("Jordi");
        CustomerDTO created = one(customers.create(customer));
        // The server assigns the code when the customer is created.
        assertNotNull(created.getCode());
        created.setPhone("+34 600 111 222");
        // The created object carries the server's id, so the update targets it; reading it back by
        // user id shows that the phone was stored.
        one(customers.update(created));
        CustomerDTO stored = one(customers.getByUser(jordi.getId()));
        assertEquals(created.getId(), stored.getId());
        assertEquals("+34 600 111 222", stored.getPhone());
    }

    @Test
    public void commerces() {
        JobSupport.loggedIn(ANA_EMAIL, ANA_PASSWORD);
        CommercesRestDataSource commerces = new CommercesRestDataSource();
        // Searching "pizza" over the name and location fields finds exactly one commerce.
        assertEquals(Collections.singletonList("Pizzeria La Nonna"), names(one(commerces.findByQuery("pizza", ANA,
                new String[]{"name", "location"}))));
        // the commerce beside the location comes first
        assertEquals("Pizzeria La Nonna", one(commerces.getByFranchiseAndLocation(FRANCHISE, ANA,
                new LatLng(41.40150, 2.15900))).get(0).getName());
        // Only this external commerce lies within the radius of 100 around the point.
        assertEquals(Collections.singletonList("Bar La Plaça"), names(one(commerces.findExternalByDistance(
                new LatLng(41.40598, 2.15993), 100))));
        // The old identifier resolves to the commerce FORN.
        assertEquals(FORN, one(commerces.getOld("9f1c2a7be04d4c6a8d3e51b7a0c4d2e1")).getId());
        // An id unknown to the server is refused with 404 NOT_FOUND.
        assertEquals("404 NOT_FOUND", refused(commerces.get("58b3f0a1c24c05000132d199")));
    }

    @Test
    public void points() {
        JobSupport.loggedIn(ANA_EMAIL, ANA_PASSWORD);
        PointsRestDataSource points = new PointsRestDataSource();
        assertEquals(125, balance(NONNA));
        PointsTransactionDTO checkin = new PointsTransactionDTO();
        checkin.setQrCode("KQ-NONNA-POINTS");
        checkin.setCommerceId(NONNA);
        checkin.setCustomerId(ANA);
        // A points QR check-in adds 10 kliks, so the balance goes from 125 to 135.
        assertEquals(10, one(points.createTransaction(checkin)).getPoints());
        assertEquals(135, balance(NONNA));

        // a QR of a table gives no points; a once-a-day commerce gives them once
        checkin.setQrCode("KQ-NONNA-TABLE-05");
        assertEquals("412 QR_WITHOUT_POINTS", refused(points.createTransaction(checkin)));
        // The same request object is reused and changed in place for each check-in.
        checkin.setQrCode("KQ-FORN-COUNTER-01");
        checkin.setCommerceId(FORN);
        one(points.createTransaction(checkin));
        // The first check-in at FORN today succeeds; an identical second one is refused with
        // ONE_PER_DAY.
        assertEquals("412 ONE_PER_DAY", refused(points.createTransaction(checkin)));

        // a favorite added, then removed again (a DELETE with a body)
        FavoriteRequestDTO favorite = new FavoriteRequestDTO();
        favorite.setCommerceId(NONNA);
        favorite.setCustomerId(ANA);
        CommercesRestDataSource commerces = new CommercesRestDataSource();
        one(points.addFavorite(favorite));
        assertTrue(one(commerces.getWithCustomer(NONNA, ANA)).isFavorite());
        one(points.removeFavorite(favorite));
        // The favorite flag is read through the commerces data source, so the change made through
        // points shows up there.
        assertFalse(one(commerces.getWithCustomer(NONNA, ANA)).isFavorite());
    }

    @Test
    public void promotions() {
        JobSupport.loggedIn(ANA_EMAIL, ANA_PASSWORD);
        PromotionsRestDataSource promotions = new PromotionsRestDataSource();
        // Counted first, so later counts are relative to whatever coupons the sample data already
        // holds.
        int held = one(promotions.getCoupons(ANA)).size();

        // a reward costs its kliks, and is refused without enough of them
        PromotionRequestDTO reward = new PromotionRequestDTO();
        reward.setPromotionId("58e4c0d2c24c05000132a503");
        reward.setCustomerId(ANA);
        one(promotions.redeem(reward));
        // FORN starts at 340 kliks and this reward costs 150, leaving 190.
        assertEquals(340 - 150, balance(FORN));
        reward.setPromotionId("58e4c0d2c24c05000132a509");
        // This second promotion is refused, since the 190 kliks left are not enough for it.
        assertEquals("412 NOT_ENOUGH_KLIKS", refused(promotions.redeem(reward)));

        // a coupon made, used once, and not again
        CouponRequestDTO request = new CouponRequestDTO();
        request.setPromotionId("58e4c0d2c24c05000132a511");
        request.setCustomerId(ANA);
        CouponDTO coupon = one(promotions.createCoupon(request));
        assertEquals(held + 1, one(promotions.getCoupons(ANA)).size());
        one(promotions.redeemCoupon(coupon));
        assertEquals("412 COUPON_USED", refused(promotions.redeemCoupon(coupon)));
        // Redeeming removes the coupon from the list, so the count drops back to held.
        assertEquals(held, one(promotions.getCoupons(ANA)).size());
    }

    @Test
    public void qrCodes() {
        JobSupport.loggedIn(ANA_EMAIL, ANA_PASSWORD);
        QrCodesRestDataSource qrCodes = new QrCodesRestDataSource();
        QrCodeConfigRequestDTO request = new QrCodeConfigRequestDTO();
        request.setCustomerId(ANA);
        request.setQrCode("KQ-NONNA-TABLE-05");
        QrCodeConfigDTO table = one(qrCodes.check(request));
        // The table number comes back as the string "5" in the QR's meta.
        assertEquals("5", table.getMeta().getTableNumber());
        assertEquals("Pizzeria La Nonna", table.getCommerce().getName());
        request.setQrCode("KQ-FORN-TICKET-7702");
        // A ticket QR that was already used is refused with 412 QR_USED.
        assertEquals("412 QR_USED", refused(qrCodes.check(request)));
        request.setQrCode("KQ-NOWHERE");
        assertEquals("404 NOT_FOUND", refused(qrCodes.check(request)));
    }

    @Test
    public void notifications() {
        JobSupport.loggedIn(ANA_EMAIL, ANA_PASSWORD);
        NotificationsRestDataSource notifications = new NotificationsRestDataSource();
        List<MessageDTO> messages = one(notifications.getMessages(ANA));
        assertEquals("Christmas at Forn de Pa Vilà", messages.get(0).getTitle());
        // The first message starts unread, with a null read value; readMessage answers it with a
        // read value set.
        assertNull(messages.get(0).getRead());
        assertNotNull(one(notifications.readMessage(messages.get(0).getId())).getRead());

        SurveyDTO survey = one(notifications.getPendingSurvey(ANA));
        survey.setScore(90);
        survey.setComments("Great pizza");
        one(notifications.submitSurvey(survey.getId(), survey));
        // Once the survey is submitted none is pending, which shows as a null emission.
        assertNull(one(notifications.getPendingSurvey(ANA)));
        // the survey's kliks at its commerce
        assertEquals(125 + survey.getPoints(), balance(NONNA));
    }

    @Test
    public void orders() {
        JobSupport.loggedIn(ANA_EMAIL, ANA_PASSWORD);
        OrdersRestDataSource orders = new OrdersRestDataSource();
        assertTrue(one(orders.getMenu(FORN, "TAKE_AWAY")).size() > 0);

        OrderDTO order = new OrderDTO();
        order.setCommerceId(FORN);
        order.setCustomerId(ANA);
        order.setDelivery("TAKE_AWAY");
        // The pickup time is one hour ahead (3,600,000 ms).
        order.setPickupTime(new Date(System.currentTimeMillis() + 3600000));
        order.setPaymentMethod("CASH");
        order.setAmount(1250);
        OrderDTO created = one(orders.create(order));
        assertEquals("CONFIRMED", created.getStatus());
        assertTrue(created.getReference().startsWith("FOR-"));
        assertEquals(created.getId(), one(orders.getById(created.getId())).getId());
        // The count of five includes the order just created.
        assertEquals(5, one(orders.getByCustomer(ANA)).size());

        order.setPaymentMethod("APP");
        // The same order paid in the app is left PENDING_PAYMENT, while the cash order was
        // CONFIRMED at once.
        assertEquals("PENDING_PAYMENT", one(orders.create(order)).getStatus());
    }

    @Test
    public void cardPaymentStaysUnpaidUntilThePagePays() {
        JobSupport.loggedIn(ANA_EMAIL, ANA_PASSWORD);
        PaymentsRestDataSource payments = new PaymentsRestDataSource();
        PaymentDTO payment = new PaymentDTO();
        payment.setCommerceId(FORN);
        payment.setCustomerId(ANA);
        payment.setCurrency("EUR");
        payment.setAmount(1000);
        PaymentDTO created = one(payments.create(payment));
        assertEquals("PENDING", created.getStatus());
        // The page address is the server's /pay/ path followed by the payment id.
        assertEquals("http://localhost:8089/pay/" + created.getId(), created.getHppUrl());

        // the web view's check before the card is accepted changes nothing
        assertEquals("PENDING", one(payments.verify(created.getId(),
                Collections.singletonMap("result", "OK"))).getStatus());
        // While the payment is pending, FORN's balance stays at its starting 340.
        assertEquals(340, balance(FORN));
        // Marks the payment as paid on the server's side, as the card page would; only after this
        // does verify answer PAID.
        StubServer.markPaid(created.getId());
        PaymentDTO paid = one(payments.verify(created.getId(), Collections.singletonMap("result", "OK")));
        assertEquals("PAID", paid.getStatus());
        assertEquals(100, paid.getKliksEarned());
        // The 1000 payment earns 100 kliks: 340 + 100 = 440.
        assertEquals(440, one(new PointsRestDataSource().getBalanceForPayment(created.getId())).getPoints());

        // paid all with kliks: paid at once, the kliks leave the balance
        payment.setAmount(0);
        payment.setKliks(40);
        assertEquals("PAID", one(payments.create(payment)).getStatus());
        // A zero amount paid with 40 kliks takes them from the 440: 440 − 40 = 400.
        assertEquals(400, balance(FORN));
    }

    @Test
    public void bookingCreatedThenCancelled() {
        JobSupport.loggedIn(ANA_EMAIL, ANA_PASSWORD);
        BookingsRestDataSource bookings = new BookingsRestDataSource();
        BookingDTO booking = new BookingDTO();
        booking.setCommerceId(CAN_PERE);
        booking.setCustomerId(ANA);
        // Two days ahead, at 86,400,000 ms per day; the long literal keeps the product from
        // overflowing int.
        booking.setDate(new Date(System.currentTimeMillis() + 2 * 86400000L));
        booking.setPax(4);
        BookingDTO created = one(bookings.create(booking));
        assertEquals("AUTO_CONFIRMED", created.getStatus());
        assertEquals("Restaurant Can Pere", created.getCommerce().getName());
        // the commerce's kliks for a booking
        assertEquals(210 + 20, one(new PointsRestDataSource().getBalanceForBooking(created.getId())).getPoints());

        assertEquals("CUSTOMER_CANCELLED", one(bookings.cancel(created.getId())).getStatus());
        boolean listedCancelled = false;
        for (BookingDTO listed : one(bookings.getByCustomer(ANA))) {
            // Scans every listed booking for this id with the cancelled status; |= keeps the flag
            // true once it is found.
            listedCancelled |= listed.getId().equals(created.getId()) && "CUSTOMER_CANCELLED".equals(listed.getStatus());
        }
        assertTrue(listedCancelled);

        booking.setCommerceId(BAR_LA_PLACA);
        // The same booking, pointed at an external commerce and sent through createExternal, stays
        // PENDING instead of being auto-confirmed.
        assertEquals("PENDING", one(bookings.createExternal(booking)).getStatus());
    }
}
