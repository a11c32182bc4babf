/*
 * Shows selectable time slots as radio-button rows with a single selection. Each row shows a time,
 * either as given or reformatted as a full date, plus an optional name and discount. Tapping a row
 * or checking its button stores that position in mSelectedPosition and rebinds every row so only
 * that one stays checked. The slot is then passed to the SlotValueSelectedListener. Holders read
 * and write the adapter's fields directly, so mSelectedPosition and mSlotTimeValue are shared by
 * all rows.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.utils.DateUtils;

import java.util.List;

public class SlotTimeValueAdapter
        extends RecyclerView.Adapter<SlotTimeValueAdapter.SlotTimeValueHolder> {

    private List<SlotTimeValueDTO> mSlotValues;
    private SlotValueSelectedListener mListener;
    private Context mContext;
    /**
     * Overwritten on every bind, so it holds the slot most recently bound, not the selected one.
     */
    private SlotTimeValueDTO mSlotTimeValue;
    private DateUtils mDateUtils;
    /**
     * When true, each slot time string is parsed and reformatted through DateUtils instead of
     * being shown as it is.
     */
    private boolean mAreFullDates;
    /**
     * Starts at 0, so the first row is shown checked before any choice is made.
     */
    private int mSelectedPosition;

    // *******************************
    //        Callbacks interface
    // *******************************

    public interface SlotValueSelectedListener {
        public void onValueSelected(SlotTimeValueDTO value);
    }

    /**
     * This form always shows slot times as given.
     */
    public SlotTimeValueAdapter(Context context, List<SlotTimeValueDTO> slotValues) {
        mSlotValues = slotValues;
        mContext = context;
        mAreFullDates = false;
        mDateUtils = new DateUtils(context);
    }

    public SlotTimeValueAdapter(Context context, List<SlotTimeValueDTO> slotValues, boolean areFullDates) {
        mSlotValues = slotValues;
        mContext = context;
        mAreFullDates = areFullDates;
        mDateUtils = new DateUtils(context);
    }

    public SlotValueSelectedListener getSlotValueSelectedListener() {
        return mListener;
    }

    public void setSlotValueSelectedListener(SlotValueSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public SlotTimeValueHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        //inflate your layout and pass it to view holder
        View view = inflater.inflate(R.layout.adapter_slot_time_value, parent, false);
        return new SlotTimeValueHolder(view);
    }

    @Override
    public void onBindViewHolder(SlotTimeValueHolder holder, int position) {
        mSlotTimeValue = mSlotValues.get(position);
        holder.bindSlotValue(mSlotTimeValue, position);
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list must have been set.
        return mSlotValues.size();
    }

    public void setSlotValues(List<SlotTimeValueDTO> values) {
        // Does not refresh the view, and mSelectedPosition is kept even if the new list is
        // shorter.
        mSlotValues = values;
    }

    // *******************************
    //   Recycler View Holder class
    // *******************************

    protected class SlotTimeValueHolder extends RecyclerView.ViewHolder {

        // *******************************
        //         Binding views
        // *******************************

        @Bind(R.id.time_text_view) TextView mTimeTextView;
        @Bind(R.id.name_text_view) TextView mNameTextView;
        @Bind(R.id.discount_text_view) TextView mDiscountTextView;
        @Bind(R.id.radio_btn) RadioButton mRadioButton;

        // *******************************
        //           Inner fields
        // *******************************

        private View mItemView;

        public SlotTimeValueHolder(View itemView) {
            super(itemView);

            // Binding views
            ButterKnife.bind(this, itemView);
            mItemView = itemView;
        }

        public void bindSlotValue(SlotTimeValueDTO slotTimeValue, int position) {
            mSlotTimeValue = slotTimeValue;
            String time;
            if (mAreFullDates) {
                time = mDateUtils.dateSlotToTimeString(mDateUtils.timeSlotToDate(mSlotTimeValue.getTime()));
            } else {
                time = mSlotTimeValue.getTime();
            }
            mTimeTextView.setText(time);
            // The listener is replaced before setChecked so a recycled button cannot report the
            // position it held before. Checking the button during binding can itself call
            // updatePosition with this position.
            mRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    updatePosition(position);
                }
            });
            // Only the row at mSelectedPosition is checked; every other row is explicitly
            // unchecked.
            mRadioButton.setChecked(position == mSelectedPosition);
            // A null or empty name hides the view with GONE, so it takes no space.
            if (mSlotTimeValue.getSlotName() != null
                    && !mSlotTimeValue.getSlotName().isEmpty()) {
                mNameTextView.setText(mSlotTimeValue.getSlotName());
                mNameTextView.setVisibility(View.VISIBLE);
            } else {
                mNameTextView.setVisibility(View.GONE);
            }
            if (mSlotTimeValue.getDiscount() > 0) {
                // A discount of 15 shows as (-15%), while zero or less hides the label.
                mDiscountTextView.setText("(-" + mSlotTimeValue.getDiscount() + "%)");
                mDiscountTextView.setVisibility(View.VISIBLE);
            } else {
                mDiscountTextView.setVisibility(View.GONE);
            }
            mItemView.setOnClickListener(v -> {
                // The lambda captures the bind-time position, which stays correct because each
                // selection rebinds all rows.
                updatePosition(position);
            });
        }

        private void updatePosition(int position) {
            // Any exception in these steps is caught and ignored, and the steps after it are
            // skipped. With no listener set, for example, the selection still moves and the rows
            // redraw, but nothing is notified.
            try {
                mSelectedPosition = position;
                notifyDataSetChanged();
                mListener.onValueSelected(mSlotValues.get(position));
            } catch (Exception e) {
            }
        }
    }
}
