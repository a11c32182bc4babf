/*
 * Dialog asking for a bill's price and an optional reference, returning them to whichever host
 * implements BillInputListener. newInstance stores the parent type in the arguments, and
 * onCreateDialog reads it back, inflates the form, binds its fields and, once shown, installs a
 * click handler that validates the price. A valid price is converted to hundredths and passed with
 * the reference to sendResult, which routes it to the activity or the target fragment.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class BillDialog extends DialogFragment {

    private static final String ARG_TYPE = "type";

    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    @Bind(R.id.dialog_price_layout) TextInputLayout mPriceLayout;
    @Bind(R.id.dialog_reference_layout) TextInputLayout mReferenceLayout;
    @Bind(R.id.dialog_price_edit_text) EditText mPriceEditText;
    @Bind(R.id.dialog_reference_edit_text) EditText mReferenceEditText;

    private int mType;

    public static BillDialog newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        BillDialog fragment = new BillDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read from the arguments each time the dialog is built, so the value survives the
        // fragment being recreated.
        mType = getArguments().getInt(ARG_TYPE);

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_bill_input, null);
        ButterKnife.bind(this, v);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.delivery_continue, null)
                .setNegativeButton(R.string.delivery_cancel, null)
                .setView(v)
                .create();
        // The positive button listener is replaced once shown so invalid input keeps the dialog open
        dialog.setOnShowListener(dialogInterface ->
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
                    // Empty, non-numeric or non-positive prices show an error and keep the dialog
                    // open.
                    if(mPriceEditText.getText().toString().trim().equals("")
                            || parsePrice(mPriceEditText.getText().toString()) <= 0) {
                        mPriceLayout.setError(getActivity().getString(R.string.error_empty_field));
                    } else {
                        // Parsed again because the check above discards its result; the same text
                        // has just passed, so this yields a positive value.
                        float price = parsePrice(mPriceEditText.getText().toString());
                        mPriceLayout.setErrorEnabled(false);
                        sendResult(price, mReferenceEditText.getText().toString());
                        dialog.dismiss();
                    }
                }));
        return dialog;
    }

    /**
     * Returns 0 for text Float cannot parse, so non-numeric input falls into the same non-positive
     * error branch.
     */
    private static float parsePrice(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void sendResult(float price, String reference) {
        // Any type other than PARENT_TYPE_ACTIVITY goes to the target fragment, and the host must
        // implement BillInputListener or the cast fails. Dividing by 0.01 sends hundredths: a
        // price of 12.5 arrives as about 1250, not exact in float.
        if(mType == PARENT_TYPE_ACTIVITY) ((BillInputListener) getActivity()).onBillInput(price / 0.01f, reference);
        else ((BillInputListener) getTargetFragment()).onBillInput(price / 0.01f, reference);
    }

    public interface BillInputListener {
        void onBillInput(float price, String reference);
    }

}
