/*
 * Shows a thank-you dialog after a survey, with an optional points message and an optional prompt
 * to review on TripAdvisor. newInstance stores the parent type, URL, points and score as
 * arguments, and onCreateDialog reads them and adds only the views and buttons each case needs. A
 * positive point count adds an OK button. A non-empty URL with score 100 (the value SurveyDialog's
 * high button sets) replaces that positive button with one calling goToTripadvisor.
 * goToTripadvisor passes the URL to a TripAdvisorDialogListener on the host activity or target
 * fragment and then dismisses.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class TripadvisorDialog extends DialogFragment {

    private static final String ARG_TYPE = "type";

    private static final String ARG_POINTS = "points";

    private static final String ARG_URL = "tripadvisorUrl";

    private static final String ARG_SCORE = "score";

    public static final int PARENT_TYPE_ACTIVITY = 0;

    public static final int PARENT_TYPE_FRAGMENT = 1;

    @Bind(R.id.points_text_view)
    TextView mPointsTextView;

    @Bind(R.id.tripadvisor_text_view)
    TextView mTripadvisorTextView;

    private int mType;

    private int mPoints;

    private String mUrl;

    private int mScore;

    public static TripadvisorDialog newInstance(int type, String url, int points, int score) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putInt(ARG_POINTS, points);
        args.putString(ARG_URL, url);
        args.putInt(ARG_SCORE, score);
        TripadvisorDialog fragment = new TripadvisorDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mType = getArguments().getInt(ARG_TYPE);
        mPoints = getArguments().getInt(ARG_POINTS, 0);
        // Bundle.getString with a default returns "" when the key is absent or null, so the equals
        // check below never sees null.
        mUrl = getArguments().getString(ARG_URL, "");
        mScore = getArguments().getInt(ARG_SCORE);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_tripadvisor, null);
        ButterKnife.bind(this, view);
        AlertDialog.Builder db = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.survey_thanks)
                .setCancelable(true)
                .setView(view);

        // Example: 20 points makes the text visible, formats 20 into survey_points as HTML and
        // adds an OK button.
        if (mPoints > 0) {
            mPointsTextView.setVisibility(View.VISIBLE);
            mPointsTextView.setText(Html.fromHtml(String.format(getString(R.string.survey_points), mPoints)));
            db.setPositiveButton(android.R.string.ok, null);
        }

        // Only a top score with a known TripAdvisor link offers the review prompt
        if (!mUrl.equals("") && mScore == 100) {
            mTripadvisorTextView.setVisibility(View.VISIBLE);
            mTripadvisorTextView.setText(Html.fromHtml(getString(R.string.survey_tripadvisor)));
            // This runs after the OK button is set, so when both cases apply this button replaces
            // OK as the positive button.
            db.setPositiveButton(R.string.survey_go_tripadvisor, (dialog, which) -> goToTripadvisor());
            db.setNegativeButton(R.string.survey_not_now, null);
        }

        // With 0 points and no review prompt the dialog has only a title and no buttons, but it
        // can still be cancelled.
        return db.create();
    }

    /**
     * The cast throws ClassCastException if the chosen parent does not implement
     * TripAdvisorDialogListener.
     */
    private void goToTripadvisor() {
        if (mType == PARENT_TYPE_ACTIVITY) {
            ((TripAdvisorDialogListener) getActivity()).onGoToTripAdvisor(mUrl);
        } else {
            ((TripAdvisorDialogListener) getTargetFragment()).onGoToTripAdvisor(mUrl);
        }
        dismiss();
    }

    /**
     * Receives the URL, which is non-empty whenever this is called.
     */
    public interface TripAdvisorDialogListener {

        void onGoToTripAdvisor(String url);

    }
}
