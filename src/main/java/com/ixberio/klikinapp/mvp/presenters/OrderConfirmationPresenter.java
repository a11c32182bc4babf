/*
 * Fills the confirmation screen shown after an order. "ON_SITE" orders get the order-done texts,
 * with the message and kliks hidden; any other delivery type gets the payment-done texts plus the
 * kliks count. The view must be attached first. setKliks must run before setOrder, because the
 * kliks are read while setOrder builds the screen.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.mvp.views.OrderConfirmationView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

public class OrderConfirmationPresenter extends BasePresenter {
    private OrderConfirmationView mView;
    private OrderDTO mOrder;
    private int mKliks;

    @Inject
    public OrderConfirmationPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (OrderConfirmationView) view;
    }

    public void setOrder(Context context, OrderDTO order) {
        mOrder = order;

        // A null delivery type throws here. The toolbar below joins the street and city with a
        // single space.
        if (mOrder.getDelivery().equals("ON_SITE")) {
            setConfirmOrderUi(context);
        } else {
            setConfirmPaymentUi(context);
        }

        mView.setToolbar(
                mOrder.getCommerce().getName(),
                mOrder.getCommerce().getAddress().getStreet() + " " +
                        mOrder.getCommerce().getAddress().getCity()
        );
    }

    public void setKliks(int kliks) {
        mKliks = kliks;
    }

    private void setConfirmOrderUi(Context context) {
        mView.setTitle(context.getString(R.string.order_done));
        mView.setSubtitle(context.getString(R.string.order_done_message));
        mView.hideMessage();
        mView.hideKliks();
    }

    private void setConfirmPaymentUi(Context context) {
        mView.setTitle(context.getString(R.string.payment_done));
        mView.setSubtitle(context.getString(R.string.payment_done_message));
        mView.setMessage(context.getString(R.string.payment_done_kliks));
        mView.setKliks(mKliks);
    }
}
