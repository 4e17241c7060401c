/*
 * Fetches the system LocationManager; the cast throws if none is returned.
 */
package rxutil

import android.content.Context
import android.location.LocationManager

fun getLocationManager(context: Context): LocationManager =
    context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
