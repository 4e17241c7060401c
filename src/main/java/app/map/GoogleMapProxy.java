/*
 * Client proxy for the maps IGoogleMapDelegate binder interface, passing its descriptor to o9_2.
 */
package app.map;

import android.os.IBinder;

import com.google.android.gms.internal.ads.o9_2;

public final class GoogleMapProxy extends o9_2
{
    public GoogleMapProxy(IBinder iBinder)
    {
        super(iBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 4);
    }
}
