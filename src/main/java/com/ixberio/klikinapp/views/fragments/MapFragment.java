/*
 * Keeps one list of commerces behind both the map markers and the horizontal card bar. The
 * presenter is injected and started in onCreateView, the card bar and child map are set up in
 * onViewCreated, and onMapReady wires the marker listeners and starts the first search. Results
 * reach updateCommerces, which always refreshes the cards but adds markers only once the map
 * exists. Each marker carries its CommerceDTO as tag, which is how taps find the matching card or
 * the commerce to open.
 */
package com.ixberio.klikinapp.views.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.presenters.MapPresenter;
import com.ixberio.klikinapp.mvp.views.MapView;
import com.ixberio.klikinapp.views.activities.MapContainerActivity;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity;
import com.ixberio.klikinapp.views.adapters.CommerceAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Map of the franchise's commerces, with a bar of commerce cards under it. The searches typed in
 * the host's search bar reach the presenter over the EventBus. Tapping a card or a marker's info
 * window opens that commerce's home.
 */
public class MapFragment extends BaseFragment implements MapView, OnMapReadyCallback {

    /**
     * Zoom used when centring on the first commerce of a result.
     */
    private static final float COMMERCE_ZOOM = 13f;

    @Inject
    MapPresenter mPresenter;

    @Bind(R.id.map_commerces_recycler_view)
    RecyclerView mCommercesRecyclerView;

    /**
     * Null until onMapReady, so every method that touches the map checks it.
     */
    private GoogleMap mMap;

    private CommerceAdapter mAdapter;

    /**
     * The adapter holds this same list, so changing it and notifying the adapter refreshes the
     * cards.
     */
    private final List<CommerceDTO> mCommerces = new ArrayList<>();

    public static MapFragment createInstance() {
        return new MapFragment();
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_map;
    }

    @Override
    void initInjector() {
        // Needs the activity, which is attached while onCreateView runs.
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        // Attached before onCreate so anything the presenter does to the view while starting has a
        // target.
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    MapPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Direction 0 selects the footbar card layout.
        mAdapter = new CommerceAdapter(getActivity(), mCommerces, 0);
        // Tapping a card opens the commerce just as a marker's info window does.
        mAdapter.setCommerceSelectedListener(this::showCommerce);
        mCommercesRecyclerView.setLayoutManager(
                new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mCommercesRecyclerView.setAdapter(mAdapter);

        // After a configuration change the child manager restores the map fragment, so a new one
        // is added only when none is found, avoiding two maps in one container.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.map, mapFragment)
                    .commit();
        }
        // onMapReady follows asynchronously on either path, so the first search waits for the map.
        mapFragment.getMapAsync(this);
    }

    /**
     * The first search runs once the map can show its results.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Keeps the markers clear of the host's search bar drawn over the map.
        if (getActivity() instanceof MapContainerActivity) {
            mMap.setPadding(0, ((MapContainerActivity) getActivity()).getSearchBarHeight(), 0, 0);
        }
        mMap.setOnMarkerClickListener(marker -> {
            // Brings the marker's card into view; the map then centres on the marker and shows its
            // info window as usual.
            int position = mCommerces.indexOf(marker.getTag());
            // indexOf uses equals, so a tag not in the current list gives -1 and the bar stays
            // put.
            if (position >= 0) {
                mCommercesRecyclerView.scrollToPosition(position);
            }
            return false;
        });
        mMap.setOnInfoWindowClickListener(marker -> {
            // The instanceof check also skips markers that have no tag.
            if (marker.getTag() instanceof CommerceDTO) {
                showCommerce((CommerceDTO) marker.getTag());
            }
        });
        // Each view creation asks for the map again, so each one leads to a fresh search here.
        mPresenter.searchAllCommerces();
    }

    @OnClick(R.id.map_list_button)
    void onListClicked() {
        mPresenter.showListResults();
    }

    private void showCommerce(CommerceDTO commerce) {
        // Only the commerce id goes into the intent.
        startActivity(SingleHomeActivity.createIntent(getActivity(), commerce.getId()));
    }

    @Override
    public void clearMap() {
        // Works before the map or adapter exist; the list is emptied in every case.
        if (mMap != null) {
            mMap.clear();
        }
        mCommerces.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * One marker per commerce, named after it and showing its address, and the camera on the first
     * one.
     */
    @Override
    public void updateCommerces(List<CommerceDTO> commerces) {
        // The list is refilled in place, not replaced, because the adapter holds this object; a
        // null argument leaves it empty.
        mCommerces.clear();
        if (commerces != null) {
            mCommerces.addAll(commerces);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // Without a map only the cards change; no markers are added for this result.
        if (mMap == null) {
            return;
        }
        // Markers are only added here; clearMap is what removes earlier ones.
        for (CommerceDTO commerce : mCommerces) {
            MarkerOptions options = new MarkerOptions()
                    .position(new LatLng(commerce.getLatitude(), commerce.getLongitude()))
                    .title(commerce.getName());
            if (commerce.getAddress() != null) {
                // A street S and city C give the snippet "S - C"; without an address the marker
                // has only a title.
                options.snippet(commerce.getAddress().getStreet() + " - " + commerce.getAddress().getCity());
            }
            Marker marker = mMap.addMarker(options);
            // The tag links the marker back to its commerce for the listeners set in onMapReady.
            marker.setTag(commerce);
        }
        if (!mCommerces.isEmpty()) {
            // The camera jumps without animation to the first commerce only, not to a view fitting
            // all of them.
            CommerceDTO first = mCommerces.get(0);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(first.getLatitude(), first.getLongitude()), COMMERCE_ZOOM));
        }
    }

    /**
     * The map is opened from the commerce list, so showing the list closes the map.
     */
    @Override
    public void showCommercesListScreen() {
        getActivity().finish();
    }

    /**
     * The host's progress bar is used when there is one.
     */
    @Override
    public void showProgress() {
        if (getActivity() instanceof MapContainerActivity) {
            ((MapContainerActivity) getActivity()).showProgress();
        } else {
            super.showProgress();
        }
    }

    /**
     * Mirrors showProgress so the indicator that was shown is the one hidden;
     * BaseFragment.onDestroyView also ends up here.
     */
    @Override
    public void hideProgress() {
        if (getActivity() instanceof MapContainerActivity) {
            ((MapContainerActivity) getActivity()).hideProgress();
        } else {
            super.hideProgress();
        }
    }
}
