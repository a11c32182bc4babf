/*
 * Drives the pizzeria's bill payment screens through Robolectric against the server that
 * JobSupport.startServer starts, with camera permission granted up front. A bill reaches
 * PaymentOptionsActivity either from a scanned QR text handed straight to the scanner's result
 * handler or from an amount typed in a dialog on PaymentTypeActivity. The options screen splits
 * the amount, applies kliks and opens PaymentWebViewActivity, whose finish address is either paid
 * through JobSupport or fed to the web view client by hand. Each test ends by checking the payment
 * entry stored on the server.
 */
package com.ixberio.klikinapp.views.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying a bill at the pizzeria, by its QR code or by its amount, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PayBillJobTest {

    @Before
    public void setUp() {
        JobSupport.startServer();
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
        // The QR scanner screen uses the camera, so the permission is granted before any test
        // opens it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void billScannedByQrIsSharedAndPaidWithKliksOnTheCardPage() {
        PaymentScannerActivity scanner = scanner(paymentType());
        // The QR text has colon-separated fields, among them the commerce id, the ticket reference
        // T-1234 and the amount 40,00 with a decimal comma.
        scan(scanner, "58b3f0a1c24c05000132d102:T-1234:1:40,00:EUR");
        PaymentOptionsActivity options = JobSupport.next(scanner);
        assertTrue(JobSupport.text(options).contains("40.00 €"));
        // One tap on plus splits the bill between two people, stored as percent 50.
        JobSupport.click(options.findViewById(R.id.payment_options_people_picker).findViewById(R.id.plus_button));
        // up to the 125 kliks at the pizzeria, once the balance and the commerce's share have come
        SeekBar kliks = options.findViewById(R.id.payment_options_seekbar);
        JobSupport.waitFor(() -> kliks.getMax() == 125);
        kliks.setProgress(125);
        // half of 40.00 € less the 1.25 € of 125 kliks
        assertTrue(JobSupport.text(options).contains("18.75 €"));
        JobSupport.click(options.findViewById(R.id.payment_options_finish_button));

        PaymentWebViewActivity web = JobSupport.next(options);
        String paymentId = web.getIntent().getStringExtra("extras.payment_id");
        JobSupport.payOnCardPage(web, paymentId);
        PaymentSuccessActivity success = JobSupport.next(web);
        // 125 - 125 spent + 187 earned on 18.75 €
        JobSupport.waitFor(() -> JobSupport.text(success).contains("187 kliks"));

        JsonObject paid = JobSupport.serverEntry("payments", "id", paymentId);
        assertEquals("PAID", paid.get("status").getAsString());
        assertEquals(1875, paid.get("amount").getAsInt());
        assertEquals(50, paid.get("percent").getAsInt());
        assertEquals(125, paid.get("kliks").getAsInt());
        assertEquals("T-1234", paid.get("ticketReference").getAsString());
    }

    @Test
    public void billByAmountIsPaidOnlyOnceTheServerHasTheCardPayment() {
        // a klik is worth a tenth of a cent here
        JobSupport.serverEntry("pointsConfigs", "commerceId", "58b3f0a1c24c05000132d102").addProperty("pointsToCurrency", 10);
        PaymentTypeActivity type = paymentType();
        JobSupport.click(type.findViewById(R.id.payment_manual_button));
        Dialog bill = JobSupport.dialog(type);
        // Both an empty amount and a lone dot must be refused as empty, keep the dialog open and
        // start nothing.
        for (String price : new String[]{"", "."}) {
            ((EditText) bill.findViewById(R.id.dialog_price_edit_text)).setText(price);
            JobSupport.confirm(bill);
            assertTrue(JobSupport.text(bill.getWindow().getDecorView()).contains(type.getString(R.string.error_empty_field)));
            assertNull(shadowOf(type).peekNextStartedActivity());
        }
        ((EditText) bill.findViewById(R.id.dialog_price_edit_text)).setText("18.50");
        ((EditText) bill.findViewById(R.id.dialog_reference_edit_text)).setText("F-77");
        JobSupport.confirm(bill);

        assertFalse(bill.isShowing());
        PaymentOptionsActivity options = JobSupport.next(type);
        // A bill typed by amount has no splitting section.
        assertEquals(View.GONE, options.findViewById(R.id.divide_layout).getVisibility());
        assertTrue(JobSupport.text(options).contains("18.50 €"));
        // 30 % of 18.50 € is 5550 kliks, over Ana's 125
        SeekBar kliks = options.findViewById(R.id.payment_options_seekbar);
        // 30 % of 18.50 € is 555 cents, which is 5550 kliks at a tenth of a cent each, so the
        // 125-klik balance is the cap.
        JobSupport.waitFor(() -> kliks.getMax() == 125);
        JobSupport.click(options.findViewById(R.id.payment_options_finish_button));
        PaymentWebViewActivity web = JobSupport.next(options);
        String paymentId = web.getIntent().getStringExtra("extras.payment_id");

        // the finish address reached before the card was paid: the server's check decides
        load(web, "http://www.shop.example/finishPaymentMobile?paymentId=" + paymentId + "&result=OK");
        assertTrue(JobSupport.text(JobSupport.dialog(web).getWindow().getDecorView()).contains("Error: PENDING"));
        assertNull(shadowOf(web).peekNextStartedActivity());
        JsonObject pending = JobSupport.serverEntry("payments", "id", paymentId);
        assertEquals("PENDING", pending.get("status").getAsString());
        // The pending entry already carries the typed amount in cents and the reference.
        assertEquals(1850, pending.get("amount").getAsInt());
        assertEquals("F-77", pending.get("ticketReference").getAsString());
    }

    @Test
    public void scannerTakesOnlyCodesOfTheCommerce() {
        PaymentScannerActivity scanner = scanner(paymentType());
        // Refused codes: text with no fields, a code with another commerce id, and an amount that
        // is not a number.
        for (String code : new String[]{"not a bill", "58b3f0a1c24c05000132d101:T-1:1:12,50:EUR",
                "58b3f0a1c24c05000132d102:T-1:1:twelve:EUR"}) {
            scan(scanner, code);
            Dialog error = JobSupport.dialog(scanner);
            assertTrue(code, JobSupport.text(error.getWindow().getDecorView()).contains(scanner.getString(R.string.error_qr)));
            error.dismiss();
            assertNull(shadowOf(scanner).peekNextStartedActivity());
        }
        // the commerce's id of the former platform
        scan(scanner, "3b7e9d0c1f2a4e5b8c6d7e8f9a0b1c2d:T-2:1:12.50:EUR");
        PaymentOptionsActivity options = JobSupport.next(scanner);
        assertTrue(JobSupport.text(options).contains("12.50 €"));
    }

    /** From the list the app starts on to the pizzeria's payment screen. */
    private static PaymentTypeActivity paymentType() {
        Activity commerce = JobSupport.openCommerce("Pizzeria La Nonna");
        View pay = commerce.findViewById(R.id.payments_button);
        // The payments button turns visible only after the commerce has loaded.
        JobSupport.waitFor(() -> pay.getVisibility() == View.VISIBLE);
        JobSupport.click(pay);
        return JobSupport.next(commerce);
    }

    private static PaymentScannerActivity scanner(PaymentTypeActivity type) {
        JobSupport.click(type.findViewById(R.id.payment_qr_button));
        return JobSupport.next(type);
    }

    /** The camera can't run here: the scanner's result handler gets the code as the scanner hands it. */
    private static void scan(PaymentScannerActivity scanner, String code) {
        // The Result carries only the text and the QR format, with no raw bytes or result points.
        scanner.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        JobSupport.waitFor(() -> true);
    }

    /** The web view client's calls when the web view loads the address. */
    private static void load(PaymentWebViewActivity web, String url) {
        WebView view = web.findViewById(R.id.webview);
        // The two callbacks get the same address a real page load would hand the client, which is
        // where the finish address is detected.
        shadowOf(view).getWebViewClient().onPageStarted(view, url, null);
        shadowOf(view).getWebViewClient().onLoadResource(view, url);
        JobSupport.waitFor(() -> true);
    }
}
