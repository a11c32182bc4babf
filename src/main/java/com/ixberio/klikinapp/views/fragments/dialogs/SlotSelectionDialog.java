/*
 * Shows the available time slots in a RecyclerView inside an AlertDialog and, on continue, reports
 * the chosen slot with a Date for today at that slot's hour and minute. The slots travel through
 * the fragment arguments as Gson JSON and are rebuilt in onCreateDialog, which then inflates the
 * list and binds it with Butter Knife. SlotTimeValueAdapter calls onValueSelected on each tap to
 * update mSelectedValue. sendResult reads that value, falls back to the first slot, and delivers
 * it to the activity or the target fragment.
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
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.views.adapters.SlotTimeValueAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SlotSelectionDialog extends DialogFragment implements SlotTimeValueAdapter.SlotValueSelectedListener {

    public static final int PARENT_TYPE_ACTIVITY = 0;

    public static final int PARENT_TYPE_FRAGMENT = 1;

    private static final String ARG_TYPE = "type";

    private static final String EXTRA_SLOTS = "extra.slots";

    private static final String EXTRA_TITLE = "extra.title";

    private int mType;

    private List<SlotTimeValueDTO> mValidSlots;

    private SlotTimeValueDTO mSelectedValue;

    /**
     * Set by ButterKnife.bind in createView; it is not private so the generated binder can assign
     * it.
     */
    @Bind(R.id.generic_recycler_view) RecyclerView mRecyclerView;

    private SlotTimeValueAdapter mAdapter;

    public static SlotSelectionDialog newInstance(int type, int titleResource, List<SlotTimeValueDTO> slots) {
        // Create arguments
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(EXTRA_SLOTS, new Gson().toJson(slots));
        args.putInt(EXTRA_TITLE, titleResource);

        // Add them on the dialog fragment
        SlotSelectionDialog fragment = new SlotSelectionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get arguments
        mType = getArguments().getInt(ARG_TYPE);
        Type listType = new TypeToken<ArrayList<SlotTimeValueDTO>>(){}.getType();
        mValidSlots = new Gson().fromJson(getArguments().getString(EXTRA_SLOTS), listType);

        // Must run after mValidSlots is set, because createView builds the adapter from that list.
        View view = createView();

        // Create dialog
        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(getArguments().getInt(EXTRA_TITLE)))
                .setView(view)
                .setPositiveButton(R.string.delivery_continue, (dialog, which) -> {
                    sendResult();
                })
                .setNegativeButton(R.string.delivery_cancel, null)
                .create();
    }

    private View createView() {
        // Inflated with a null parent because the dialog hosts the view instead of a container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_generic_list, null);
        // Binding must happen before the next line, or mRecyclerView would still be null there.
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SlotTimeValueAdapter(getContext(), mValidSlots);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setSlotValueSelectedListener(this);
        return view;
    }

    private void sendResult() {

        // With no tap the first slot is used. With an empty list mSelectedValue stays null, so the
        // early return below skips the callback and the dialog closes without a result.
        if (mValidSlots.size() > 0) {
            if (mSelectedValue == null)
                mSelectedValue = mValidSlots.get(0);
        }

        // No slot available to select
        if (mSelectedValue == null)
            return;

        // Get selected slot
        int hour = Integer.parseInt(mSelectedValue.getTime().split(":")[0]);
        // The time is read as "HH:mm", so "14:30" gives hour 14 and minutes 30; text without a
        // colon or with non-numeric parts throws here.
        int minutes = Integer.parseInt(mSelectedValue.getTime().split(":")[1]);

        // Set date
        Calendar calendar = Calendar.getInstance();
        // The Calendar starts at the current moment and only the time-of-day fields change. The
        // date stays today and seconds and milliseconds are zeroed, giving today at 14:30:00.000
        // for "14:30".
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        if (mType == PARENT_TYPE_ACTIVITY)
            ((SlotSelectionListener) getActivity()).onSlotSelected(mSelectedValue, calendar.getTime());
        else
            ((SlotSelectionListener) getTargetFragment()).onSlotSelected(mSelectedValue, calendar.getTime());
    }

    @Override
    public void onValueSelected(SlotTimeValueDTO slotValue) {
        // Called by the adapter on each tap; the last tap wins.
        mSelectedValue = slotValue;
    }

    public interface SlotSelectionListener {
        void onSlotSelected(SlotTimeValueDTO slot, Date date);
    }
}
