package app.util2;

import android.location.Location;

import place.LatLng2;

/**
 * Converts the app's coordinates to an android Location, for distance measures.
 */
public final class LocationUtils {
    private LocationUtils() {
    }

    public static Location toLocation(LatLng2 latLng) {
        Location location = new Location("");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        return location;
    }
}
