/* Stand-in for Google Maps (play-services-maps), which needs the Google Play services app and a map
 * renderer that no machine here has. Only the members the app calls; it draws nothing and records what
 * it is given (markers, lines, camera, style) so tests can read it. */
package com.google.android.gms.maps.model;

/** One piece of a line's stroke pattern: a dot, a dash or a gap (length in pixels). */
public class PatternItem {
    public final Float length;

    PatternItem(Float length) {
        this.length = length;
    }
}
