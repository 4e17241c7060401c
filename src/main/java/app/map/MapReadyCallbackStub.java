/*
 * Binder stub for IOnMapReadyCallback. On transaction 1 it reads the map delegate binder, wraps it
 * in a GoogleMapProxy inside a p_2, and passes that to handler.callback.onMapReady. A null binder
 * produces a p_2 holding null. The concrete object must be a MapReadyHandler, because onTransact
 * casts this. Any other code returns false.
 */
package app.map;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import binder.ParcelHelper;

import com.google.android.gms.common.api.internal.p_2;

import mapcallbacks.MapReadyHandler;

import ipc.StubBase;

public abstract class MapReadyCallbackStub extends StubBase
{
    public MapReadyCallbackStub()
    {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 3);
    }


    @Override
    public final boolean onTransact(int msg, Parcel data, Parcel reply)
    {
        if (msg != 1)
            return false;

        IBinder binder = data.readStrongBinder();
        GoogleMapProxy p0;
        if (binder == null) {
            p0 = null;
        } else {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            // If the binder lives in this process, the existing GoogleMapProxy is reused.
            // Otherwise the remote binder gets a new proxy.
            p0 = local instanceof GoogleMapProxy ? (GoogleMapProxy) local : new GoogleMapProxy(binder);
        }
        ParcelHelper.checkNoData(data);
        MapReadyHandler handler = (MapReadyHandler) this;
        p_2 googleMap = new p_2(p0);
        handler.callback.onMapReady(googleMap);
        reply.writeNoException();

        return true;
    }
}
