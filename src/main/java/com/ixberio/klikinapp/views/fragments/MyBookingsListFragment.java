/*
 * Shows the customer's bookings, either pending or past, in a list driven by an injected
 * MyBookingsListPresenter. newInstance stores the pending flag in the arguments, and initPresenter
 * reads it back after it attaches this view, then asks the presenter to search. The presenter
 * calls back through the MyBookingsListView methods to fill the list, toggle the empty message and
 * progress, and ask for confirmation. A cancel tap in the adapter reaches this fragment as its
 * listener, which opens a yes/no dialog and passes the booking to the presenter only on yes.
 */
package com.ixberio.klikinapp.views.fragments;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.mvp.presenters.MyBookingsListPresenter;
import com.ixberio.klikinapp.mvp.views.MyBookingsListView;
import com.ixberio.klikinapp.views.adapters.BookingsListAdapter;

import java.util.List;

import javax.inject.Inject;

public class MyBookingsListFragment extends BaseFragment implements MyBookingsListView, BookingsListAdapter.CancelBookingListener {

    /**
     * Argument key for the pending flag; newInstance writes it, and initPresenter and updateList
     * both read it.
     */
    private static final String ARG_TYPE = "booking.type";

    @Inject
    MyBookingsListPresenter mPresenter;

    @Bind(R.id.generic_recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.generic_no_item_text_view)
    TextView mNoItemsView;
    @Bind(R.id.list_progress_bar)
    View mProgressView;

    private BookingsListAdapter mAdapter;


    /**
     * The flag goes into the arguments Bundle, which the framework restores when it recreates the
     * fragment; a plain field would lose it.
     */
    public static MyBookingsListFragment newInstance(boolean pending) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_TYPE, pending);

        MyBookingsListFragment fragment = new MyBookingsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_generic_list;
    }

    @Override
    void initInjector() {
        // The component is built for each fragment from the app-wide component plus an activity
        // module, so this needs an attached activity.
        IxberioApplication application = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(application.getAppComponent())
                .build().inject(this);
    }

    @Override
    void initPresenter() {
        // The view is attached before onCreate and the search, so the presenter already holds this
        // fragment when they run.
        mPresenter.attachView(this);
        mPresenter.onCreate();

        // A missing key reads as false, which asks for the non-pending list.
        boolean pending = getArguments().getBoolean(ARG_TYPE);
        mPresenter.searchOrders(pending);
    }

    @Override
    MyBookingsListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void updateList(final List<BookingDTO> orders) {
        // The first call builds the adapter, sets its listener and flag, and wires the
        // RecyclerView once; later calls swap the new bookings into the same adapter and redraw
        // every row.
        if (mAdapter == null) {
            mAdapter = new BookingsListAdapter(getActivity(), orders);
            mAdapter.setCancelBookingListener(this);
            // The adapter gets the same pending flag that was used for the search, read again from
            // the arguments.
            mAdapter.setPending(getArguments().getBoolean(ARG_TYPE));
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setBookings(orders);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showList(boolean pending) {
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideList() {
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showNoItemsMessage(boolean pending) {
        mNoItemsView.setVisibility(View.VISIBLE);

        // Example: showNoItemsMessage(true) shows the no-pending-items text, and false shows the
        // general no-items text.
        if (pending) {
            mNoItemsView.setText(R.string.my_bookings_no_pending_items);
        } else {
            mNoItemsView.setText(R.string.my_bookings_no_items);
        }
    }

    @Override
    public void onCancelBookingRequestListener(BookingDTO booking) {
        showConfirmationDialog(booking);
    }

    /**
     * The message format is filled with the commerce name and then the booking date, so the
     * booking must have a commerce. The No button has no listener and only closes the dialog; only
     * Yes calls cancelBooking on the presenter.
     */
    @Override
    public void showConfirmationDialog(final BookingDTO booking) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(String.format(getString(R.string.my_bookings_cancel_message),
                        booking.getCommerce().getName(), booking.getDateString()))
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.yes, (dialogInterface, i) -> mPresenter.cancelBooking(booking))
                .create();

        dialog.show();
    }

    @Override
    public void showCancelInfoDialog() {
        // The OK button has no listener, so tapping it only dismisses the dialog.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.booking_cancelled)
                .setPositiveButton(android.R.string.ok, null)
                .create();

        dialog.show();
    }

    @Override
    public void hideNoItemsMessage() {
        mNoItemsView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
    }
}
