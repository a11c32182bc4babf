/*
 * Shows the user's favorite commerces in a searchable list, searching with the last known device
 * location when permission and a location are available. initPresenter attaches the presenter,
 * builds the location client once and checks location permissions; onStart connects that client
 * and onStop disconnects it, so initPresenter must have run before onStart. Each path that ends
 * (permissions already granted, the permission result, a connection or a suspension) asks the
 * presenter for either a location search or a plain search, and results come back through
 * setCommerces or clearList. The presenter also listens to search text, search close and list taps
 * directly.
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

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesListPresenter;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.mvp.views.FavoriteCommercesListView;
import com.ixberio.klikinapp.views.activities.RegistrationConfirmationActivity;
import com.ixberio.klikinapp.views.adapters.CommerceAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FavoriteCommercesListFragment extends BaseFragment implements
        FavoriteCommercesListView,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * Keys into the arguments bundle; showConfirmationAccountScreen reads both when opening the
     * confirmation screen.
     */
    private static final String EMAIL_EXTRA = "extra.email";
    private static final String MEDIA_EXTRA = "extra.media";

    /**
     * Filled by initInjector; initPresenter and onViewCreated call it, so injection has to come
     * first.
     */
    @Inject
    FavoriteCommercesListPresenter mPresenter;

    /**
     * This and the next three view fields are set by the generated binder and set back to null by
     * its unbind.
     */
    @Bind(R.id.commerces_recycler_view)
    RecyclerView mCommercesRecyclerView;

    @Bind(R.id.progress_view)
    View mProgressView;

    @Bind(R.id.filter_button)
    Button mFilterButton;

    @Bind(R.id.search_view)
    SearchView mSearchView;

    /**
     * Color resource id, not a color value; onViewCreated resolves it into the search hint color.
     */
    @ColorRes
    int mSecondaryColor = R.color.colorTextSecondary;

    /**
     * Created on the first setCommerces call and reused for later lists.
     */
    private CommerceAdapter mAdapter;
    /**
     * Built once in initPresenter and reused; it is connected only between onStart and onStop.
     */
    private GoogleApiClient mGoogleApiClient;

    /**
     * The bundle should carry EMAIL_EXTRA and MEDIA_EXTRA, since showConfirmationAccountScreen
     * reads them from the arguments.
     */
    public static FavoriteCommercesListFragment newInstance(Bundle arguments) {
        FavoriteCommercesListFragment fragment = new FavoriteCommercesListFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_favorite_commerces;
    }

    @Override
    public void onStart() {
        // Connecting does not finish here; the outcome arrives later in onConnected or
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
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // The null check keeps the existing client if initPresenter runs again for the same
        // fragment instance.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        // Request code 0 is what onRequestPermissionsResult receives back if the system has to ask
        // the user.
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, 0);

    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The presenter handles both typing and closing the search field, so the fragment holds no
        // search state.
        mSearchView.setOnQueryTextListener(mPresenter);
        mSearchView.setOnCloseListener(mPresenter);
        // The filter button from the shared layout is hidden in this list.
        mFilterButton.setVisibility(View.GONE);
        ((EditText) mSearchView.findViewById(R.id.search_src_text)).setTextColor(Color.WHITE);
        ((EditText) mSearchView.findViewById(R.id.search_src_text))
                .setHintTextColor(ContextCompat.getColor(getActivity(), mSecondaryColor));
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Only coarse permission is checked here; without it lastLocation stays null and the plain
        // search runs.
        Location lastLocation = null;
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        }

        // For example, a last fix at 40.4, -3.7 becomes searchAllCommercesWithLocation with
        // LatLng(40.4, -3.7); with no known fix the plain search runs instead.
        if (lastLocation != null) {
            mPresenter.searchAllCommercesWithLocation(new LatLng(lastLocation.getLatitude(),
                    lastLocation.getLongitude()));
        } else {
            mPresenter.searchAllCommerces();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // While the connection is suspended no location can be read, so the list is filled with
        // the plain search.
        mPresenter.searchAllCommerces();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    /**
     * If the permissions are already granted, this searches immediately. The client may not be
     * connected yet at this point, so no last location is read and it falls back to the plain
     * search. onConnected then runs a second search.
     */
    private void requestPermission(String permissionFine, String permissionCoarse, int requestCode) {
        int permissionCheckFine = ContextCompat.checkSelfPermission(getActivity(), permissionFine);
        int permissionCheckCoarse = ContextCompat.checkSelfPermission(getActivity(), permissionCoarse);
        // This path needs both permissions granted, while onConnected and
        // onRequestPermissionsResult accept coarse alone or either one.
        if (permissionCheckFine == PackageManager.PERMISSION_GRANTED
                && permissionCheckCoarse == PackageManager.PERMISSION_GRANTED) {
            // The location is read only if the client is already connected; otherwise the plain
            // search runs.
            Location lastLocation = mGoogleApiClient.isConnected()
                    ? LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient) : null;
            if (lastLocation != null) {
                mPresenter.searchAllCommercesWithLocation(new LatLng(lastLocation.getLatitude(),
                        lastLocation.getLongitude()));
            } else {
                mPresenter.searchAllCommerces();
            }
        } else {
            // Both permissions are asked for together; the answer comes to
            // onRequestPermissionsResult with the same request code.
            String[] permissions = new String[]{permissionFine, permissionCoarse};
            requestPermissions(permissions, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both flags start false, so a permission absent from the returned arrays counts as
        // denied.
        boolean finePermissionGranted = false;
        boolean coarsePermissionGranted = false;
        // permissions and grantResults are parallel arrays, one result per index; if a permission
        // appeared twice, the later result would win.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int grantResult = grantResults[i];
            if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    finePermissionGranted = true;
                } else {
                    finePermissionGranted = false;
                }
            } else if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    coarsePermissionGranted = true;
                } else {
                    coarsePermissionGranted = false;
                }
            }
        }
        // Either grant is enough: fine denied with coarse granted still leads to a location
        // lookup.
        if (finePermissionGranted || coarsePermissionGranted) {
            try {
                Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                if (lastLocation != null) {
                    mPresenter.searchAllCommercesWithLocation(new LatLng(lastLocation.getLatitude(),
                            lastLocation.getLongitude()));
                } else {
                    mPresenter.searchAllCommerces();
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }

        } else {
            // With both denied the list is still filled, just without a location.
            mPresenter.searchAllCommerces();
        }
    }

    @Override
    public void setCommerces(List<CommerceDTO> commerces) {
        // The first list creates the adapter, installs the presenter as its tap listener and
        // attaches a vertical layout; later lists replace the adapter's data and redraw every row.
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
    public void showCommerce(CommerceDTO commerce) {
    }

    @Override
    public void clearList() {
        // An empty list clears the rows, or creates an empty adapter if none exists yet.
        setCommerces(new ArrayList<CommerceDTO>());
    }

    @Override
    public void showConfirmationAccountScreen(CommerceDTO commerce) {
        Bundle bundle = getArguments();
        String email = bundle.getString(EMAIL_EXTRA);
        // Bundle.getBoolean gives false when the key is absent, so a missing media flag reads as
        // false.
        Boolean media = bundle.getBoolean(MEDIA_EXTRA);
        // The activity, not this fragment, starts the screen, so the result with request code 4 is
        // delivered to the activity's onActivityResult.
        getActivity().startActivityForResult(RegistrationConfirmationActivity.createIntent(getActivity(), email,
                media.booleanValue(), commerce), 4);
    }
}
