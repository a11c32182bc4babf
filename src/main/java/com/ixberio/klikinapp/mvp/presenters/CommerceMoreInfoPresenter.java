/*
 * Two inputs arrive in either order: the commerce through setCurrentCommerce and the map through
 * onMapReady. Each is stored in a field, and both paths end in setMap, which draws only once both
 * fields are set. setCurrentCommerce also fills the view straight away. It chooses show or hide
 * for each contact and social link according to whether that value is empty.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.views.CommerceMoreInfoView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;

import javax.inject.Inject;

/**
 * Fills the "more info" screen from the commerce it is given: toolbar, description, contact
 * buttons, features, and a marker on the map once the map is ready.
 */
public class CommerceMoreInfoPresenter extends BasePresenter implements OnMapReadyCallback {

    private CommerceMoreInfoView mView;

    /**
     * Set by setCurrentCommerce and read by setMap, so a map that arrives first waits for it.
     */
    private CommerceDTO mCommerce;

    /**
     * Null until the Google Maps callback onMapReady delivers the map.
     */
    private GoogleMap mMap;

    @Inject
    public CommerceMoreInfoPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (CommerceMoreInfoView) view;
    }

    public void setCurrentCommerce(CommerceDTO commerce) {
        mCommerce = commerce;

        // Same subtitle as the details screen: street and city joined by " - ".
        mView.setToolbar(commerce.getName(),
                commerce.getAddress().getStreet() + " - " + commerce.getAddress().getCity());
        mView.showDescription(commerce.getDescription());

        // A missing contact block hides web and phone, the same result as empty values.
        if (commerce.getContact() != null) {
            if (ValidationUtils.isEmpty(commerce.getContact().getWeb())) {
                mView.hideWeb();
            } else {
                mView.showWeb();
            }
            if (ValidationUtils.isEmpty(commerce.getContact().getPhone())) {
                mView.hidePhone();
            } else {
                mView.showPhone(commerce.getContact().getPhone());
            }
        } else {
            mView.hideWeb();
            mView.hidePhone();
        }

        // A missing social block likewise hides both Facebook and Twitter.
        if (commerce.getSocial() != null) {
            if (ValidationUtils.isEmpty(commerce.getSocial().getFacebook())) {
                mView.hideFacebook();
            } else {
                mView.showFacebook();
            }
            if (ValidationUtils.isEmpty(commerce.getSocial().getTwitter())) {
                mView.hideTwitter();
            } else {
                mView.showTwitter();
            }
        } else {
            mView.hideFacebook();
            mView.hideTwitter();
        }

        // With null features the view is not called for features at all.
        if (commerce.getFeatures() != null) {
            mView.showFeatures(commerce.getFeatures());
        }

        // Handles the case where the map was ready before the commerce arrived.
        setMap();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        UiSettings mapUi = mMap.getUiSettings();
        mapUi.setMapToolbarEnabled(true);
        // As on the details screen, the map stays on the commerce marker.
        mapUi.setScrollGesturesEnabled(false);
        // Handles the case where the commerce was set before the map was ready.
        setMap();
    }

    /**
     * Runs once both the map and the commerce are known, whichever arrives last.
     */
    private void setMap() {
        // Whichever input comes first returns here, and the call made by the second one draws the
        // marker.
        if (mMap == null || mCommerce == null) {
            return;
        }
        // For latitude 40.4 and longitude -3.7, both the marker and the camera centre are placed
        // at that point.
        LatLng position = new LatLng(mCommerce.getLatitude(), mCommerce.getLongitude());
        mMap.addMarker(new MarkerOptions().position(position));
        // The camera jumps to the position at a fixed zoom level of 15, without animation.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
    }
}
