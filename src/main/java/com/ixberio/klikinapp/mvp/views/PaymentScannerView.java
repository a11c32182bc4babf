/*
 * Contract for a scanner that resumes scanning and opens a payment screen.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.PaymentDTO;

public interface PaymentScannerView extends View {
    void resumeScanner();
    void showPaymentScreen(PaymentDTO payment);
}
