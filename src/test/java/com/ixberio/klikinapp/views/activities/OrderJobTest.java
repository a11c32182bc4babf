/*
 * Drives the pizzeria's ordering screens through Robolectric against the server that
 * JobSupport.startServer starts. Each test opens the commerce from the start list, goes to
 * OrderTypeActivity, and from there goes into NewOrderActivity, ProductDetailsActivity,
 * CartDetailsActivity, CartPaymentActivity and, depending on the order type and payment,
 * OrderContactActivity, PaymentWebViewActivity and PaymentSuccessActivity. Some tests first
 * rewrite the server's JSON entries (order config, past orders) with JobSupport.serverEntry, then
 * check the stored order or payment at the end. The private helpers find product, option, extra
 * and quantity rows by their shown text. The default time zone is saved before each test and
 * restored after it.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.DeliveryAreaDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.rest.datasources.BaseRestDataSource;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ordering at the pizzeria: the order type, the products with their options, extras and comments,
 * the cart, and the checkout with its payment, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobTest {

    /**
     * Commerce id whose order config setUp opens at midday and whose orderConfigs entry one test
     * rewrites.
     */
    private static final String PIZZERIA = "58b3f0a1c24c05000132d102";

    /**
     * Default time zone saved in setUp, so tearDown can put it back if a test changed it.
     */
    private TimeZone mZone;

    @Before
    public void setUp() {
        mZone = TimeZone.getDefault();
        JobSupport.startServer();
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
        // Ordering has to be open at the test's clock time, or the order type screen would refuse
        // every type.
        JobSupport.ordersOpenAtMidday(PIZZERIA);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(mZone);
    }

    @Test
    public void orderIsBuiltInTheCartAndPlacedOnSiteForCash() {
        OrderTypeActivity type = orderType();
        NewOrderActivity order = takeAway(type);
        ProductDetailsActivity details = product(order, "Pizzas", "Margherita");
        pick(details, "Large");
        // Adds one prosciutto extra; the picker found by item is the one inside that extra's row.
        JobSupport.click(item(details, "Prosciutto").findViewById(R.id.plus_button));
        ((EditText) JobSupport.rowWith(list(details), "Comments").findViewById(R.id.product_details_comments))
                .setText("Well done");
        // Quantity goes from 1 to 2 through the picker next to the total price, not an extra's
        // picker.
        JobSupport.click(quantity(details).findViewById(R.id.plus_button));
        // two of (9.00 + 3.50 large + 2.00 prosciutto)
        assertTrue(JobSupport.text(details).contains("29.00 €"));
        JobSupport.click(details.findViewById(R.id.product_details_add_button));
        assertTrue(details.isFinishing());
        // Adding finishes the details screen and the order screen's cart button shows the same
        // 29.00 €.
        assertTrue(JobSupport.text(order).contains("29.00 €"));

        JobSupport.click(order.findViewById(R.id.cart_button));
        CartDetailsActivity cart = JobSupport.next(order);
        RecyclerView products = cart.findViewById(R.id.cart_details_products_list);
        // (?s) lets the trailing .* run over newlines; the cart row lists the option, extra and
        // comment in lower case, then the line total.
        assertTrue(JobSupport.text(JobSupport.row(products, 0)).matches("(?s)Margherita\nLarge\nprosciutto\nwell done\n29.00 €.*"));
        JobSupport.click(JobSupport.row(products, 0).findViewById(R.id.minus_button));
        // One tap on minus takes the quantity from 2 to 1, so 29.00 € becomes 14.50 €.
        assertTrue(JobSupport.text(cart).contains("Subtotal\n14.50 €"));

        // the type changes to on site, at table 7 for Marta
        JobSupport.click(cart.findViewById(R.id.cart_details_change_type_button));
        OrderTypeActivity change = JobSupport.next(cart);
        JobSupport.click(change.findViewById(R.id.order_type_on_site_button));
        // Choosing on site asks for a name and a table number in a dialog before the type screen
        // finishes back to the cart.
        Dialog table = JobSupport.dialog(change);
        ((EditText) table.findViewById(R.id.name_edit_text)).setText("Marta Vidal");
        ((EditText) table.findViewById(R.id.dialog_edit_text)).setText("7");
        JobSupport.confirm(table);
        JobSupport.finished(change, cart);
        assertEquals("On site", ((Button) cart.findViewById(R.id.cart_details_change_type_button)).getText().toString());

        JobSupport.click(cart.findViewById(R.id.cart_details_finish_button));
        CartPaymentActivity payment = JobSupport.next(cart);
        // The payment screen opens with the methods dialog already showing.
        Dialog methods = JobSupport.dialog(payment);
        JobSupport.choose(methods, "Cash");
        JobSupport.confirm(methods);
        assertTrue(JobSupport.text(payment).contains("Payment method: Cash"));
        JobSupport.click(payment.findViewById(R.id.pay_button));
        PaymentSuccessActivity success = JobSupport.next(payment);
        // A cash payment goes straight to the success screen with the not-paid message; no card
        // page is opened.
        assertTrue(JobSupport.text(success).contains(success.getString(R.string.order_not_paid_message)));

        // The order is found on the server by its table number; a cash order is stored CONFIRMED
        // rather than PAID, with the comment in its original case.
        JsonObject placed = JobSupport.serverEntry("orders", "tableNumber", "7");
        assertEquals("ON_SITE", placed.get("delivery").getAsString());
        assertEquals("Marta Vidal", placed.getAsJsonObject("customer").get("fullName").getAsString());
        assertEquals("CONFIRMED", placed.get("status").getAsString());
        assertEquals(1, placed.getAsJsonArray("products").size());
        assertEquals("Well done", placed.getAsJsonArray("products").get(0).getAsJsonObject().get("comments").getAsString());
    }

    @Test
    public void takeAwayOrderIsPaidInTheAppWithKliksAndTipOnTheCardPage() {
        NewOrderActivity order = takeAway(orderType());
        ProductDetailsActivity details = product(order, "Pizzas", "Margherita");
        pick(details, "Large");
        JobSupport.click(details.findViewById(R.id.product_details_add_button));
        JobSupport.click(order.findViewById(R.id.cart_button));
        CartDetailsActivity cart = JobSupport.next(order);
        JobSupport.click(cart.findViewById(R.id.cart_details_finish_button));
        // A take-away order asks for a pickup slot before the payment screen opens; the 15:00 slot
        // is checked later as the stored pickup time.
        Dialog slots = JobSupport.dialog(cart);
        JobSupport.click(JobSupport.rowWith((RecyclerView) slots.findViewById(R.id.generic_recycler_view), "15:00"));
        JobSupport.confirm(slots);

        CartPaymentActivity payment = JobSupport.next(cart);
        // Accepts the default payment method in the dialog shown on opening.
        JobSupport.confirm(JobSupport.dialog(payment));
        // the 125 kliks at the pizzeria are under 30 % of the 12.50 €
        SeekBar kliks = payment.findViewById(R.id.cart_details_seekbar);
        // The seek bar's maximum comes after the balance loads: 30 % of 12.50 € is 375 kliks at 1
        // cent each, so the 125-klik balance is the cap.
        JobSupport.waitFor(() -> kliks.getMax() == 125);
        assertTrue(JobSupport.text(payment).contains("You can use up to 125 kliks"));
        kliks.setProgress(100);
        JobSupport.click(payment.findViewById(R.id.cart_details_tip_picker).findViewById(R.id.plus_button));
        // 100 kliks are shown as 1.00 €; the tip picker's plus adds 0.10 €, stored as tip 10.
        assertTrue(JobSupport.text(payment).contains("100\n= 1.00 €"));
        // 12.50 € − 1.00 € for kliks + 0.10 € tip = 11.60 €, stored as amount 1160.
        assertTrue(JobSupport.text(payment).contains("Total\n11.60 €"));
        JobSupport.click(payment.findViewById(R.id.pay_button));

        PaymentWebViewActivity web = JobSupport.next(payment);
        // The payment id from the web view's intent is the key for both the card page and the
        // server entry.
        String paymentId = web.getIntent().getStringExtra("extras.payment_id");
        JobSupport.payOnCardPage(web, paymentId);
        PaymentSuccessActivity success = JobSupport.next(web);
        // 125 - 100 spent + 115 earned on the 11.50 € paid without the tip
        JobSupport.waitFor(() -> JobSupport.text(success).contains("140 kliks"));

        JsonObject paid = JobSupport.serverEntry("payments", "id", paymentId);
        assertEquals("PAID", paid.get("status").getAsString());
        assertEquals(1160, paid.get("amount").getAsInt());
        assertEquals(10, paid.get("tip").getAsInt());
        assertEquals(100, paid.get("kliks").getAsInt());
        JsonObject placed = JobSupport.serverEntry("orders", "id", paid.get("orderId").getAsString());
        assertEquals("PAID", placed.get("status").getAsString());
        assertEquals("TAKE_AWAY", placed.get("delivery").getAsString());
        // The pickup time is read through the app's own Gson so the stored date parses as the app
        // would parse it, then formatted in the default zone.
        Date pickup = BaseRestDataSource.getGson().fromJson(placed, OrderDTO.class).getPickupTime();
        assertEquals("15:00", new SimpleDateFormat("HH:mm", Locale.US).format(pickup));
    }

    @Test
    public void deliveryOrderMeetsTheAreaMinimumTakesTheContactAndIsPaidOnTheCardPage() {
        OrderTypeActivity type = orderType();
        JobSupport.click(type.findViewById(R.id.order_type_delivery_button));
        Dialog areas = JobSupport.dialog(type);
        Spinner spinner = areas.findViewById(R.id.dialog_spinner);
        // The spinner holds DeliveryAreaDTO items; the loop selects the one whose code is CAMP.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (((DeliveryAreaDTO) spinner.getItemAtPosition(i)).getCode().equals("CAMP")) {
                spinner.setSelection(i);
            }
        }
        JobSupport.confirm(areas);
        NewOrderActivity order = JobSupport.next(type);
        // The order screen shows the chosen area's 20.00 € minimum once it has loaded.
        JobSupport.waitFor(() -> JobSupport.text(order).contains("20.00 €"));

        ProductDetailsActivity details = product(order, "Pizzas", "Margherita");
        pick(details, "Medium");
        JobSupport.click(quantity(details).findViewById(R.id.plus_button));
        JobSupport.click(details.findViewById(R.id.product_details_add_button));
        JobSupport.click(order.findViewById(R.id.cart_button));
        CartDetailsActivity cart = JobSupport.next(order);
        // The cart shows the area's 3.00 € delivery price, stored as deliveryPrice 300.
        assertTrue(JobSupport.text(cart).contains("3.00 €"));
        // 18.00 € is under the 20.00 € the area asks for
        JobSupport.click(cart.findViewById(R.id.cart_details_finish_button));
        // With two items the subtotal is 18.00 €, below the area minimum, so finishing shows a
        // dialog naming 20.00 € and starts nothing.
        assertTrue(JobSupport.text(JobSupport.dialog(cart).getWindow().getDecorView()).contains("20.00 €"));
        assertNull(shadowOf(cart).peekNextStartedActivity());
        JobSupport.dialog(cart).dismiss();
        // A third item raises the subtotal to 27.00 €, above the minimum; with the 3.00 € delivery
        // price the total is 30.00 €.
        JobSupport.click(JobSupport.row(cart.findViewById(R.id.cart_details_products_list), 0)
                .findViewById(R.id.plus_button));
        JobSupport.click(cart.findViewById(R.id.cart_details_finish_button));

        CartPaymentActivity payment = JobSupport.next(cart);
        JobSupport.confirm(JobSupport.dialog(payment));
        JobSupport.waitFor(() -> JobSupport.text(payment).contains("kliks"));
        assertTrue(JobSupport.text(payment).contains("Total\n30.00 €"));
        JobSupport.click(payment.findViewById(R.id.pay_button));

        // A delivery order asks for contact details after the pay button and before the card page.
        OrderContactActivity contact = JobSupport.next(payment);
        assertEquals("Carrer de Sant Pere Màrtir 12, 3r 2a",
                ((EditText) contact.findViewById(R.id.address_edit_text)).getText().toString());
        ((EditText) contact.findViewById(R.id.address_edit_text)).setText("");
        JobSupport.click(contact.findViewById(R.id.order_contact_button));
        assertTrue(JobSupport.text(contact).contains(contact.getString(R.string.error_empty_field)));
        assertNull(shadowOf(contact).peekNextStartedActivity());
        ((EditText) contact.findViewById(R.id.address_edit_text)).setText("Carrer del Escorial 50");
        ((EditText) contact.findViewById(R.id.comments_edit_text)).setText("Ring twice");
        JobSupport.click(contact.findViewById(R.id.order_contact_button));

        PaymentWebViewActivity web = JobSupport.next(contact);
        String paymentId = web.getIntent().getStringExtra("extras.payment_id");
        JobSupport.payOnCardPage(web, paymentId);
        PaymentSuccessActivity success = JobSupport.next(web);
        // The success screen shows the average delivery time; the stored order carries
        // deliveryTime 40.
        assertTrue(JobSupport.text(success).contains("Average delivery time: 40 "));

        JsonObject placed = JobSupport.serverEntry("orders", "id",
                JobSupport.serverEntry("payments", "id", paymentId).get("orderId").getAsString());
        assertEquals("PAID", placed.get("status").getAsString());
        assertEquals("CAMP", placed.getAsJsonObject("deliveryArea").get("code").getAsString());
        assertEquals(300, placed.get("deliveryPrice").getAsInt());
        assertEquals(40, placed.get("deliveryTime").getAsInt());
        assertEquals("Carrer del Escorial 50",
                placed.getAsJsonObject("customer").getAsJsonObject("address").get("street").getAsString());
        assertEquals("Ring twice", placed.get("observations").getAsString());
    }

    @Test
    public void firstOrderGetsItsDiscountAndAGiftNeedsItsMinimum() {
        // Ana's orders at the pizzeria were someone else's: this is her first one there
        for (String id : new String[]{"59d4f5a6c24c05000132c801", "59d4f5a6c24c05000132c804"}) {
            JobSupport.serverEntry("orders", "id", id).addProperty("customerId", "58d2b801c24c05000132f499");
        }
        OrderTypeActivity type = orderType();
        // The offer text shows on the type screen only after the customer's orders have been
        // checked, so the test waits for it.
        JobSupport.waitFor(() -> JobSupport.text(type).contains("10% off your first order"));
        NewOrderActivity order = takeAway(type);
        ProductDetailsActivity details = product(order, "Pizzas", "Margherita");
        pick(details, "Large");
        JobSupport.click(item(details, "Prosciutto").findViewById(R.id.plus_button));
        JobSupport.click(quantity(details).findViewById(R.id.plus_button));
        JobSupport.click(details.findViewById(R.id.product_details_add_button));
        JobSupport.click(order.findViewById(R.id.cart_button));
        CartDetailsActivity cart = JobSupport.next(order);
        JobSupport.click(cart.findViewById(R.id.cart_details_finish_button));
        JobSupport.confirm(JobSupport.dialog(cart));
        CartPaymentActivity payment = JobSupport.next(cart);
        JobSupport.confirm(JobSupport.dialog(payment));
        // Two large Margheritas with prosciutto make 29.00 €; 10 % off is 2.90 €, leaving 26.10 €.
        assertTrue(JobSupport.text(payment).contains("10% discount: -2.90 €"));
        assertTrue(JobSupport.text(payment).contains("Total\n26.10 €"));

        // the free tiramisu asks for 25.00 €, which the total falls under once kliks pay part of it
        JobSupport.click(payment.findViewById(R.id.promotions_button));
        // The promotions list is a MaterialDialog, whose positive action button confirms the
        // chosen gift.
        MaterialDialog gifts = (MaterialDialog) JobSupport.dialog(payment);
        RadioButton gift = JobSupport.rowWith((RecyclerView) gifts.findViewById(R.id.recyclerView), "Free tiramisu")
                .findViewById(R.id.radioButton);
        JobSupport.click(gift);
        assertTrue(gift.isChecked());
        JobSupport.click(gifts.getActionButton(DialogAction.POSITIVE));
        SeekBar kliks = payment.findViewById(R.id.cart_details_seekbar);
        JobSupport.waitFor(() -> kliks.getMax() == 125);
        // All 125 kliks take 1.25 € off: 26.10 € − 1.25 € = 24.85 €, under the gift's 25.00 €, so
        // paying shows the promotion-amount error and starts nothing.
        kliks.setProgress(125);
        JobSupport.click(payment.findViewById(R.id.pay_button));
        assertTrue(JobSupport.text(JobSupport.dialog(payment).getWindow().getDecorView())
                .contains(payment.getString(R.string.error_order_promotion_amount)));
        assertNull(shadowOf(payment).peekNextStartedActivity());
    }

    @Test
    public void orderTypeGoesOnOnlyWithWhatTheCommerceServesNow() {
        JsonObject config = JobSupport.serverEntry("orderConfigs", "commerceId", PIZZERIA);
        // ZIP areas are matched by the postcode typed in the dialog; "0802*" ends in a wildcard
        // that takes any code starting 0802.
        config.addProperty("deliveryAreaType", "ZIP");
        config.add("deliveryAreas", JsonParser.parseString("[{\"code\": \"08012\", \"name\": \"Gràcia\", \"price\": 250, "
                + "\"minAmount\": 1500}, {\"code\": \"0802*\", \"name\": \"Eixample\", \"price\": 400, \"minAmount\": 2500}]"));
        // Only the first slot's delivery modes are set, to delivery and on site.
        config.getAsJsonArray("slots").get(0).getAsJsonObject().add("deliveryModes",
                JsonParser.parseString("[\"DELIVERY\", \"ON_SITE\"]"));
        OrderTypeActivity type = orderType();

        // no take away at any hour
        JobSupport.click(type.findViewById(R.id.order_type_take_away_button));
        Dialog error = JobSupport.dialog(type);
        assertTrue(JobSupport.text(error.getWindow().getDecorView())
                .contains(String.format(type.getString(R.string.no_order_type), "").trim()));
        error.dismiss();

        // a zip out of the delivery areas, then one a wildcard area takes
        JobSupport.click(type.findViewById(R.id.order_type_delivery_button));
        Dialog zip = JobSupport.dialog(type);
        ((EditText) zip.findViewById(R.id.dialog_edit_text)).setText("08030");
        JobSupport.confirm(zip);
        assertTrue(JobSupport.text(JobSupport.dialog(type).getWindow().getDecorView())
                .contains(type.getString(R.string.zip_unavailable)));
        JobSupport.dialog(type).dismiss();
        JobSupport.click(type.findViewById(R.id.order_type_delivery_button));
        zip = JobSupport.dialog(type);
        ((EditText) zip.findViewById(R.id.dialog_edit_text)).setText("08025");
        JobSupport.confirm(zip);
        NewOrderActivity order = JobSupport.next(type);
        JobSupport.waitFor(() -> JobSupport.text(order).contains("25.00 €"));
    }

    @Test
    public void productNeedsItsOptionAndNoMoreExtrasThanAllowed() {
        // one without options shows its price as the total
        ProductDetailsActivity dessert = product(takeAway(orderType()), "Desserts", "Tiramisu");
        // Tiramisu has no option groups, so the total price is its 5.50 € as soon as the screen
        // opens.
        assertEquals("5.50 €", ((TextView) dessert.findViewById(R.id.product_details_total_price)).getText().toString());
        ProductDetailsActivity details = product(takeAway(orderType()), "Pizzas", "Margherita");
        // Adding a Margherita with no size chosen shows the add-product error and keeps the screen
        // open.
        JobSupport.click(details.findViewById(R.id.product_details_add_button));
        assertFalse(details.isFinishing());
        assertTrue(JobSupport.text(JobSupport.dialog(details).getWindow().getDecorView())
                .contains(details.getString(R.string.error_order_add_product)));
        JobSupport.dialog(details).dismiss();

        pick(details, "Medium");
        for (String extra : new String[]{"Buffalo mozzarella", "Prosciutto", "Mushrooms", "Rocket"}) {
            JobSupport.click(item(details, extra).findViewById(R.id.plus_button));
        }
        // the group takes three, so the fourth one's picker stays at 0
        assertEquals(0, ((NumberPicker) item(details, "Rocket").findViewById(R.id.quantity_picker)).getCurrentValue());
        JobSupport.click(details.findViewById(R.id.product_details_add_button));
        assertTrue(details.isFinishing());

        // the extras dialog lists the product's groups of extras to choose from
        details.showExtrasDialog(details.mPresenter.getReferenceProduct().getExtras());
        Dialog extras = JobSupport.dialog(details);
        JobSupport.choose(extras, "Extra toppings");
        assertTrue(((AlertDialog) extras).getListView().isItemChecked(0));
    }

    /** From the list the app starts on to the order type screen of the pizzeria. */
    private static OrderTypeActivity orderType() {
        Activity commerce = JobSupport.openCommerce("Pizzeria La Nonna");
        View order = commerce.findViewById(R.id.order_button);
        // The order button only turns visible once the commerce has loaded, so clicking earlier
        // would do nothing.
        JobSupport.waitFor(() -> order.getVisibility() == View.VISIBLE);
        JobSupport.click(order);
        return JobSupport.next(commerce);
    }

    /** Take away, for the customer's name and phone the dialog fills in. */
    private static NewOrderActivity takeAway(OrderTypeActivity type) {
        JobSupport.click(type.findViewById(R.id.order_type_take_away_button));
        JobSupport.confirm(JobSupport.dialog(type));
        return JobSupport.next(type);
    }

    private static ProductDetailsActivity product(NewOrderActivity order, String category, String product) {
        RecyclerView categories = order.findViewById(R.id.generic_recycler_view);
        // The categories and then the products arrive asynchronously; each wait checks that the
        // adapter exists and has rows before a row is looked up.
        JobSupport.waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() > 0);
        JobSupport.click(JobSupport.rowWith(categories, category).findViewById(R.id.order_category_button));
        // Choosing a category adds a second fragment, at index 1, that holds the product list.
        JobSupport.waitFor(() -> order.getSupportFragmentManager().getFragments().size() == 2);
        RecyclerView products = order.getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.generic_recycler_view);
        JobSupport.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        JobSupport.click(JobSupport.rowWith(products, product));
        return JobSupport.next(order);
    }

    private static RecyclerView list(ProductDetailsActivity details) {
        return details.findViewById(R.id.products_details_recycler);
    }

    /** The row of an option or extra among the product's groups. */
    private static View item(ProductDetailsActivity details, String name) {
        // The group row is found by any text containing the name; the item must then start with
        // the name followed by a newline, so only its first line counts. Throws AssertionError if
        // none matches.
        ViewGroup items = JobSupport.rowWith(list(details), name).findViewById(R.id.group_items_layout);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (JobSupport.text(items.getChildAt(i)).startsWith(name + "\n")) {
                return items.getChildAt(i);
            }
        }
        throw new AssertionError("No item " + name);
    }

    /** The picker of how many of the product. */
    private static View quantity(ProductDetailsActivity details) {
        // Both the quantity and each extra have a quantity_picker, so the search starts from the
        // total price's parent to get the product's own one.
        return ((View) details.findViewById(R.id.product_details_total_price).getParent()).findViewById(R.id.quantity_picker);
    }

    private static void pick(ProductDetailsActivity details, String option) {
        // Picking an option taps its radio button, which sets the option of that group.
        JobSupport.click(item(details, option).findViewById(R.id.group_item_radio));
    }
}
