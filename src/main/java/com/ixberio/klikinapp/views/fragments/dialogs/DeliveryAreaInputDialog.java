/*
 * Dialog showing a spinner of delivery areas and returning the chosen one to the activity or
 * target fragment named by the parent type. newInstance stores the type in the arguments, hands
 * the list over by setter and marks the fragment retained; onCreateDialog builds the spinner from
 * that list and, once shown, makes the positive button dismiss and report the selected area.
 * onDestroyView keeps the retained dialog from removing itself when its view is torn down.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.DeliveryAreaDTO;
import com.ixberio.klikinapp.views.adapters.DeliveryAreasListAdapter;

import java.util.List;

/**
 * Spinner dialog for choosing a delivery area; context and area list are held only in fields, not
 * in the arguments bundle, so the instance is retained across configuration changes.
 */
public class DeliveryAreaInputDialog extends DialogFragment {

    private static final String ARG_TYPE = "type";

    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    private Context mContext;
    private List<DeliveryAreaDTO> mDeliveryAreas;
    private int mType;

    public static DeliveryAreaInputDialog newInstance(Context context, int type, List<DeliveryAreaDTO> deliveryAreas) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        DeliveryAreaInputDialog fragment = new DeliveryAreaInputDialog();
        fragment.setArguments(args);
        fragment.setContext(context);
        fragment.setDeliveryAreas(deliveryAreas);
        fragment.setRetainInstance(true);
        return fragment;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void setDeliveryAreas(List<DeliveryAreaDTO> deliveryAreas) {
        this.mDeliveryAreas = deliveryAreas;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mType = getArguments().getInt(ARG_TYPE);
        // Whatever context newInstance stored is overwritten here before any use.
        mContext = getActivity();

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delivery_area_input, null, false);
        Spinner spinner = (Spinner) v.findViewById(R.id.dialog_spinner);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(v)
                .setPositiveButton(R.string.delivery_continue, null)
                .setNegativeButton(R.string.delivery_cancel, null)
                .create();

        // Uses the stored context for the adapter, refreshed from the current activity.
        spinner.setAdapter(new DeliveryAreasListAdapter(mContext, android.R.layout.simple_spinner_item, mDeliveryAreas));

        dialog.setOnShowListener(dialogInterface ->
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
                    // getSelectedItem returns null when the list is empty, and that null is passed
                    // on to the listener.
                    DeliveryAreaDTO deliveryArea = (DeliveryAreaDTO) spinner.getSelectedItem();
                    // Dismissed before reporting, so the listener runs with the dialog already
                    // closing.
                    dialog.dismiss();
                    sendResult(deliveryArea);
                }));
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // Clearing the dismiss message stops the old dialog, dismissed as its view is destroyed
        // during a configuration change, from notifying the fragment and removing the retained
        // instance.
        if (getDialog() != null && getRetainInstance()) getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    private void sendResult(DeliveryAreaDTO result) {
        // Any type other than PARENT_TYPE_ACTIVITY uses the target fragment; the host must
        // implement InputValueListener or the cast fails.
        if(mType == PARENT_TYPE_ACTIVITY) ((InputValueListener) getActivity()).onInputValue(result);
        else ((InputValueListener) getTargetFragment()).onInputValue(result);
    }

    public interface InputValueListener {
        void onInputValue(DeliveryAreaDTO deliveryArea);
    }
}
