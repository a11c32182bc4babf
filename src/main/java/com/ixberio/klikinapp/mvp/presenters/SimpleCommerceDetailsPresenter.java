/*
 * Loads one commerce and its order settings through two use cases, then drives a
 * SimpleCommerceDetailsView: header, toolbar, basic info, contact rows, social-link buttons and a
 * catalogue button. The view must be attached, and initMap must have received the map fragment,
 * before the commerce load finishes, because setCommerceData ends by asking that fragment for its
 * map with this presenter as the callback. When the map arrives, onMapReady configures it and
 * setMap drops a marker on the coordinates held in mCommerce, so the map step relies on the data
 * step having run first. The URL, coordinate and commerce getters read the same mCommerce and also
 * need a finished load.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.mvp.views.SimpleCommerceDetailsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;

import javax.inject.Inject;

import rx.Subscription;

public class SimpleCommerceDetailsPresenter extends BasePresenter implements OnMapReadyCallback {

    private final GetCommerceUsecase mGetCommerceUsecase;
    private final GetOrderConfigUsecase mGetOrderConfigUsecase;

    /**
     * Set only by attachView and used by almost every method, so attachView has to come first.
     */
    private SimpleCommerceDetailsView mView;

    /**
     * Null until setCommerceData runs; every getter and setMap dereference it without a check.
     */
    private CommerceDTO mCommerce;
    /**
     * Null until the order config arrives; showCatalogueScreen passes it on as is.
     */
    private OrderConfigDTO mOrderConfig;
    /**
     * Kept so onPause can cancel the commerce request.
     */
    private Subscription mCommerceSubscription;
    private Subscription mOrderConfigSubscription;
    private GoogleMap mMap;
    private SupportMapFragment mMapFragment;

    @Inject
    public SimpleCommerceDetailsPresenter(GetCommerceUsecase getCommerceUsecase,
                                          GetOrderConfigUsecase getOrderConfigUsecase) {
        mGetCommerceUsecase = getCommerceUsecase;
        mGetOrderConfigUsecase = getOrderConfigUsecase;
    }

    @Override
    public void attachView(View view) {
        // A view of any other type throws ClassCastException here.
        mView = (SimpleCommerceDetailsView) view;
    }

    public void setCurrentCommerce(CommerceDTO currentCommerce) {
        // Progress is shown before the request and hidden either at the start of setCommerceData
        // or in the error handler.
        mView.showProgress();
        // Only the id of the argument is used; the presenter works with the freshly fetched
        // commerce, not the one passed in.
        mCommerceSubscription = mGetCommerceUsecase.execute(currentCommerce.getId())
                .subscribe(this::setCommerceData,
                        error -> {
                          mView.hideProgress();
                          mView.showErrorDialog("");
                        });
    }

    /**
     * Fetches the order config by commerce id and stores it for showCatalogueScreen; an error
     * leaves the catalogue button untouched.
     */
    public void setCurrentOrderConfig(CommerceDTO currentCommerce) {
        mOrderConfigSubscription = mGetOrderConfigUsecase.execute(currentCommerce.getId())
                .subscribe(orderConfig -> {
                            mOrderConfig = orderConfig;
                            // Any one enabled mode is enough: on-site false, take-away true,
                            // delivery false shows the button.
                            if (mOrderConfig.isOnSiteEnabled() ||
                                mOrderConfig.isTakeAwayEnabled() ||
                                mOrderConfig.isDeliveryEnabled()) {
                                mView.showCatalogueButton();
                            } else {
                                mView.hideCatalogueButton();
                            }
                        },
                        error -> {
                        });
    }

    /**
     * Must run before the commerce load completes, since setCommerceData calls getMapAsync on this
     * fragment.
     */
    public void initMap(SupportMapFragment supportMapFragment) {
        mMapFragment = supportMapFragment;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // Enables the map toolbar and disables drag scrolling; other UI settings are left
        // unchanged here.
        UiSettings uiSettings = mMap.getUiSettings();
        uiSettings.setMapToolbarEnabled(true);
        uiSettings.setScrollGesturesEnabled(false);
        setMap();
    }

    private void setMap() {
        // Needs mCommerce set, which holds when reached through setCommerceData, getMapAsync and
        // onMapReady.
        final LatLng coordinate = new LatLng(mCommerce.getLatitude(), mCommerce.getLongitude());

        mMap.addMarker(new MarkerOptions().
                position(coordinate));
        // Centres the camera on the marker at zoom level 15 in one step, without animation.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinate, 15));
    }

    final void setCommerceData(CommerceDTO commerce) {
        mView.hideProgress();
        // Stored before the URL getters below run, because they read mCommerce, not the parameter.
        mCommerce = commerce;

        mView.setHeaderImage(commerce);
        // Subtitle joins street and city, e.g. "Main St" and "Springfield" give "Main St -
        // Springfield".
        setToolbar(commerce.getName(),
                commerce.getAddress().getStreet() + " - " + commerce.getAddress().getCity());
        setNameAndDescription(
                commerce.getName(), commerce.getDescription());
        // Without contact data all three rows are hidden, opening hours included, even though the
        // hours are read from the commerce itself.
        if (commerce.getContact() != null) {
            setPhone(commerce.getContact().getPhone());
            setOpeningHours(commerce.getOpeningHours());
            setEmail(commerce.getContact().getEmail());
        } else {
            mView.hidePhone();
            mView.hideOpeningHours();
            mView.hideEmail();
        }

        // Each getter returns "" for a missing, null or empty value, so one comparison covers all
        // three cases.
        if (getWebUrl().equals("")) {
            mView.hideWeb();
        } else {
            mView.showWeb();
        }
        if (getTwitterUrl().equals("")) {
            mView.hideTwitter();
        } else {
            mView.showTwitter();
        }
        if (getFacebookUrl().equals("")) {
            mView.hideFacebook();
        } else {
            mView.showFacebook();
        }
        if (getInstagramUrl().equals("")) {
            mView.hideInstagram();
        } else {
            mView.showInstagram();
        }
        if (getTripadvisorUrl().equals("")) {
            mView.hideTripadvisor();
        } else {
            mView.showTripadvisor();
        }

        // Final step; the map callback comes back into onMapReady on this presenter.
        mMapFragment.getMapAsync(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null if setCurrentCommerce was never called.
        if (mCommerceSubscription != null) {
            mCommerceSubscription.unsubscribe();
        }
    }

    private void setToolbar(String title, String subtitle) {
        mView.setToolbar(title, subtitle);
    }

    private void setNameAndDescription(String name, String description) {
        mView.showBasicInfo(name, description);
    }

    /**
     * The phone row is hidden when ValidationUtils.isEmpty reports the number empty, otherwise
     * shown with it.
     */
    private void setPhone(String phone) {
        if (ValidationUtils.isEmpty(phone)) {
            mView.hidePhone();
        } else {
            mView.showPhone(phone);
        }
    }

    /**
     * The email row is shown only when ValidationUtils.isValidEmail accepts the address; showEmail
     * gets no address from here.
     */
    private void setEmail(String email) {
        if (ValidationUtils.isValidEmail(email)) {
            mView.showEmail();
        } else {
            mView.hideEmail();
        }
    }

    private void setOpeningHours(String schedule) {
        if (ValidationUtils.isEmpty(schedule)) {
            mView.hideOpeningHours();
        } else {
            mView.showOpeningHours(schedule);
        }
    }

    /**
     * Gives the web address, or "" when contact is null, web is null or web is "". The four social
     * getters below apply the same rule to getSocial.
     */
    public String getWebUrl() {
        return mCommerce.getContact() != null && mCommerce.getContact().getWeb() != null &&
                !mCommerce.getContact().getWeb().equals("") ? mCommerce.getContact().getWeb() : "";
    }

    public String getTwitterUrl() {
        return mCommerce.getSocial() != null && mCommerce.getSocial().getTwitter() != null &&
                !mCommerce.getSocial().getTwitter().equals("") ? mCommerce.getSocial().getTwitter() : "";
    }

    public String getFacebookUrl() {
        return mCommerce.getSocial() != null && mCommerce.getSocial().getFacebook() != null &&
                !mCommerce.getSocial().getFacebook().equals("") ? mCommerce.getSocial().getFacebook() : "";
    }

    public String getInstagramUrl() {
        return mCommerce.getSocial() != null && mCommerce.getSocial().getInstagram() != null &&
                !mCommerce.getSocial().getInstagram().equals("") ? mCommerce.getSocial().getInstagram() : "";
    }

    public String getTripadvisorUrl() {
        return mCommerce.getSocial() != null && mCommerce.getSocial().getTripadvisor() != null &&
                !mCommerce.getSocial().getTripadvisor().equals("") ? mCommerce.getSocial().getTripadvisor() : "";
    }

    /**
     * Like getLng, reads mCommerce directly, so both need a completed load.
     */
    public double getLat() {
        return mCommerce.getLatitude();
    }

    public double getLng() {
        return mCommerce.getLongitude();
    }

    public CommerceDTO getCommerce() {
        return mCommerce;
    }

    /**
     * Passes the current commerce and order config, null for the config if it has not arrived yet.
     */
    public void showCatalogueScreen() {
        mView.showCatalogueScreen(mCommerce, mOrderConfig);
    }
}
