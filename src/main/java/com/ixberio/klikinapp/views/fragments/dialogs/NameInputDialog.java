/*
 * Asks for a contact name and phone, pre-filled from the customer held in the session, and passes
 * the validated pair to the host activity or target fragment. The layout is inflated and bound
 * before the dialog is built. The Continue button's handler is attached only once the dialog is
 * shown, and the dialog closes only when both fields pass ValidationUtils.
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
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.utils.ValidationUtils;

public class NameInputDialog extends DialogFragment {

    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;
    private static final String ARG_TYPE = "type";
    @Bind(R.id.name_layout)
    TextInputLayout mNameInputLayout;
    @Bind(R.id.phone_layout)
    TextInputLayout mPhoneInputLayout;
    @Bind(R.id.name_edit_text)
    EditText mNameEditText;
    @Bind(R.id.phone_edit_text)
    EditText mPhoneEditText;
    private int mType;

    public static NameInputDialog newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);

        NameInputDialog fragment = new NameInputDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        mType = getArguments().getInt(ARG_TYPE);

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_name_input, null);
        // Binding must happen before the field reads below, since until then the text and layout
        // fields are null.
        ButterKnife.bind(this, v);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(v)
                .setPositiveButton(R.string.delivery_continue, null)
                .setNegativeButton(R.string.delivery_cancel, null)
                .create();

        // Spread text on EditText
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        // Joins first and last name with a single space, for example "Ana" and "Ruiz" give "Ana
        // Ruiz".
        mNameEditText.setText(customer.getName() + " " + customer.getLastName());
        mPhoneEditText.setText(customer.getPhone());

        // The click listener is replaced after showing because getButton returns null before show,
        // and a handler set through the builder would close the dialog even when validation fails.
        dialog.setOnShowListener(dialogInterface ->
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
                    String name = mNameEditText.getText().toString();
                    String phone = mPhoneEditText.getText().toString();
                    // Only the first failing field gets an error, so an invalid name hides an
                    // invalid phone until the name passes.
                    if (!ValidationUtils.isValidName(name)) {
                        mNameInputLayout.setError(getString(R.string.error_empty_field));
                    } else if (!ValidationUtils.isValidPhone(phone)) {
                        mPhoneInputLayout.setError(getString(R.string.error_empty_field));
                    } else {
                        // Dismissed before reporting, so the listener is called while the dialog
                        // is already closing.
                        dialog.dismiss();
                        sendResult(name, phone);
                    }
                }));

        return dialog;
    }

    private void sendResult(String name, String phone) {
        // The host must implement NameValueListener or the cast throws ClassCastException.
        if (mType == PARENT_TYPE_ACTIVITY) {
            ((NameValueListener) getActivity()).onInputName(name, phone);
        } else {
            ((NameValueListener) getTargetFragment()).onInputName(name, phone);
        }
    }

    public interface NameValueListener {
        void onInputName(String name, String phone);
    }
}
