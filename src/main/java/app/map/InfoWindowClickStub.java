/*
 * Binder stub for IOnInfoWindowClickListener. On transaction 1 it reads the clicked marker and
 * fetches its position and title over binder. It then builds a geo: URI and starts an ACTION_VIEW
 * activity from the owning PlacesActivity, so an external map app can show the spot. The concrete
 * object must be an InfoWindowClickHandler, because this is cast to reach handler.owner.activity.
 */
package app.map;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.fragment.app.w_2;

import binder.IInfoWindowDelegate;
import binder.IObjectWrapper;
import binder.ObjectWrapper;
import binder.ParcelHelper;

import com.google.android.gms.maps.model.LatLng;

import app.ui.misc.PlacesActivity;
import app.util2.AppUtils;

import mapcallbacks.InfoWindowClickHandler;

import java.util.Locale;

import kotlinsupport.Intrinsics;

import ipc.StubBase;

public abstract class InfoWindowClickStub extends StubBase
{
    public InfoWindowClickStub()
    {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener", 3);
    }


    @Override
    public final boolean onTransact(int msg, Parcel data, Parcel reply)
    {
        // Only transaction code 1 is handled, and any other code returns false without touching
        // the parcels.
        if (msg != 1)
            return false;

        IObjectWrapper p1 = ObjectWrapper.asInterface(data.readStrongBinder());
        ParcelHelper.checkNoData(data);
        InfoWindowClickHandler handler = (InfoWindowClickHandler) this;
        AppUtils.requireNotNull(p1);
        // The PlacesActivity that owns the handler supplies the Context used to launch the intent.
        Context context = (PlacesActivity) handler.owner.activity;
        Intrinsics.checkNotNullParameter(context, "this$0");

        // marker position
        LatLng position;
        try {
            IInfoWindowDelegate marker = (IInfoWindowDelegate) p1;
            Parcel result = marker.O(marker.Z0(), 4);
            Parcelable.Creator<LatLng> creator = LatLng.CREATOR;
            // A zero int flag means no LatLng was written, and the null then fails the check
            // below.
            position = result.readInt() == 0 ? null : creator.createFromParcel(result);
            result.recycle();
        } catch (RemoteException e) {
            throw new w_2(e, 11);
        }
        Intrinsics.checkNotNullExpressionValue(position, "getPosition(...)");
        // The Location only carries the marker's coordinates into the URI below.
        Location location = new Location("");
        location.setLatitude(position.latitude);
        location.setLongitude(position.longitude);

        // marker title
        String title;
        try {
            IInfoWindowDelegate marker = (IInfoWindowDelegate) p1;
            Parcel result = marker.O(marker.Z0(), 6);
            String value = result.readString();
            result.recycle();
            // A null title becomes an empty string, so the label in parentheses can be blank but
            // never reads "null".
            title = value != null ? value : "";
        } catch (RemoteException e) {
            throw new w_2(e, 11);
        }

        // For example, latitude 1.5, longitude 2.25 and title Cafe give "geo:1.5,2.25?q=1.5,2.25
        // (Cafe)". The coordinates are repeated in q so that the title labels the point.
        String geoUri = String.format(Locale.ENGLISH, "geo:%s,%s?q=%s,%s (%s)",
                location.getLatitude(), location.getLongitude(),
                location.getLatitude(), location.getLongitude(), title);
        Intrinsics.checkNotNullExpressionValue(geoUri, "format(locale, format, *args)");
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(geoUri));
        // Any exception from startActivity, such as when no app handles geo URIs, is swallowed, so
        // the click still replies without error.
        try {
            context.startActivity(intent);
        } catch (Exception e) {}
        // This transaction returns no payload, only the no-exception header.
        reply.writeNoException();

        return true;
    }
}
