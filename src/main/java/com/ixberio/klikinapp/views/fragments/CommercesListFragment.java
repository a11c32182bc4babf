/*
 * Lists commerces, offers a search box and opens a map screen. The first search depends on
 * location: initPresenter builds a GoogleApiClient for location services and checks both location
 * permissions, while onStart and onStop connect and disconnect the client. A search can start from
 * requestPermission when the permissions are already granted, from onRequestPermissionsResult
 * after the user answers, or from onConnected once the client connects. Each of these calls
 * searchAllCommercesWithLocation with the last known position, or searchAllCommerces without one,
 * so the presenter can receive more than one search per start. onConnectionFailed falls back to
 * the plain search. Results arrive through setCommerces, and the adapter reports selected
 * commerces to the presenter.
 */
package com.ixberio.klikinapp.views.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.presenters.CommercesListPresenter;
import com.ixberio.klikinapp.mvp.views.CommercesListView;
import com.ixberio.klikinapp.views.activities.MapContainerActivity;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity;
import com.ixberio.klikinapp.views.adapters.CommerceAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CommercesListFragment extends BaseFragment
        implements CommercesListView,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    @Inject
    CommercesListPresenter mPresenter;

    @Bind(R.id.commerces_recycler_view)
    RecyclerView mCommercesRecyclerView;

    @Bind(R.id.progress_view)
    View mProgressView;

    @Bind(R.id.filter_button)
    Button mFilterButton;

    @Bind(R.id.search_view)
    SearchView mSearchView;

    /**
     * Holds a color resource id, not a color value; onViewCreated resolves it through
     * ContextCompat.
     */
    @ColorRes
    int mSecondaryColor = R.color.colorTextSecondary;

    /**
     * Built once in initPresenter. onStart and onStop dereference it, so initPresenter has to have
     * run before the fragment starts.
     */
    private GoogleApiClient mGoogleApiClient;

    private CommerceAdapter mAdapter;

    public static CommercesListFragment newInstance() {
        Bundle args = new Bundle();
        CommercesListFragment fragment = new CommercesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The presenter handles both typed queries and closing the search box.
        mSearchView.setOnQueryTextListener(mPresenter);
        mSearchView.setOnCloseListener(mPresenter);
        // The filter button is always hidden on this screen.
        mFilterButton.setVisibility(View.GONE);

        ((EditText) mSearchView.findViewById(R.id.search_src_text)).setTextColor(Color.WHITE);
        ((EditText) mSearchView.findViewById(R.id.search_src_text)).setHintTextColor(
                ContextCompat.getColor(getActivity(), mSecondaryColor));

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        // Connecting is asynchronous; the result arrives later in onConnected or
        // onConnectionFailed.
        mGoogleApiClient.connect();
        super.onStart();
    }

    @Override
    public void onStop() {
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent
                .builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();

        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        // Request code 0 is passed along, but onRequestPermissionsResult does not check it.
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, 0);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_commerces_list;
    }

    @Override
    CommercesListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setCommerces(List<CommerceDTO> commerces) {
        // Same pattern as the features grid: the first call creates the adapter, sets its
        // selection listener and a vertical list; later calls replace the data and redraw all
        // items.
        if (mAdapter == null) {
            mAdapter = new CommerceAdapter(getActivity(), commerces);
            mAdapter.setCommerceSelectedListener(mPresenter);
            mCommercesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mCommercesRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setCommerces(commerces);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void clearList() {
        // Goes through setCommerces, so an empty adapter is created if none exists yet.
        setCommerces(new ArrayList<>());
    }

    @Override
    public void showCommerce(CommerceDTO commerce) {
        // Only the commerce id is put into the intent.
        startActivity(SingleHomeActivity.createIntent(getActivity(), commerce.getId()));
    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the progress view's space in the layout, so the list does not shift when
        // it hides.
        mProgressView.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.fab)
    @Override
    public void showMap() {
        startActivity(MapContainerActivity.createIntent(getActivity()));
    }

    /**
     * Returns "FOOD" when the adapter is still null or when its getCategory throws; both cases
     * land in the ignored catch and keep the default.
     */
    public String getCategory() {
        String category = "FOOD";
        try {
            category = mAdapter.getCategory();
        } catch (Exception ignored) {
        }
        return category;
    }

    private void requestPermission(String permissiontype, String permission2type, int requestcode) {
        int permission1 = ContextCompat.checkSelfPermission(getActivity(), permissiontype);
        int permission2 = ContextCompat.checkSelfPermission(getActivity(), permission2type);
        // A location search needs both permissions; if either is missing, both are requested.
        if (permission1 == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED) {
            // Before the client has connected, no location is read and the plain search runs.
            // onConnected may then start a second search, this time with a location.
            Location lastLocation = mGoogleApiClient.isConnected()
                    ? LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient) : null;
            if (lastLocation != null) {
                mPresenter.searchAllCommercesWithLocation(new LatLng(
                        lastLocation.getLatitude(),
                        lastLocation.getLongitude()));
            } else {
                mPresenter.searchAllCommerces();
            }
        } else {
            // The user's answer comes back in onRequestPermissionsResult.
            requestPermissions(new String[]{permissiontype, permission2type}, requestcode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestcode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestcode, permissions, grantResults);

        boolean fineLocationGranted = false;
        boolean coarseLocationGranted = false;

        // permissions and grantResults are parallel arrays. If the request is cancelled they are
        // empty, both flags stay false and the plain search runs.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int grantResult = grantResults[i];
            if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                // 0 is the value of PackageManager.PERMISSION_GRANTED.
                if (grantResult == 0) {
                    fineLocationGranted = true;
                } else {
                    fineLocationGranted = false;
                }
            } else if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if (grantResult == 0) {
                    coarseLocationGranted = true;
                } else {
                    coarseLocationGranted = false;
                }
            }
        }

        // Either permission alone is enough to try the last known location.
        if (fineLocationGranted || coarseLocationGranted) {
            try {
                Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                if (lastLocation != null) {
                    mPresenter.searchAllCommercesWithLocation(new LatLng(
                            lastLocation.getLatitude(),
                            lastLocation.getLongitude()));
                } else {
                    mPresenter.searchAllCommerces();
                }
            } catch (SecurityException ex) {
                ex.printStackTrace();
            }
        } else {
            mPresenter.searchAllCommerces();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Location lastLocation = null;
        // Only the coarse permission is checked here; without it lastLocation stays null and the
        // plain search runs.
        int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        }
        if (lastLocation != null) {
            mPresenter.searchAllCommercesWithLocation(new LatLng(
                    lastLocation.getLatitude(),
                    lastLocation.getLongitude()));
        } else {
            mPresenter.searchAllCommerces();
        }
    }

    /**
     * A suspended connection starts no new search; the list keeps what it already shows.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // If location services cannot connect, commerces are still searched, only without a
        // position.
        mPresenter.searchAllCommerces();
    }
}
