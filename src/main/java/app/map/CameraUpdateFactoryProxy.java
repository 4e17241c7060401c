/*
 * Client proxy for the maps ICameraUpdateFactoryDelegate binder interface, passing its descriptor
 * to the o9_2 base.
 */
package app.map;

import android.os.IBinder;

import com.google.android.gms.internal.ads.o9_2;

public final class CameraUpdateFactoryProxy extends o9_2
{
    public CameraUpdateFactoryProxy(IBinder iBinder)
    {
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 4);
    }
}
