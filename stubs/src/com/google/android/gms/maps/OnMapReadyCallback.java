// Stand-in for Google Maps (play-services-maps is served only as AndroidX builds, unusable in this
// support-library app; no renderer is rebuilt): told when a map fragment's map is usable.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
