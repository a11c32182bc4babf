/*
 * Shows one message passed in as JSON: the arguments carry the string, initPresenter parses it
 * with Gson and hands it to the presenter, which fills the title, date and text through the
 * setters. The close button finishes the host activity.
 */
package com.ixberio.klikinapp.views.fragments;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.mvp.presenters.MessageDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.MessageDetailsView;

import javax.inject.Inject;

public class MessageDetailsFragment extends BaseFragment implements MessageDetailsView {

    private static final String ARG_MESSAGE = "arg.message";

    /**
     * The JSON is kept in the arguments so it survives recreation of the fragment.
     */
    public static MessageDetailsFragment newInstance(String messageJson) {
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, messageJson);

        MessageDetailsFragment fragment = new MessageDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Inject MessageDetailsPresenter mPresenter;

    /**
     * Filled by the view binder's bind and nulled by unbind, so the setters below need a bound
     * view.
     */
    @Bind(R.id.message_header_text_view) TextView mTitleTextView;
    @Bind(R.id.message_date_text_view) TextView mDateTextView;
    @Bind(R.id.message_text_view) TextView mTextView;

    @Override int getFragmentLayout() {
        return R.layout.fragment_message_details;
    }

    @Override void initInjector() {
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build().inject(this);
    }

    @Override void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();

        String messageJson = getArguments().getString(ARG_MESSAGE);
        Gson gson = new Gson();
        // Gson returns null for a null string, so a missing argument reaches the presenter as a
        // null message.
        MessageDTO message = gson.fromJson(messageJson, MessageDTO.class);
        mPresenter.setMessage(message);
    }

    @Override MessageDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @Override public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    @Override public void setDate(String date) {
        mDateTextView.setText(date);
    }

    @Override public void setMessage(String message) {
        mTextView.setText(message);
    }

    /**
     * Wired to the close button by the view binder.
     */
    @OnClick(R.id.close_button) void onClose() {
        getActivity().finish();
    }

    /**
     * No progress indicator exists on this screen; both calls do nothing.
     */
    @Override public void showProgress() {

    }

    @Override public void hideProgress() {

    }
}
