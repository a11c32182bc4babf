/*
 * Offers three entry buttons that open the bookings, orders and payments screens. The images and
 * the bookings label are chosen by a category string passed as an argument. There is no presenter
 * or injection here. The buttons are wired by click binding, while the two images and the bookings
 * button are looked up by hand in onViewCreated.
 */
package com.ixberio.klikinapp.views.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.OnClick;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.views.activities.MyBookingsActivity;
import com.ixberio.klikinapp.views.activities.MyOrdersActivity;
import com.ixberio.klikinapp.views.activities.MyPaymentsActivity;

public class MyActivityFragment extends BaseFragment {

    private static final String CATEGORY_ARG = "category.arg";

    /**
     * Found by hand in onViewCreated rather than bound, so they stay null until then.
     */
    ImageView mBooksImage;
    ImageView mOrdersImage;

    public static MyActivityFragment newInstance(String category) {
        Bundle args = new Bundle();
        args.putString(CATEGORY_ARG, category);
        MyActivityFragment fragment = new MyActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBooksImage = (ImageView) view.findViewById(R.id.books_bg);
        mOrdersImage = (ImageView) view.findViewById(R.id.orders_bg);
        // Requires newInstance to have stored a non-null category, since equals is called on it
        // directly.
        String category = getArguments().getString(CATEGORY_ARG);
        // Only FOOD swaps both background images; any other category leaves them as inflated.
        if (category.equals("FOOD")) {
            mBooksImage.setImageResource(R.drawable.booking_background);
            mOrdersImage.setImageResource(R.drawable.orders_background);
        }
        Button bookingButton = (Button) view.findViewById(R.id.books_button);
        // BEAUTY gets its own booking label, and every other value, FOOD included, gets the shared
        // one. For example, FOOD yields the two FOOD images plus the others label.
        if (category.equals("BEAUTY")) {
            bookingButton.setText(R.string.my_activity_books_beauty);
        } else {
            bookingButton.setText(R.string.my_activity_books_others);
        }
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_my_activity;
    }

    @Override
    void initInjector() {

    }

    @Override
    void initPresenter() {

    }

    @Override
    Presenter getPresenter() {
        return null;
    }

    @OnClick(R.id.books_button)
    void showBooksScreen() {
        startActivity(MyBookingsActivity.newIntent(getActivity()));
    }

    @OnClick(R.id.orders_button)
    void showOrdersScreen() {
        startActivity(MyOrdersActivity.newIntent(getActivity()));
    }

    @OnClick(R.id.payments_button)
    void showPaymentsScreen() {
        startActivity(MyPaymentsActivity.newIntent(getActivity()));
    }
}
