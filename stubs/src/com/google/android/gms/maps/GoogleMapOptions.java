// Stand-in for Google Maps (play-services-maps is served only as AndroidX builds, unusable in this
// support-library app; no renderer is rebuilt): options a map fragment is created with.
package com.google.android.gms.maps;

public final class GoogleMapOptions {

    private boolean mLiteMode;

    public GoogleMapOptions liteMode(boolean enabled) {
        mLiteMode = enabled;
        return this;
    }

    /**
     * The real getLiteMode returns a nullable Boolean.
     */
    public boolean getLiteMode() {
        return mLiteMode;
    }
}
