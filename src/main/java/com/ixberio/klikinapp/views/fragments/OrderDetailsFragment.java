/*
 * Shows the full details of one existing order: commerce, type, date, times, reference, price,
 * bill lines, status, payment method and payment breakdown. The caller passes the order already
 * serialized as JSON to newInstance. onViewCreated parses it and gives it to the injected
 * presenter together with the activity. The presenter then drives the screen through the setter
 * and show or hide methods of OrderDetailsView. Amounts arrive in hundredths of the currency unit
 * and are scaled by 0.01 before formatting.
 */
package com.ixberio.klikinapp.views.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDrawable;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.constants.OrderStatus;
import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.constants.PaymentMethod;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.mvp.presenters.OrderDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.OrderDetailsView;
import com.ixberio.klikinapp.views.adapters.ProductsListAdapter;

import java.util.List;

import javax.inject.Inject;

public class OrderDetailsFragment extends BaseFragment implements OrderDetailsView{

    /**
     * Key under which the JSON-encoded order is stored in the fragment arguments.
     */
    private static final String ARG_ORDER = "arg.order";

    /**
     * Colours and icons used only by setStatus to mark cancelled or confirmed orders.
     */
    @BindColor(R.color.colorConfirmed) int colorConfirmed;
    @BindColor(R.color.colorCancelled) int colorCancelled;
    @BindDrawable(R.drawable.ic_booking_confirmed) Drawable icConfirmed;
    @BindDrawable(R.drawable.ic_booking_cancelled) Drawable icCancelled;

    @Bind(R.id.pending_order_commerce) TextView mCommerceTextView;
    @Bind(R.id.pending_order_type) TextView mTypeTextView;
    @Bind(R.id.pending_order_date) TextView mDateTextView;
    @Bind(R.id.pending_order_delivery_time) TextView mDeliveryTimeTextView;
    @Bind(R.id.pending_order_pickup_time) TextView mPickupTimeTextView;
    @Bind(R.id.pending_order_reference) TextView mReferenceTextView;
    @Bind(R.id.pending_order_price) TextView mPriceTextView;
    @Bind(R.id.payment_details_bill_recycler_view) RecyclerView mBillRecyclerView;
    @Bind(R.id.order_repeat_button) Button mRepeatOrderButton;
    @Bind(R.id.order_payment_method) TextView mPaymentMethodTextView;
    @Bind(R.id.order_status_text_view) TextView mOrderStatusTextView;
    /**
     * Container for the tip, kliks, total and delivery rows; showPaymentDetails and
     * hidePaymentDetails switch it as a whole.
     */
    @Bind(R.id.payments_layout) View mPaymentLayout;
    @Bind(R.id.payment_tip_text_view) TextView mTipTextView;
    @Bind(R.id.payment_used_kliks_text_view) TextView mKliksTextView;
    @Bind(R.id.payment_price_text_view) TextView mTotalPaidTextView;
    @Bind(R.id.payment_delivery_text_view) TextView mDeliveryPriceTextView;

    @Inject OrderDetailsPresenter mPresenter;

    private ProductsListAdapter mAdapter;


    /**
     * Takes the order as a JSON string, not an OrderDTO; onViewCreated parses it with Gson into
     * OrderDTO, so the string must match that class's shape.
     */
    public static OrderDetailsFragment newInstance(String orderString) {
        Bundle args = new Bundle();
        args.putString(ARG_ORDER, orderString);
        OrderDetailsFragment fragment = new OrderDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_order_details;
    }

