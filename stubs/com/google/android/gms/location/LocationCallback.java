/* Stand-in for Play services location (play-services-location), which talks to the Google Play
 * services app that no machine here has. Only the members the app calls; it answers from Android's
 * own LocationManager. */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
