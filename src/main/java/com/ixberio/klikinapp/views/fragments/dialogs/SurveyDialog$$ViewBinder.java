/*
 * Connects the survey dialog's inflated layout to SurveyDialog's fields and click handlers through
 * ButterKnife. bind looks up each required view in the source by id, casts it to the field's type
 * and stores it on the target. For the three score buttons it also installs a click listener that
 * calls the matching score method. unbind clears the same six fields, and bind must run on an
 * already inflated layout.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixberio.klikinapp.R;

public class SurveyDialog$$ViewBinder<T extends SurveyDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.survey_title_text_view, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.survey_title_text_view, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.score_text_view, "field 'mScoreTextView'");
    target.mScoreTextView = finder.castView(view, R.id.score_text_view, "field 'mScoreTextView'");
    view = finder.findRequiredView(source, R.id.survey_comments_edit_text, "field 'mCommentsEditText'");
    target.mCommentsEditText = finder.castView(view, R.id.survey_comments_edit_text, "field 'mCommentsEditText'");
    // The one view found here both fills mHighButton and gets the click listener, so the
    // description names the field and the method.
    view = finder.findRequiredView(source, R.id.high_button, "field 'mHighButton' and method 'setHighScore'");
    target.mHighButton = finder.castView(view, R.id.high_button, "field 'mHighButton'");
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap does not run
    // setHighScore twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHighScore();
      }
    });
    view = finder.findRequiredView(source, R.id.medium_button, "field 'mMediumButton' and method 'setMediumScore'");
    target.mMediumButton = finder.castView(view, R.id.medium_button, "field 'mMediumButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMediumScore();
      }
    });
    view = finder.findRequiredView(source, R.id.low_button, "field 'mLowButton' and method 'setLowScore'");
    target.mLowButton = finder.castView(view, R.id.low_button, "field 'mLowButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLowScore();
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mTitleTextView = null;
    target.mScoreTextView = null;
    target.mCommentsEditText = null;
    target.mHighButton = null;
    target.mMediumButton = null;
    target.mLowButton = null;
  }
}
