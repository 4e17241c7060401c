/* Stand-in for Google Maps (play-services-maps), which needs the Google Play services app and a map
 * renderer that no machine here has. Only the members the app calls; it draws nothing and records what
 * it is given (markers, lines, camera, style) so tests can read it. */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    public final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
