/*
 * Shows one order's details. setCurrentOrder pushes the order's commerce, dates, delivery info,
 * prices, products and status into the view, then requests the payment for that order by id. A
 * successful lookup shows the tip, the total paid and the kliks, and a failed one hides the
 * payment section. refreshOrder fetches the order again by id and runs setCurrentOrder with the
 * result. attachView must come before setCurrentOrder, and onPause cancels any pending payment
 * lookup.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.domain.orders.GetOrderByIdUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentUsecase;
import com.ixberio.klikinapp.model.constants.OrderStatus;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.views.OrderDetailsView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;

public class OrderDetailsPresenter extends BasePresenter {

    private OrderDetailsView mView;
    private final GetOrderByIdUsecase mGetOrderByIdUsecase;
    private final GetPaymentUsecase mGetPaymentUsecase;
    private OrderDTO mOrder;
    private Subscription mPaymentSubscription;

    @Inject
    public OrderDetailsPresenter(GetOrderByIdUsecase getOrderByIdUsecase, GetPaymentUsecase getPaymentUsecase) {
        mGetOrderByIdUsecase = getOrderByIdUsecase;
        mGetPaymentUsecase = getPaymentUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (OrderDetailsView)view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mPaymentSubscription!=null) {
            mPaymentSubscription.unsubscribe();
        }
    }

    public void setCurrentOrder(Context context, OrderDTO order) {
        mOrder = order;
        mView.setCommerceTitle(order.getCommerce().getName());
        mView.setOrderType(order.getDelivery());
        mView.setOrderDate(order.getCreatedString());
        mView.setPickupTime(order.getPickupTimeString());
        setDeliveryTime(order);
        // The last argument tells the view whether this is a delivery order, by comparing the
        // delivery type with DELIVERY.
        mView.setDeliveryPrice(order.getDeliveryPrice(), order.getCurrency(), order.getDelivery().equals("DELIVERY"));
        mView.setReference(order.getReference());
        mView.setPrice(order.getAmount(), order.getCurrency());
        mView.setPaymentMethod(order.getPaymentMethod());
        mView.setBillList(mOrder.getProducts(), order.getCurrency());

        String status = mOrder.getStatus();
        // The raw status string is wrapped in an OrderStatus before it reaches the view.
        OrderStatus orderStatus = new OrderStatus();
        orderStatus.setValue(status);
        mView.setStatus(orderStatus);

        // The repeat button is hidden each time an order is shown, including after a refresh.
        mView.hideRepeatButton();

        getPayment();
    }

    private void setDeliveryTime(OrderDTO order) {
        // Without a delivery duration the view gets quantity 0, unit 0 and a false delivery flag.
        if(order.getDeliveryDuration() != null) {
            mView.setDeliveryTime(order.getDeliveryDuration().getQty(), order.getDeliveryDuration().getLocaleUnit(), order.getDelivery().equals("DELIVERY"));
        } else {
            mView.setDeliveryTime(0,0,false);
        }
    }

    private void getPayment() {
        mView.showProgress();
        // Progress is hidden on both paths: in setPayment on success and in the error handler on
        // failure.
        mPaymentSubscription = mGetPaymentUsecase.executeByOrderId(mOrder.getId()).subscribe(this::setPayment, error -> {
            mView.hidePaymentDetails();
            mView.hideProgress();
        });
    }

    final void setPayment(PaymentDTO payment) {
        mView.hideProgress();
        mView.showPaymentDetails();
        mView.setTip(payment.getTip(), payment.getCurrency());
        mView.setTotalPaid(payment.getAmount(), payment.getCurrency());
        mView.setKliks(payment.getKliks());
    }

    public void refreshOrder(Context context) {
        // Errors are ignored, so the order already on screen stays as it is. The context is passed
        // on to setCurrentOrder unchanged.
        mSubscription = mGetOrderByIdUsecase.execute(mOrder.getId()).subscribe(orderDTO -> setCurrentOrder(context, orderDTO), error -> {});
    }

}
