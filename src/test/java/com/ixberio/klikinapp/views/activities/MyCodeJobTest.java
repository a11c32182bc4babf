/*
 * Opens "my code" from the home's QR menu item through the options screen, then checks the
 * customer's code both as text and as the QR image. The image's pixels are handed to ZXing, which
 * must read back the same code.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The customer's own code, shown for the commerce to scan.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCodeJobTest {

    @Before
    public void setUp() {
        JobSupport.startServer();
        JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
    }

    @Test
    public void myCodeShowsTheCustomerCodeAsAReadableQr() throws Exception {
        Activity home = JobSupport.openHome();
        // The QR menu item opens an options screen, and its my-code button opens the code screen.
        shadowOf(home).clickMenuItem(R.id.action_qr);
        Activity options = JobSupport.next(home);
        options.findViewById(R.id.qr_options_my_code_button).performClick();
        Activity myCode = JobSupport.next(options);

        assertTrue(myCode instanceof MyCodeActivity);
        assertTrue(JobSupport.text(myCode).contains("KLK4821AR"));
        Bitmap qr = ((BitmapDrawable) ((ImageView) myCode.findViewById(R.id.qr_image)).getDrawable()).getBitmap();
        // getPixels fills the array row by row, with the image width as the stride.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns the luminance into black and white for QRCodeReader, and decode
        // throws if no code is found.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("KLK4821AR", read);
    }
}
