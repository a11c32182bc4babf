// Stand-in for Google Maps (play-services-maps is served only as AndroidX builds, unusable in this
// support-library app; no renderer is rebuilt): a map that keeps the markers and camera it is
// given and draws them as a plain list of text rows (tapping a row acts as tapping the marker).
package com.google.android.gms.maps;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class GoogleMap {

    public interface OnMarkerClickListener {
        /** Returns true when the click is consumed (no default centring / info window). */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private static final int TEXT_COLOR = Color.rgb(0x42, 0x42, 0x42);

    private final boolean mLiteMode;
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private final Marker.Owner mMarkerOwner = marker -> redraw();
    private CameraPosition mCameraPosition = new CameraPosition(new LatLng(0, 0), 2f);
    private OnMarkerClickListener mOnMarkerClickListener;
    private OnInfoWindowClickListener mOnInfoWindowClickListener;
    private final int[] mPadding = new int[4];
    private LinearLayout mView;

    GoogleMap(boolean liteMode) {
        mLiteMode = liteMode;
    }

    public Marker addMarker(MarkerOptions options) {
        // A null position is accepted here; the real addMarker throws IllegalArgumentException for
        // one.
        Marker marker = new Marker(options, mMarkerOwner);
        mMarkers.add(marker);
        redraw();
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        mMarkers.clear();
        redraw();
    }

    public void moveCamera(CameraUpdate update) {
        mCameraPosition = update.applyTo(mCameraPosition);
        redraw();
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        mOnInfoWindowClickListener = listener;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        mPadding[0] = left;
        mPadding[1] = top;
        mPadding[2] = right;
        mPadding[3] = bottom;
        redraw();
    }

    /** Attaches the view the map draws into (null when the fragment's view is destroyed). */
    void bindView(LinearLayout view) {
        mView = view;
        redraw();
    }

    /** What a tap on a marker does: the listener first, else centre on it and show its window. */
    void clickMarker(Marker marker) {
        if (mOnMarkerClickListener != null && mOnMarkerClickListener.onMarkerClick(marker)) {
            return;
        }
        for (Marker other : mMarkers) {
            if (other != marker && other.isInfoWindowShown()) {
                other.hideInfoWindow();
            }
        }
        moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        marker.showInfoWindow();
    }

    void clickInfoWindow(Marker marker) {
        if (mOnInfoWindowClickListener != null) {
            mOnInfoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    private void redraw() {
        if (mView == null) {
            return;
        }
        mView.removeAllViews();
        // Pads the row list itself; on the real map padding only moves the controls and the
        // camera's centre, not the view.
        mView.setPadding(mPadding[0], mPadding[1], mPadding[2], mPadding[3]);
        LatLng target = mCameraPosition.target;
        String header = String.format(Locale.US, "Map%s: %.5f, %.5f (zoom %.1f)",
                mLiteMode ? " (lite)" : "", target.latitude, target.longitude, mCameraPosition.zoom);
        mView.addView(row(header, 14));
        for (final Marker marker : mMarkers) {
            TextView markerRow = row("\u25CF " + marker, 16);
            markerRow.setOnClickListener(v -> clickMarker(marker));
            mView.addView(markerRow);
            if (marker.isInfoWindowShown()) {
                String text = marker.getTitle() != null ? marker.getTitle() : String.valueOf(marker.getPosition());
                if (marker.getSnippet() != null) {
                    text += "\n" + marker.getSnippet();
                }
                TextView infoRow = row(text, 14);
                infoRow.setBackgroundColor(Color.WHITE);
                infoRow.setOnClickListener(v -> clickInfoWindow(marker));
                mView.addView(infoRow);
            }
        }
    }

    private TextView row(String text, int sizeSp) {
        TextView textView = new TextView(mView.getContext());
        textView.setText(text);
        textView.setTextColor(TEXT_COLOR);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        int pad = (int) (4 * mView.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        return textView;
    }
}