    @Override
    OrderDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * Only attaches the view and starts the presenter; the order itself is given later in
     * onViewCreated.
     */
    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order is parsed here, after the view hierarchy exists, because the presenter may
        // call the setters below as soon as it receives it.
        OrderDTO order = new Gson().fromJson(getArguments().getString(ARG_ORDER), OrderDTO.class);
        mPresenter.setCurrentOrder(getActivity(), order);
    }

    @Override
    public void setCommerceTitle(String commerceName) {
        mCommerceTextView.setText(commerceName);
    }

    @Override
    public void setOrderType(String type) {
        mTypeTextView.setText(Html.fromHtml(
                String.format(getActivity().getString(R.string.my_orders_adapter_type),
                        new OrderType(type).getLocaleValue(getActivity()))));
    }

    @Override
    public void setOrderDate(String date) {
        mDateTextView.setText(Html.fromHtml(
                String.format(getActivity().getString(R.string.my_orders_adapter_date),
                        date)));
    }

    @Override
    public void setDeliveryTime(int deliveryTime, int timeUnit, boolean isTypeDelivery) {
        // Shown only for delivery orders with a positive time; a delivery time of 0 or a pickup
        // order hides the row. timeUnit is a string resource id resolved through getString, e.g.
        // 30 with a minutes resource fills the template's number and unit.
        if (deliveryTime > 0 && isTypeDelivery) {
            mDeliveryTimeTextView.setText(Html.fromHtml(
                    String.format(
                            getActivity().getString(R.string.average_delivery_time),
                            deliveryTime,
                            getString(timeUnit))));
            mDeliveryTimeTextView.setVisibility(View.VISIBLE);
        } else {
            mDeliveryTimeTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPickupTime(String pickupTime) {
        // An empty pickup time hides the row entirely; pickupTime is compared with equals, so it
        // must not be null.
        if (!pickupTime.equals("")) {
            mPickupTimeTextView.setText(Html.fromHtml(
                    String.format(
                            getActivity().getString(R.string.my_orders_adapter_pickup_time),
                            pickupTime)));
            mPickupTimeTextView.setVisibility(View.VISIBLE);
        } else {
            mPickupTimeTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setReference(String reference) {
        // A null reference is shown as "-" instead of the word null.
        mReferenceTextView.setText(Html.fromHtml(
                String.format(getActivity().getString(R.string.my_orders_adapter_reference),
                        reference == null ? "-" : reference)));
    }

    @Override
    public void setPrice(float price, String currency) {
        // price is in hundredths, so 1250 is shown as 12.5 followed by the locale's currency
        // label.
        mPriceTextView.setText(Html.fromHtml(
                String.format(getActivity().getString(R.string.my_orders_adapter_price),
                        price * 0.01F,
                        new Currency(currency).getLocaleValue(getActivity()))));
    }

    @Override
    public void setBillList(List<ProductRequestDTO> bill, String currency) {
        // The first call builds the adapter with the currency and sets a vertical list layout.
        // Later calls only replace the products, so the currency given on the first call stays in
        // use.
        if (mAdapter == null) {
            mAdapter = new ProductsListAdapter(getActivity(), bill, currency);
            mBillRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mBillRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setProducts(bill);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideRepeatButton() {
        mRepeatOrderButton.setVisibility(View.GONE);
    }

    @Override
    public void showPaymentDetails() {
        mPaymentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePaymentDetails() {
        mPaymentLayout.setVisibility(View.GONE);
    }

    /**
     * The tip is in hundredths and is scaled like the order price.
     */
    @Override
    public void setTip(float tip, String currency) {
        mTipTextView.setText(Html.fromHtml(
                String.format(
                        getString(R.string.my_payments_tip),
                        tip * 0.01F,
                        new Currency(currency).getLocaleValue(getActivity()))));
    }

    @Override
    public void setKliks(int kliksUsed) {
        // Kliks are a plain count and go into the template unscaled.
        mKliksTextView.setText(Html.fromHtml(
                String.format(
                        getString(R.string.my_payments_used_kliks),
                        kliksUsed)));
    }

    @Override
    public void setTotalPaid(float totalPaid, String currency) {
        mTotalPaidTextView.setText(Html.fromHtml(
                String.format(
                        getString(R.string.my_orders_adapter_total_paid),
                        totalPaid * 0.01F,
                        new Currency(currency).getLocaleValue(getActivity()))));
    }

    @Override
    public void setDeliveryPrice(float price, String currency, boolean isTypeDelivery) {
        // Hidden for non-delivery orders and for a zero price, e.g. 0 for free delivery. Otherwise
        // 350 is shown as 3.5 with the currency label.
        if (price > 0.0F && isTypeDelivery) {
            mDeliveryPriceTextView.setText(Html.fromHtml(
                    String.format(
                            getString(R.string.my_orders_adapter_delivery_price),
                            price * 0.01F,
                            new Currency(currency).getLocaleValue(getActivity()))));
            mDeliveryPriceTextView.setVisibility(View.VISIBLE);
        } else {
            mDeliveryPriceTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setStatus(OrderStatus orderStatus) {
        mOrderStatusTextView.setText(orderStatus.getLocaleValue(getActivity()));
        // Only the listed status values change icon and colour. Any other status keeps whatever
        // icon and colour the text view already has, and only its text is updated.
        switch (orderStatus.getValue()) {
            case "MERCHANT_CANCELLED":
            case "USER_CANCELLED":
                mOrderStatusTextView.setCompoundDrawablesWithIntrinsicBounds(icCancelled, null, null, null);
                mOrderStatusTextView.setTextColor(colorCancelled);
                break;
            case "CONFIRMED":
            case "FINISHED":
            case "PAID":
                mOrderStatusTextView.setCompoundDrawablesWithIntrinsicBounds(icConfirmed, null, null, null);
                mOrderStatusTextView.setTextColor(colorConfirmed);
                break;
        }
    }

    @Override
    public void setPaymentMethod(String paymentMethod) {
        // Unlike the other labels, this text is not passed through Html.fromHtml, so the template
        // is shown as plain text.
        mPaymentMethodTextView.setText(
                String.format(getString(R.string.payment_method),
                        new PaymentMethod(paymentMethod).getLocaleValue(getActivity())));
    }
}
