/*
 * Client proxy for the maps IMapFragmentDelegate binder interface, passing its descriptor to o9_2.
 */
package app.map;

import android.os.IBinder;

import com.google.android.gms.internal.ads.o9_2;

public final class MapFragmentProxy extends o9_2
{
    public MapFragmentProxy(IBinder iBinder)
    {
        super(iBinder, "com.google.android.gms.maps.internal.IMapFragmentDelegate", 4);
    }
}
