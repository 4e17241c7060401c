/* Stand-in for Google Maps (play-services-maps), which needs the Google Play services app and a map
 * renderer that no machine here has. Only the members the app calls; it draws nothing and records what
 * it is given (markers, lines, camera, style) so tests can read it. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }

    /** The camera over the centre of the bounds (the stand-in keeps no zoom for the padding). */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(new CameraPosition(bounds.getCenter(), 0, 0, 0));
    }
}
