// Stand-in for Google Maps (play-services-maps is served only as AndroidX builds, unusable in this
// support-library app; no renderer is rebuilt): a marker placed on a GoogleMap.
package com.google.android.gms.maps.model;

public final class Marker {

    /** Told when a marker's shown state changes, so the map can redraw. */
    public interface Owner {
        void onMarkerChanged(Marker marker);
    }

    private final Owner mOwner;
    private final LatLng mPosition;
    private final String mTitle;
    private final String mSnippet;
    private Object mTag;
    private boolean mInfoWindowShown;

    /**
     * The real Marker has no public constructor; markers come only from GoogleMap.addMarker.
     */
    public Marker(MarkerOptions options, Owner owner) {
        mOwner = owner;
        mPosition = options.getPosition();
        mTitle = options.getTitle();
        mSnippet = options.getSnippet();
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSnippet() {
        return mSnippet;
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public void showInfoWindow() {
        mInfoWindowShown = true;
        mOwner.onMarkerChanged(this);
    }

    public void hideInfoWindow() {
        mInfoWindowShown = false;
        mOwner.onMarkerChanged(this);
    }

    public boolean isInfoWindowShown() {
        return mInfoWindowShown;
    }

    @Override
    public String toString() {
        return mTitle != null ? mTitle : String.valueOf(mPosition);
    }
}
