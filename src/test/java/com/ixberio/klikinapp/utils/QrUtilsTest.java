/*
 * Encodes a text with QrUtils.encodeText, reads the bitmap's pixels back through ZXing's QR reader
 * and expects the same text; empty and null input give null instead of a bitmap.
 */
package com.ixberio.klikinapp.utils;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The QR images the app shows read back, with ZXing, to the text they were made of.
 */
@RunWith(RobolectricTestRunner.class)
public class QrUtilsTest {

    private static String read(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, row by row, with a stride equal to the width.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // HybridBinarizer turns luminance into black and white; decode throws when it finds no QR
        // code, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)))).getText();
    }

    @Test
    public void encodedTextReadsBack() throws Exception {
        // Mixes colon-separated ids with accented letters, so the character encoding must survive
        // the round trip as well.
        String text = "KP:58e4c0d2c24c05000132a502:58d2b801c24c05000132f401 Gràcia Comerç";
        assertEquals(text, read(QrUtils.encodeText(text)));

        assertNull(QrUtils.encodeText(""));
        assertNull(QrUtils.encodeText(null));
    }
}
