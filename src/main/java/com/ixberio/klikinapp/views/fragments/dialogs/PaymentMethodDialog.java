/*
 * Shows a non-cancelable single-choice list of payment method codes, each under its localized
 * label, and reports the chosen code to the host when continue is pressed. newInstance packs the
 * host kind, the codes and the current choice into the fragment arguments. onCreateDialog reads
 * them back, preselects the matching row and keeps the latest tap in mSelected. sendResult then
 * delivers that code to the activity or the target fragment, which must implement
 * MethodSelectionListener.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.PaymentMethod;

public class PaymentMethodDialog extends DialogFragment {

    /**
     * Host kind that sends the result to getActivity(); any other value sends it to
     * getTargetFragment().
     */
    public static final int PARENT_TYPE_ACTIVITY = 0;

    public static final int PARENT_TYPE_FRAGMENT = 1;

    private static final String ARG_TYPE = "type";

    private static final String ARG_AVAILABLE_METHODS = "methods";

    private static final String ARG_SELECTED = "selected";

    private int mType;

    private String[] mAvailableMethods;

    private String mSelected;

    /**
     * State goes through the argument bundle because Android keeps arguments when it recreates the
     * fragment.
     */
    public static PaymentMethodDialog newInstance(int type, String[] availableMethods, String selected) {
        // Create arguments
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putStringArray(ARG_AVAILABLE_METHODS, availableMethods);
        args.putString(ARG_SELECTED, selected);

        // Add them on the dialog fragment
        PaymentMethodDialog fragment = new PaymentMethodDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get arguments
        mType = getArguments().getInt(ARG_TYPE);
        mAvailableMethods = getArguments().getStringArray(ARG_AVAILABLE_METHODS);
        mSelected = getArguments().getString(ARG_SELECTED);

        // Labels and codes share indexes, so a tapped row maps straight back to mAvailableMethods.
        // For example, codes {A, B} with B selected give selectedIndex 1, and a selected value
        // that matches no code leaves row 0 highlighted.
        String[] translatedMethods = new String[mAvailableMethods.length];
        int selectedIndex = 0;
        for (int i = 0; i < mAvailableMethods.length; i++) {
            translatedMethods[i] = new PaymentMethod(mAvailableMethods[i]).getLocaleValue(getContext());
            if (mAvailableMethods[i].equals(mSelected))
                selectedIndex = i;
        }

        // Create dialog
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.choose_payment_method)
                .setCancelable(false)
                .setPositiveButton(R.string.delivery_continue, (dialog, which) -> {
                    sendResult();
                })
                .setSingleChoiceItems(translatedMethods, selectedIndex , (dialog, which) -> {
                    // Only records the code; nothing reaches the host until the positive button is
                    // pressed.
                    mSelected = mAvailableMethods[which];
                })
                .create();
    }

    private void sendResult() {

        // Covers the case where null was passed as the selection and no row was tapped; an empty
        // code array makes this index throw.
        if (mSelected == null)
            mSelected = mAvailableMethods[0];

        // The cast throws ClassCastException if the chosen host does not implement
        // MethodSelectionListener.
        if (mType == PARENT_TYPE_ACTIVITY)
            ((MethodSelectionListener) getActivity()).onMethodSelected(mSelected);
        else
            ((MethodSelectionListener) getTargetFragment()).onMethodSelected(mSelected);
    }

    public interface MethodSelectionListener {

        void onMethodSelected(String method);
    }
}
