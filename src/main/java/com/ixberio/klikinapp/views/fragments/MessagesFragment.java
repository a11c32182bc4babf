/*
 * Shows a list of messages in a RecyclerView, with a text placeholder for the empty case, as the
 * MessagesView for MessagesPresenter. Views come in through view binding. The presenter comes from
 * a Dagger component built from the host activity and the application component. initPresenter
 * then attaches this view and starts the presenter, and the list and visibility methods below are
 * the calls it can make back.
 */
package com.ixberio.klikinapp.views.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.mvp.presenters.MessagesPresenter;
import com.ixberio.klikinapp.mvp.views.MessagesView;
import com.ixberio.klikinapp.views.adapters.MessagesListAdapter;

import java.util.List;

import javax.inject.Inject;

public class MessagesFragment extends BaseFragment implements MessagesView {

    @Bind(R.id.generic_recycler_view) RecyclerView mRecyclerView;
    @Bind(R.id.generic_no_item_text_view) TextView mNoItemsView;

    @Inject MessagesPresenter mPresenter;
    /**
     * Kept across calls to updateList so later lists reuse one adapter; it is null until the first
     * call.
     */
    private MessagesListAdapter mAdapter;

    public static MessagesFragment newInstance() {
        Bundle args = new Bundle();
        MessagesFragment fragment = new MessagesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_generic_list;
    }

    @Override
    void initInjector() {
        // Needs an attached activity; the cast fails if the application class is not
        // IxberioApplication.
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build().inject(this);
    }

    @Override
    void initPresenter() {
        // The view is attached before onCreate, so anything the presenter does on start can
        // already reach this fragment.
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    MessagesPresenter getPresenter() { return mPresenter; }

    @Override
    public void updateList(List<MessageDTO> messages) {
        // First call creates the adapter and wires the layout manager; later calls swap the data,
        // keeping the existing adapter and wiring it again if the list view was recreated.
        if (mAdapter == null) {
            mAdapter = new MessagesListAdapter(getActivity(), messages);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setMessages(messages);
            if (mRecyclerView.getAdapter() != mAdapter) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                mRecyclerView.setAdapter(mAdapter);
            }
            // Runs on both reuse paths so the RecyclerView redraws from the new list.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showList() {
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideList() {
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Progress is not shown on this screen; both progress calls do nothing.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * Sets the text on every call before showing the view, so the placeholder always reads the
     * messages-empty string.
     */
    @Override
    public void showNoItemsMessage() {
        mNoItemsView.setText(R.string.messages_empty);
        mNoItemsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoItemsMessage() {
        mNoItemsView.setVisibility(View.GONE);
    }
}
