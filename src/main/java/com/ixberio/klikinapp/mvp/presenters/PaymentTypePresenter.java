package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.views.PaymentTypeView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

/**
 * Holds the payment while the user chooses between scanning a QR code and entering the bill by
 * hand.
 */
public class PaymentTypePresenter extends BasePresenter {

    private PaymentTypeView mView;
    private PaymentDTO mPayment;

    @Inject
    public PaymentTypePresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (PaymentTypeView) view;
    }

    public void showQrReader() {
        mView.showQrScreen(mPayment);
    }

    /**
     * attachView must run first, because the toolbar is updated right away.
     */
    public void setPayment(PaymentDTO payment) {
        mPayment = payment;
        mView.setToolbar(mPayment.getCommerce().getName(), mPayment.getCommerce().getAddress().getStreet() + " - " + mPayment.getCommerce().getAddress().getCity());
    }

    public void updateBill(float price, String ref) {

        // The bill dialog gives the price in cents already, as the QR scanner flow sends it, so
        // rounding only drops the float error: 1249.9999 becomes 1250.
        mPayment.setAmount(Math.round(price));
        mPayment.setTicketReference(ref);
        mView.showPaymentOptionsScreen(mPayment);
    }
}
