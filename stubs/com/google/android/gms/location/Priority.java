/* Stand-in for Play services location (play-services-location), which talks to the Google Play
 * services app that no machine here has. Only the members the app calls; it answers from Android's
 * own LocationManager. */
package com.google.android.gms.location;

public final class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private Priority() {
    }
}
