/*
 * Drives the payment-success screen. getPoints() logs a purchase event for the payment id, then
 * fetches the kliks earned by that payment and shows them only when the count is above zero.
 * setOrder() adjusts the screen for delivery orders and for orders not paid in the app. Both
 * methods call the view, so attachView() must have run first.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.PurchaseEvent;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.mvp.views.PaymentSuccessView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

public class PaymentSuccessPresenter extends BasePresenter {

    private final GetBalanceUseCase mGetBalanceUseCase;
    private PaymentSuccessView mView;

    @Inject
    public PaymentSuccessPresenter(GetBalanceUseCase getBalanceUseCase) {
        mGetBalanceUseCase = getBalanceUseCase;
    }

    @Override
    public void attachView(View view) {
        mView = (PaymentSuccessView) view;
    }

    public void getPoints(String paymentId) {

        // Logged before the balance request, so the event is recorded even if that request fails.
        createAnswerEvent(paymentId);

        mSubscription = mGetBalanceUseCase.executeForPayment(paymentId).subscribe(
                balanceDTO -> {
                    if (balanceDTO != null && balanceDTO.getPoints() > 0) {
                        mView.showKliks(balanceDTO.getPoints());
                    }
                },
                error -> {
                    // Errors are ignored; the kliks are simply not shown
                }
        );
    }

    private void createAnswerEvent(String paymentId) {
        // Any exception from the analytics call is printed and swallowed, so it cannot stop the
        // points lookup.
        try {
            PurchaseEvent purchaseEvent = new PurchaseEvent();
            purchaseEvent.putItemId(paymentId);
            Answers.getInstance().logPurchase(purchaseEvent);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public void setOrder(OrderDTO order) {
        if (order != null) {
            if (order.getDeliveryDuration() != null && order.getDelivery().equals("DELIVERY")) {
                // Orders paid in the app get the complete delivery-time text; any other payment
                // method gets the plain one.
                int label = order.getPaymentMethod().equals("APP") ? R.string.average_delivery_time_complete : R.string.average_delivery_time;
                mView.showDeliveryDuration(label, order.getDeliveryDuration().getQty(), order.getDeliveryDuration().getLocaleUnit());
            }
            if (!order.getPaymentMethod().equals("APP")) {
                mView.setTitle(R.string.order_done);
                mView.setNotPaidMessage();
            }
        }
    }
}
