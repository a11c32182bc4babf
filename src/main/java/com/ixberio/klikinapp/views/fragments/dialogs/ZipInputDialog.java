/*
 * Asks for a postal code in an alert dialog and hands the accepted text to a listener. newInstance
 * stores a parent type in the arguments, and onCreateDialog reads it back, inflates the layout and
 * binds the input views. Once the dialog is shown, the positive button gets its own click handler:
 * text that fails ValidationUtils.isValidZip shows an error, and valid text dismisses the dialog
 * and goes through sendResult to the activity or the target fragment.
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
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.utils.ValidationUtils;

public class ZipInputDialog extends DialogFragment {

    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;
    private static final String ARG_TYPE = "type";
    /**
     * Copied from the arguments in onCreateDialog and used by sendResult to pick the receiver.
     */
    private int mType;
    @Bind(R.id.dialog_input_layout) TextInputLayout mInputLayout;
    @Bind(R.id.dialog_edit_text) EditText mEditText;

    /**
     * Putting the type in the arguments Bundle lets it survive fragment re-creation, and
     * onCreateDialog reads it back from there.
     */
    public static ZipInputDialog newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);

        ZipInputDialog fragment = new ZipInputDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mType = getArguments().getInt(ARG_TYPE);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_zip_input, null);
        // Fills mInputLayout and mEditText, which the click handler reads later.
        ButterKnife.bind(this, v);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(v)
                .setPositiveButton(R.string.delivery_continue, null)
                .setNegativeButton(R.string.delivery_cancel, null)
                .create();

        // Replace the positive button's click handling so the dialog stays open on invalid input
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // getButton only returns the button after the dialog is shown, which is why the
                // handler is attached in onShow.
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String result = mEditText.getText().toString();
                        if (!ValidationUtils.isValidZip(result)) {
                            // The dialog stays open with the error shown, so the user can correct
                            // the text.
                            mInputLayout.setError("Introduce un c\u00f3digo v\u00e1lido");
                        } else {
                            dialog.dismiss();
                            sendResult(result);
                        }
                    }
                });
            }
        });

        return dialog;
    }

    /**
     * With type 0 the hosting activity receives the value; with any other type the fragment set
     * through setTargetFragment receives it.
     */
    private void sendResult(String result) {
        if (mType == PARENT_TYPE_ACTIVITY)
            ((InputValueListener) getActivity()).onInputValue(result);
        else {
            ((InputValueListener) getTargetFragment()).onInputValue(result);
        }
    }

    /**
     * Implemented by whichever parent sendResult selects; it receives the text exactly as typed.
     */
    public interface InputValueListener {
        void onInputValue(String result);
    }

}
