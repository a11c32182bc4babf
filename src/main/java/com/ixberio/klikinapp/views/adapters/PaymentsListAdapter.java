/*
 * Shows payments in a RecyclerView, one row per PaymentDTO. New holders inflate
 * adapter_payments_item, and onBindViewHolder hands the payment at the row's position to
 * PaymentHolder.bindPayment. That method fills the commerce name, date, ticket reference, amount,
 * tip, and earned and used kliks. The list is kept by reference, and setPayments only replaces it
 * without refreshing rows.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.PaymentDTO;

import java.util.List;

public class PaymentsListAdapter extends RecyclerView.Adapter<PaymentsListAdapter.PaymentHolder> {

    private Context mContext;
    /**
     * The same list object the caller passed, read on every count and bind.
     */
    private List<PaymentDTO> mPayments;

    public PaymentsListAdapter(Context context, List<PaymentDTO> payments) {
        mContext = context;
        mPayments = payments;
    }

    @Override
    public PaymentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, and attachToRoot false leaves attaching to
        // RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_payments_item, parent, false);
        return new PaymentHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentHolder holder, int position) {
        // position must be within the list's size, or get throws.
        PaymentDTO payment = mPayments.get(position);
        holder.bindPayment(payment);
    }

    @Override
    public int getItemCount() {
        return mPayments.size();
    }

    public void setPayments(List<PaymentDTO> payments) {
        mPayments = payments;
    }

    protected class PaymentHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.adapter_payments_header_text_view)       TextView mHeaderTextView;
        @Bind(R.id.adapter_payments_date_text_view)         TextView mDateTextView;
        @Bind(R.id.adapter_payments_price_text_view)        TextView mPriceTextView;
        @Bind(R.id.adapter_payments_tip_text_view)          TextView mTipTextView;
        @Bind(R.id.adapter_payments_kliks_text_view)        TextView mKliksTextView;
        @Bind(R.id.adapter_payments_used_kliks_text_view)   TextView mUsedKliksTextView;
        @Bind(R.id.adapter_payments_reference_text_view)    TextView mReferenceTextView;
        @Bind(R.id.payment_layout)                          LinearLayout mPaymentLayout;

        @BindColor(R.color.white)                           int white;
        @BindColor(R.color.colorPrimaryLight)               int gray;

        private PaymentDTO mPayment;

        public PaymentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * All seven text views are overwritten on every call, so a recycled row keeps nothing from
         * the payment it showed before.
         */
        public void bindPayment(PaymentDTO payment) {
            mPayment = payment;
            mHeaderTextView.setText(payment.getCommerce().getName());
            mDateTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_payments_date), payment.getStringDate())));

            // A null ticket reference is shown as "-".
            mReferenceTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_payments_reference),
                    payment.getTicketReference() == null ? "-" : payment.getTicketReference())));

            // Amount and tip are stored in hundredths and share the payment's currency. For
            // example, an amount of 1250 and a tip of 250 reach the format strings as 12.5f and
            // 2.5f.
            mPriceTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_payments_price),
                    payment.getAmount() * 0.01f,
                    new Currency(payment.getCurrency()).getLocaleValue(mContext))));
            mTipTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_payments_tip),
                    payment.getTip() * 0.01f,
                    new Currency(payment.getCurrency()).getLocaleValue(mContext))));

            // Earned kliks come from getKliksEarned and are passed to the format string unchanged.
            mKliksTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_payments_earned_kliks),
                    payment.getKliksEarned())));

            // The used-kliks line reads getKliks, not a separately named used-kliks value.
            mUsedKliksTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_payments_used_kliks),
                    payment.getKliks())));
        }
    }

}
