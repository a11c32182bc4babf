/*
 * Shows a list of bookings in a RecyclerView, one row for each BookingDTO in the list it was
 * given. onCreateViewHolder inflates the row layout, and the holder's constructor binds its views.
 * onBindViewHolder then hands the booking at that position to bindOrder, which sets the texts, the
 * visibility of each view, and the status color and icon. Two adapter settings shape each row: the
 * pending flag, read when a row is bound, which hides every cancel button when false; and the
 * cancel listener, which receives the booking whose cancel button was tapped.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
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
import com.ixberio.klikinapp.model.constants.BookingStatus;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.BookingDTO;

import java.util.List;

public class BookingsListAdapter extends RecyclerView.Adapter<BookingsListAdapter
        .BookingHolder> {

    /**
     * Used to inflate rows and to read the format strings and localized labels in bindOrder.
     */
    private Context mContext;
    /**
     * Holds the caller's list by reference, so item count and items reflect that list at the time
     * of each call.
     */
    private List<BookingDTO> mBookings;

    /**
     * Starts true, so cancel buttons follow the booking status. When false, the cancel button is
     * hidden on every row bound afterwards.
     */
    private boolean mPending = true;
    /**
     * May stay null; in that case bindOrder attaches no click listener.
     */
    private CancelBookingListener mCancelBookingListener;

    public BookingsListAdapter(Context context, List<BookingDTO> bookings) {

        mContext = context;
        mBookings = bookings;
    }

    public CancelBookingListener getCancelBookingListener() {

        return mCancelBookingListener;
    }

    public void setCancelBookingListener(CancelBookingListener cancelBookingListener) {

        this.mCancelBookingListener = cancelBookingListener;
    }

    public void setPending(boolean pending) {

        this.mPending = pending;
    }

    @Override
    public BookingHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.adapter_booking_list_item, parent, false);
        return new BookingHolder(view);
    }

    @Override
    public void onBindViewHolder(BookingHolder holder, int position) {

        BookingDTO booking = mBookings.get(position);
        holder.bindOrder(booking);
    }

    @Override
    public int getItemCount() {

        return mBookings.size();
    }

    /**
     * Swaps the list reference only; no change notification is sent here.
     */
    public void setBookings(List<BookingDTO> bookings) {

        this.mBookings = bookings;
    }

    /**
     * Holds one row's views. The colors and icons bound at construction are reused for every
     * booking later bound to this holder.
     */
    protected class BookingHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.booking_commerce)
        TextView mCommerceTextView;
        @Bind(R.id.booking_treatment)
        TextView mTreatmentTextView;
        @Bind(R.id.booking_date)
        TextView mDateTextView;
        @Bind(R.id.booking_time)
        TextView mTimeTextView;
        @Bind(R.id.booking_people)
        TextView mPeopleTextView;
        @Bind(R.id.booking_price)
        TextView mPriceTextView;
        @Bind(R.id.booking_professional)
        TextView mProfessionalTextView;
        @Bind(R.id.booking_discount)
        TextView mBookingDiscountTextView;
        @Bind(R.id.booking_discount_conditions)
        TextView mBookingConditionsTextView;
        @Bind(R.id.booking_comments)
        TextView mCommentsTextView;
        @Bind(R.id.booking_status)
        TextView mStatusTextView;
        @Bind(R.id.booking_modify_button)
        Button mModifyButton;
        @Bind(R.id.booking_cancel_button)
        Button mCancelButton;
        @Bind(R.id.pending_bookings_layout)
        View mPendingLayout;

        @BindColor(R.color.colorConfirmed)
        int colorConfirmed;
        @BindColor(R.color.colorCancelled)
        int colorCancelled;
        @BindColor(R.color.colorAccentLight)
        int colorPending;

        @BindDrawable(R.drawable.ic_booking_confirmed)
        Drawable icConfirmed;
        @BindDrawable(R.drawable.ic_booking_cancelled)
        Drawable icCancelled;

        /**
         * The booking last passed to bindOrder. The cancel click lambda reads this field at tap
         * time, so a recycled holder cancels the booking it currently shows.
         */
        private BookingDTO mBooking;

        public BookingHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindOrder(BookingDTO reservation) {

            mBooking = reservation;

            mCommerceTextView.setText(mBooking.getCommerce().getName());
            mDateTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_bookings_date),
                    mBooking.getDateString())));

            mTimeTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_bookings_time),
                    mBooking.getTimeString())));

            // Only a localized label is derived from the raw status here. The same string drives
            // the color and icon switch further down.
            mStatusTextView.setText(new BookingStatus(mBooking.getStatus()).getLocaleValue(
                    mContext));
            mStatusTextView.setVisibility(View.VISIBLE);

            // Reset to visible on each bind because a recycled holder may have hidden it earlier.
            // The status switch and the pending check below may hide it again.
            mCancelButton.setVisibility(View.VISIBLE);

            // A treatment with a resource selects the service form of the row, which shows service
            // name, professional and price. Otherwise a positive pax count selects the people
            // form, which shows only the number of people.
            if (mBooking.getTreatment().getResource() != null) {
                mPeopleTextView.setVisibility(View.GONE);

                mProfessionalTextView.setVisibility(View.VISIBLE);
                mTreatmentTextView.setVisibility(View.VISIBLE);
                mTreatmentTextView.setText(mBooking.getTreatment().getService().getName());
                mProfessionalTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string.my_bookings_professional),
                        mBooking.getTreatment().getResource().getName())));

                // Example: a stored price of 2550 times 0.01f gives 25.5, which is formatted into
                // the price string together with the localized currency label.
                mPriceTextView.setVisibility(View.VISIBLE);
                // The service price is given in hundredths of the currency unit
                mPriceTextView.setText(Html.fromHtml(
                        String.format(mContext.getString(R.string.my_bookings_price),
                                mBooking.getTreatment().getService()
                                        .getPrice() * 0.01f,
                                new Currency(
                                        mBooking.getTreatment().getService()
                                                .getCurrency()).getLocaleValue(mContext))));
            } else if (mBooking.getPax() > 0) {
                mPeopleTextView.setVisibility(View.VISIBLE);

                mPriceTextView.setVisibility(View.GONE);
                mTreatmentTextView.setVisibility(View.GONE);
                mProfessionalTextView.setVisibility(View.GONE);

                mPeopleTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string
                                .my_bookings_people),
                        mBooking.getPax())));
            }

            // Null and empty observations both hide the comments line. Any other text, including
            // spaces only, is shown.
            if (mBooking.getObservations() != null && !mBooking.getObservations().equals("")) {

                mCommentsTextView.setVisibility(View.VISIBLE);

                mCommentsTextView.setText(Html.fromHtml(String.format(mContext.getString(R.string
                                .my_bookings_comments),
                        mBooking.getObservations())));
            } else {
                mCommentsTextView.setVisibility(View.GONE);
            }

            // A discount of 15 is formatted as "15%". Zero or negative discounts hide the
            // discount views.
            if (mBooking.getDiscount() > 0) {
                mBookingDiscountTextView.setText(Html.fromHtml(String.format(mContext.getString(R
                                .string.my_bookings_discount),
                        mBooking.getDiscount() + "%")));

                mBookingDiscountTextView.setVisibility(View.VISIBLE);

                // Conditions made of a single newline count as empty and hide the conditions line.
                // Conditions are shown only when a positive discount is shown too.
                if (mBooking.getConditions() != null && !mBooking.getConditions().isEmpty() &&
                        !mBooking.getConditions().equals("\n")) {
                    mBookingConditionsTextView.setText(Html.fromHtml(String.format(
                            mContext.getString(R.string.my_bookings_discount_conditions),
                            mBooking.getConditions())));

                    mBookingConditionsTextView.setVisibility(View.VISIBLE);
                } else {
                    mBookingConditionsTextView.setVisibility(View.GONE);
                }
            } else {
                mBookingDiscountTextView.setVisibility(View.GONE);
                mBookingConditionsTextView.setVisibility(View.GONE);
            }

            // Both confirmed statuses and any unlisted status get the confirmed icon and color.
            // Only PENDING shows the pending layout, and only the two cancelled statuses and
            // EXPIRED hide the cancel button in this switch.
            switch (mBooking.getStatus()) {
                case "AUTO_CONFIRMED":
                case "MANUAL_CONFIRMED": {
                    mStatusTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            icConfirmed, null);
                    mStatusTextView.setTextColor(colorConfirmed);
                    mPendingLayout.setVisibility(View.GONE);
                    break;
                }
                case "PENDING": {
                    // Clears any icon left on this recycled holder by an earlier booking.
                    mStatusTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                            null);
                    mStatusTextView.setTextColor(colorPending);
                    mPendingLayout.setVisibility(View.VISIBLE);
                    break;
                }
                case "CUSTOMER_CANCELLED":
                case "MERCHANT_CANCELLED":
                case "EXPIRED":
                    mStatusTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            icCancelled, null);
                    mStatusTextView.setTextColor(colorCancelled);
                    mPendingLayout.setVisibility(View.GONE);
                    mCancelButton.setVisibility(View.GONE);
                    break;
                default:
                    mStatusTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            icConfirmed, null);
                    mStatusTextView.setTextColor(colorConfirmed);
                    mPendingLayout.setVisibility(View.GONE);
                    break;

            }

            // The lambda reads the adapter's listener field when the button is tapped, not when
            // the row is bound.
            if (mCancelBookingListener != null) {
                mCancelButton.setOnClickListener(view -> mCancelBookingListener
                        .onCancelBookingRequestListener(mBooking));
            }
            // Runs after the status switch, so a false pending flag hides the button even for
            // confirmed or pending bookings.
            if (!mPending) mCancelButton.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the booking shown in the row whose cancel button was tapped; the adapter's listener
     * is set through setCancelBookingListener.
     */
    public interface CancelBookingListener {

        void onCancelBookingRequestListener(BookingDTO booking);
    }
}
