/*
 * Shows a list of orders in a RecyclerView, one row per OrderDTO. New holders inflate
 * adapter_order_list_item, and onBindViewHolder passes the order at the row's position to
 * OrderHolder.bindOrder. That method formats the commerce, type, date, reference, price and
 * payment method, shows or hides the delivery price, delivery time and pickup lines, colours the
 * status by group, and wires the details button to open OrderDetailsActivity. The list is kept by
 * reference and read on every count and bind. setOrders only swaps that reference and does not
 * refresh any rows itself.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.constants.OrderStatus;
import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.constants.PaymentMethod;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.views.activities.OrderDetailsActivity;

import java.util.List;

public class OrdersListAdapter extends RecyclerView.Adapter<OrdersListAdapter.OrderHolder> {

    /**
     * Used to inflate rows, read format strings and start the details activity.
     */
    private Context mContext;
    /**
     * The same list object the caller passed. Later changes to it show up in getItemCount and in
     * binding.
     */
    private List<OrderDTO> mOrders;

    public OrdersListAdapter(Context context, List<OrderDTO> orders) {
        mContext = context;
        mOrders = orders;
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the row gets the parent's layout params
        // while RecyclerView does the attaching.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_list_item, parent, false);
        return new OrderHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        // position must lie within the list's size, or get throws.
        OrderDTO order = mOrders.get(position);
        holder.bindOrder(order);
    }

    @Override
    public int getItemCount() {
        return mOrders.size();
    }

    public void setOrders(List<OrderDTO> orders) {
        mOrders = orders;
    }

    /**
     * A non-static inner class, so it can reach the adapter's mContext for strings and activity
     * starts.
     */
    protected class OrderHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.pending_order_commerce)      TextView mCommerceTextView;
        @Bind(R.id.pending_order_type)          TextView mTypeTextView;
        @Bind(R.id.pending_order_date)          TextView mDateTextView;
        @Bind(R.id.pending_order_delivery_time) TextView mDeliveryTimeTextView;
        @Bind(R.id.pending_order_reference)     TextView mReferenceTextView;
        @Bind(R.id.pending_order_pickup_time)   TextView mPickupTimeTextView;
        @Bind(R.id.pending_order_price)         TextView mPriceTextView;
        @Bind(R.id.delivery_price_text_view)    TextView mDeliveryPriceTextView;
        @Bind(R.id.order_status_text_view)      TextView mStatusTextView;
        @Bind(R.id.order_payment_method)        TextView mPaymentMethodTextView;
        @Bind(R.id.adapter_order_details_button)Button mDetailsButton;

        @BindColor(R.color.colorConfirmed)      int colorConfirmed;
        @BindColor(R.color.colorCancelled)      int colorCancelled;
        @BindDrawable(R.drawable.ic_booking_confirmed)    Drawable icConfirmed;
        @BindDrawable(R.drawable.ic_booking_cancelled)    Drawable icCancelled;

        /**
         * The last order bound to this holder. The click listener reads it when the button is
         * tapped, not when the listener is set.
         */
        private OrderDTO mOrder;
        /**
         * Text colours of the status view as inflated from the layout, captured once per holder so
         * recycled rows can return to them.
         */
        private ColorStateList mDefaultStatusColors;
        private Drawable[] mDefaultStatusDrawables;

        public OrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must follow ButterKnife.bind, because mStatusTextView is null until then.
            mDefaultStatusColors = mStatusTextView.getTextColors();
            // The array holds left, top, right and bottom drawables in that order, which the
            // default status branch relies on.
            mDefaultStatusDrawables = mStatusTextView.getCompoundDrawables();
        }

        /**
         * Holders are reused for different orders, so every view and each visibility is set on
         * every call. Otherwise a row would keep values from the order it showed before.
         */
        public void bindOrder(OrderDTO order) {
            mOrder = order;

            mCommerceTextView.setText(mOrder.getCommerce().getName());
            // The delivery value goes through OrderType to get localized text. Html.fromHtml
            // renders any markup in the format resource.
            mTypeTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_orders_adapter_type),
                    new OrderType(mOrder.getDelivery()).getLocaleValue(mContext))));
            mDateTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_orders_adapter_date),
                    mOrder.getCreatedString())));
            // A null reference is shown as "-".
            mReferenceTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_orders_adapter_reference),
                    mOrder.getReference() == null ? "-" : mOrder.getReference())));
            // The amount is stored in hundredths. For example, 1250 becomes 12.5f before it
            // reaches the format string, followed by the localized currency.
            mPriceTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_orders_adapter_price),
                    mOrder.getAmount() * 0.01f,
                    new Currency(mOrder.getCurrency()).getLocaleValue(mContext))));
            // Unlike the other lines, this text is set without Html.fromHtml.
            mPaymentMethodTextView.setText(String.format(mContext.getString(R.string.payment_method),
                    new PaymentMethod(order.getPaymentMethod()).getLocaleValue(mContext)));

            // The line shows only for a positive delivery price, and zero hides it. For example,
            // 300 is formatted as 3.0f with the order's currency.
            if (order.getDeliveryPrice() > 0) {
                mDeliveryPriceTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_orders_adapter_delivery_price),
                        mOrder.getDeliveryPrice() * 0.01f,
                        new Currency(mOrder.getCurrency()).getLocaleValue(mContext))));
                mDeliveryPriceTextView.setVisibility(View.VISIBLE);
            } else {
                mDeliveryPriceTextView.setVisibility(View.GONE);
            }

            // Visibility depends on getDeliveryTime, but the text is built from
            // getDeliveryDuration's quantity and unit string resource.
            if (order.getDeliveryTime() > 0) {
                mDeliveryTimeTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.average_delivery_time),
                        mOrder.getDeliveryDuration().getQty(),
                        mContext.getString(mOrder.getDeliveryDuration().getLocaleUnit()))));
                mDeliveryTimeTextView.setVisibility(View.VISIBLE);
            } else {
                mDeliveryTimeTextView.setVisibility(View.GONE);
            }

            // An empty pickup time string hides the line.
            if (!order.getPickupTimeString().equals("")) {
                mPickupTimeTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_orders_adapter_pickup_time),
                        mOrder.getPickupTimeString())));
                mPickupTimeTextView.setVisibility(View.VISIBLE);
            } else {
                mPickupTimeTextView.setVisibility(View.GONE);
            }

            // The same raw status string feeds both the localized label and the switch below.
            String status = mOrder.getStatus();
            OrderStatus orderStatus = new OrderStatus();
            orderStatus.setValue(status);
            mStatusTextView.setText(orderStatus.getLocaleValue(mContext));

            // Statuses not listed get back the icon and colour the view had when it was created.
            switch (status) {
                // All three statuses share the confirmed icon on the left and the confirmed text
                // colour. WithIntrinsicBounds sizes the icon from its own dimensions.
                case "CONFIRMED":
                case "PAID":
                case "FINISHED":
                    mStatusTextView.setCompoundDrawablesWithIntrinsicBounds(icConfirmed, null, null, null);
                    mStatusTextView.setTextColor(colorConfirmed);
                    break;
                case "USER_CANCELLED":
                case "MERCHANT_CANCELLED":
                case "REFUSED_PAYMENT":
                    mStatusTextView.setCompoundDrawablesWithIntrinsicBounds(icCancelled, null, null, null);
                    mStatusTextView.setTextColor(colorCancelled);
                    break;
                default:
                    // setCompoundDrawables is used because the saved drawables keep the bounds
                    // they already had on this view.
                    mStatusTextView.setCompoundDrawables(mDefaultStatusDrawables[0], mDefaultStatusDrawables[1],
                            mDefaultStatusDrawables[2], mDefaultStatusDrawables[3]);
                    mStatusTextView.setTextColor(mDefaultStatusColors);
                    break;
            }

            // A new listener replaces the old one on each bind. It opens the details screen for
            // whatever mOrder holds at the moment of the click.
            mDetailsButton.setOnClickListener(v -> {
                mContext.startActivity(OrderDetailsActivity.newIntent(mContext, mOrder));
            });
        }
    }

}
