// Stand-in for Google Maps (play-services-maps is served only as AndroidX builds, unusable in this
// support-library app; no renderer is rebuilt): a marker placed on a GoogleMap.
package com.google.android.gms.maps.model;

public final class Marker {

    /** Told when a marker leaves its map or its shown state changes, so the map can redraw. */
    public interface Owner {
        void onMarkerRemoved(Marker marker);

        void onMarkerChanged(Marker marker);
    }

    private final String mId;
    private final Owner mOwner;
    private LatLng mPosition;
    private String mTitle;
    private String mSnippet;
    private Object mTag;
    private boolean mInfoWindowShown;

    public Marker(String id, MarkerOptions options, Owner owner) {
        mId = id;
        mOwner = owner;
        mPosition = options.getPosition();
        mTitle = options.getTitle();
        mSnippet = options.getSnippet();
    }

    public String getId() {
        return mId;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng position) {
        mPosition = position;
        mOwner.onMarkerChanged(this);
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
        mOwner.onMarkerChanged(this);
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

    public void remove() {
        mOwner.onMarkerRemoved(this);
    }

    @Override
    public String toString() {
        return mTitle != null ? mTitle : String.valueOf(mPosition);
    }
}
