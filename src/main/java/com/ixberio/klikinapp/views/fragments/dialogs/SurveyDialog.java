/*
 * Shows a non-cancelable survey asking the user to rate a commerce with one of three buttons and
 * an optional comment. newInstance stores the parent type and commerce name as arguments, and
 * onCreateDialog reads them, inflates and binds the layout and builds the AlertDialog. Each score
 * button sets mScore and dims the other two buttons. Submit sends the score and comments to a
 * SubmitSurveyListener, while Skip, or Submit with no score, calls onSkip instead. The listener is
 * the host activity for PARENT_TYPE_ACTIVITY and the target fragment otherwise, so that object
 * must implement the interface.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixberio.klikinapp.R;

public class SurveyDialog extends DialogFragment {

    private static final String ARG_TYPE = "type";

    private static final String ARG_NAME = "commerce.name";

    public static final int PARENT_TYPE_ACTIVITY = 0;

    public static final int PARENT_TYPE_FRAGMENT = 1;

    @Bind(R.id.survey_title_text_view)
    TextView mTitleTextView;

    @Bind(R.id.score_text_view)
    TextView mScoreTextView;

    @Bind(R.id.survey_comments_edit_text)
    EditText mCommentsEditText;

    @Bind(R.id.high_button)
    ImageButton mHighButton;

    @Bind(R.id.medium_button)
    ImageButton mMediumButton;

    @Bind(R.id.low_button)
    ImageButton mLowButton;

    /**
     * Stays 0 until a score button is tapped, and submit reads 0 as no choice; the buttons set
     * 100, 50 or 10.
     */
    private int mScore;

    /**
     * PARENT_TYPE_ACTIVITY routes callbacks to the activity, and any other value routes them to
     * the target fragment.
     */
    private int mType;

    public static SurveyDialog newInstance(int type, String commerceName) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_NAME, commerceName);
        SurveyDialog fragment = new SurveyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mType = getArguments().getInt(ARG_TYPE);
        String commerceName = getArguments().getString(ARG_NAME);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_survey, null);
        // Must come before the title is set below, because mTitleTextView is null until binding.
        ButterKnife.bind(this, view);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setPositiveButton(R.string.survey_submit, (dialog1, which) -> submit())
                .setNegativeButton(R.string.survey_skip, (dialog2, which) -> skip())
                .setView(view)
                .create();
        // The commerce name is substituted into the survey_title format, and the result is parsed
        // as HTML so markup in the string resource renders.
        mTitleTextView.setText(Html.fromHtml(String.format(getString(R.string.survey_title), commerceName)));
        // DialogFragment applies its own cancelable flag to the dialog after creation, which would
        // override the builder's false without this call.
        setCancelable(false);
        return dialog;
    }

    @OnClick(R.id.high_button)
    void setHighScore() {
        // Example: a high tap stores 100, shows this button at full opacity and the other two at
        // 0.4, and shows the high score label.
        mScore = 100;
        mHighButton.setAlpha(1f);
        mMediumButton.setAlpha(0.4f);
        mLowButton.setAlpha(0.4f);
        mScoreTextView.setText(R.string.survey_score_high);
    }

    @OnClick(R.id.medium_button)
    void setMediumScore() {
        // Same pattern as setHighScore, with 50 and the middle button highlighted.
        mScore = 50;
        mHighButton.setAlpha(0.4f);
        mMediumButton.setAlpha(1f);
        mLowButton.setAlpha(0.4f);
        mScoreTextView.setText(R.string.survey_score_medium);
    }

    @OnClick(R.id.low_button)
    void setLowScore() {
        // Same pattern, with 10 and the low button highlighted.
        mScore = 10;
        mHighButton.setAlpha(0.4f);
        mMediumButton.setAlpha(0.4f);
        mLowButton.setAlpha(1f);
        mScoreTextView.setText(R.string.survey_score_low);
    }

    private void submit() {
        // No score chosen: treat the submission as a skip
        if (mScore == 0) {
            skip();
        } else {
            // Comments may be empty and are sent as typed.
            String comments = mCommentsEditText.getText().toString();
            // The cast throws ClassCastException if the chosen parent does not implement
            // SubmitSurveyListener.
            if (mType == PARENT_TYPE_ACTIVITY) {
                ((SubmitSurveyListener) getActivity()).onSubmit(mScore, comments);
            } else {
                ((SubmitSurveyListener) getTargetFragment()).onSubmit(mScore, comments);
            }
            dismiss();
        }
    }

    private void skip() {
        if (mType == PARENT_TYPE_ACTIVITY) {
            ((SubmitSurveyListener) getActivity()).onSkip();
        } else {
            ((SubmitSurveyListener) getTargetFragment()).onSkip();
        }
        dismiss();
    }

    /**
     * Implemented by whichever parent mType selects; onSubmit gets 100, 50 or 10.
     */
    public interface SubmitSurveyListener {

        void onSubmit(int score, String comments);

        void onSkip();
    }
}
