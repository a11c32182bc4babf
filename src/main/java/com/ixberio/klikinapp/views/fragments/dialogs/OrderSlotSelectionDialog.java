/*
 * Lets the user pick an order time slot from a list and reports both the slot and a computed Date
 * to the host activity or target fragment. The OrderSlotsDTO arrives as JSON in the arguments and
 * is turned into a flat slot list. That list feeds a RecyclerView adapter, which calls back
 * onValueSelected on each tap. On Continue, sendResult takes the tapped slot, or the first slot
 * when none was tapped, and converts its time text into a Date.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.utils.DateUtils;
import com.ixberio.klikinapp.views.adapters.SlotTimeValueAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderSlotSelectionDialog extends DialogFragment implements SlotTimeValueAdapter.SlotValueSelectedListener {

    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    private static final String EXTRA_SLOTS = "extra.slots";
    private static final String EXTRA_TITLE = "extra.title";

    private static final String ARG_TYPE = "type";

    @Bind(R.id.generic_recycler_view)
    RecyclerView mRecyclerView;

    private int mType;
    private SlotTimeValueDTO mSelectedValue;
    private List<SlotTimeValueDTO> mValidSlots;
    private SlotTimeValueAdapter mAdapter;

    /**
     * titleResource is a string resource id, stored as an int and resolved with getString when the
     * dialog is built.
     */
    public static OrderSlotSelectionDialog newInstance(int type, int titleResource, OrderSlotsDTO orderSlots) {

        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(EXTRA_SLOTS, new Gson().toJson(orderSlots));
        args.putInt(EXTRA_TITLE, titleResource);

        OrderSlotSelectionDialog slotSelectionDialog = new OrderSlotSelectionDialog();
        slotSelectionDialog.setArguments(args);

        return slotSelectionDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        mType = getArguments().getInt(ARG_TYPE);
        // The slot list is rebuilt from the JSON argument each time the dialog is created, so the
        // same OrderSlotsDTO always yields the same rows.
        OrderSlotsDTO orderSlots = new Gson().fromJson(getArguments().getString(EXTRA_SLOTS), OrderSlotsDTO.class);
        mValidSlots = SlotTimeValueDTO.getFromOrderSlots(orderSlots);

        View view = createView();
        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(getArguments().getInt(EXTRA_TITLE)))
                .setView(view)
                .setPositiveButton(R.string.delivery_continue, (dialogInterface, which) -> sendResult())
                .setNegativeButton(R.string.delivery_cancel, null)
                .create();
    }

    private View createView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_generic_list, null);
        ButterKnife.bind(this, view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets this dialog as its listener on the following line, so every tap updates
        // mSelectedValue.
        mAdapter = new SlotTimeValueAdapter(getContext(), mValidSlots, true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setSlotValueSelectedListener(this);

        return view;
    }

    private void sendResult() {
        // Falls back to the first slot when the user presses Continue without tapping one.
        if (mValidSlots.size() > 0 && mSelectedValue == null) {
            mSelectedValue = mValidSlots.get(0);
        }
        // No slots available and nothing selected
        if (mSelectedValue == null) {
            return;
        }

        // Calculate date
        Calendar calendar = Calendar.getInstance();
        // A "T" marks a full date-time string, which DateUtils parses; any other value is read as
        // "HH:mm" on today's date.
        if (mSelectedValue.getTime().contains("T")) {
            Date slotDate = new DateUtils(getContext()).timeSlotToDate(mSelectedValue.getTime());
            calendar.setTime(slotDate);
        } else {
            // For example "14:30" splits into hour 14 and minute 30, giving today at 14:30:00.000
            // in the device's default time zone.
            int hour = Integer.parseInt(mSelectedValue.getTime().split(":")[0]);
            int minutes = Integer.parseInt(mSelectedValue.getTime().split(":")[1]);
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minutes);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }

        // The host must implement SlotSelectionListener or the cast throws ClassCastException.
        if (mType == PARENT_TYPE_ACTIVITY) {
            ((SlotSelectionListener) getActivity()).onSlotSelected(mSelectedValue, calendar.getTime());
        } else {
            ((SlotSelectionListener) getTargetFragment()).onSlotSelected(mSelectedValue, calendar.getTime());
        }
    }

    @Override
    public void onValueSelected(SlotTimeValueDTO slotValue) {
        // Only remembers the tap; nothing is sent until Continue is pressed.
        mSelectedValue = slotValue;
    }

    public interface SlotSelectionListener {
        void onSlotSelected(SlotTimeValueDTO slotValue, Date time);
    }
}
