/*
 * Asks for a name and a table value, prefilled with the session customer's full name, and passes
 * both to a parent listener. newInstance stores the parent type, and onCreateDialog inflates and
 * binds the layout and builds the dialog. Once the dialog is shown, it takes over the Continue
 * button so the button validates both fields. Only when both are non-empty does it dismiss and
 * call TableValueListener, on the host activity for PARENT_TYPE_ACTIVITY and on the target
 * fragment otherwise.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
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
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.utils.ValidationUtils;

public class TableInputDialog extends DialogFragment {

    private static final String ARG_TYPE = "type";

    public static final int PARENT_TYPE_ACTIVITY = 0;

    public static final int PARENT_TYPE_FRAGMENT = 1;

    @Bind(R.id.dialog_edit_text)
    EditText mEditText;

    @Bind(R.id.dialog_input_layout)
    TextInputLayout mInputLayout;

    @Bind(R.id.name_edit_text)
    EditText mNameEditText;

    @Bind(R.id.name_layout)
    TextInputLayout mNameInputLayout;

    private int mType;

    public static TableInputDialog newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        TableInputDialog fragment = new TableInputDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mType = getArguments().getInt(ARG_TYPE);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_table_input, null);
        ButterKnife.bind(this, view);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setPositiveButton(R.string.delivery_continue, null)
                .setNegativeButton(R.string.delivery_cancel, null)
                .create();

        // First and last name are joined by one space; a null part would appear as the text
        // "null".
        mNameEditText.setText(IxberioSession.getInstance().getCustomer().getName() + " " + IxberioSession.getInstance()
                .getCustomer().getLastName());

        // Replace the positive button's handler so the dialog stays open while input is invalid
        dialog.setOnShowListener(dialogInterface -> {
            // getButton returns the button only after the dialog is shown, which is why this runs
            // inside the show listener.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                String result = mEditText.getText().toString();
                String name = mNameEditText.getText().toString();
                // The table field is checked first, so when both fields are empty only the table
                // error appears.
                if (ValidationUtils.isEmpty(result)) {
                    mInputLayout.setError(getString(R.string.error_empty_field));
                } else if (ValidationUtils.isEmpty(name)) {
                    mNameInputLayout.setError(getString(R.string.error_empty_field));
                } else {
                    // Only a valid pair reaches here; the dialog closes before the listener is
                    // told.
                    dialog.dismiss();
                    sendResult(name, result);
                }
            });
        });
        return dialog;
    }

    /**
     * The cast throws ClassCastException if the chosen parent does not implement
     * TableValueListener.
     */
    private void sendResult(String name, String table) {
        if (mType == PARENT_TYPE_ACTIVITY) {
            ((TableValueListener) getActivity()).onInputTable(name, table);
        } else {
            ((TableValueListener) getTargetFragment()).onInputTable(name, table);
        }
    }

    /**
     * Receives the typed name and table, both non-empty.
     */
    public interface TableValueListener {

        void onInputTable(String name, String table);
    }
}
