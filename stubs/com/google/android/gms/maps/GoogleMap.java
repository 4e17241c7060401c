/* Stand-in for Google Maps (play-services-maps), which needs the Google Play services app and a map
 * renderer that no machine here has. Only the members the app calls; it draws nothing and records what
 * it is given (markers, lines, camera, style) so tests can read it. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public final List<Marker> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();
    public MapStyleOptions mapStyle;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    public InfoWindowAdapter infoWindowAdapter;
    public OnInfoWindowClickListener onInfoWindowClickListener;

    /** Builds the view shown over a marker when it is tapped. */
    public interface InfoWindowAdapter {
        android.view.View getInfoWindow(Marker marker);

        android.view.View getInfoContents(Marker marker);
    }

    /** Called when the info window of a marker is tapped. */
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public boolean setMapStyle(MapStyleOptions style) {
        mapStyle = style;
        return true;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }
}
