/*
 * Dialog collecting a free-text comment and returning it to the activity or target fragment chosen
 * by the parent type stored in the arguments. onCreateDialog reads the type, inflates and binds
 * the input layout, and wires the positive button to send the text.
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

public class CommentsDialog extends DialogFragment {

    private static final String ARG_TYPE = "type";

    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    @Bind(R.id.dialog_input_layout) TextInputLayout mInputLayout;
    @Bind(R.id.dialog_edit_text) EditText mEditText;

    private int mType;

    public static CommentsDialog newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        CommentsDialog fragment = new CommentsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mType = getArguments().getInt(ARG_TYPE);

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_comments_input, null);
        ButterKnife.bind(this, v);
        return new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.delivery_continue, (dialogInterface, i) -> {
                    // No validation here: an empty field sends an empty string, and AlertDialog
                    // dismisses itself after this handler runs.
                    String comment = mEditText.getText().toString();
                    sendResult(comment);
                })
                .setNegativeButton(R.string.delivery_cancel, null)
                .setView(v)
                .create();
    }

    private void sendResult(String result) {
        // Type 0 targets the activity and any other value the target fragment, which must have
        // been set and must implement InputCommentListener or the cast fails.
        if(mType == PARENT_TYPE_ACTIVITY) ((InputCommentListener) getActivity()).onInputComment(result);
        else ((InputCommentListener) getTargetFragment()).onInputComment(result);
    }

    public interface InputCommentListener {
        void onInputComment(String comment);
    }

}
