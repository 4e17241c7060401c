/* Stand-in for Google Maps (play-services-maps), which needs the Google Play services app and a map
 * renderer that no machine here has. Only the members the app calls; it draws nothing and records what
 * it is given (markers, lines, camera, style) so tests can read it. */
package com.google.android.gms.maps.model;

import android.content.Context;
import android.content.res.Resources;

import java.io.InputStream;
import java.util.Scanner;

public final class MapStyleOptions {
    public final String json;

    public MapStyleOptions(String json) {
        this.json = json;
    }

    public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) {
        try (InputStream in = context.getResources().openRawResource(resourceId);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new MapStyleOptions(scanner.hasNext() ? scanner.next() : "");
        } catch (java.io.IOException e) {
            throw new Resources.NotFoundException("Failed to read resource " + resourceId + ": " + e);
        }
    }
}
