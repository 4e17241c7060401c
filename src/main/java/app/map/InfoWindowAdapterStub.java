/*
 * Binder stub that answers IInfoWindowAdapter calls from the maps service. Transaction 1 returns a
 * wrapped null. Transaction 2 builds the info window contents: it inflates
 * place_around_info_window, asks the marker for its title, position and snippet over binder, and
 * computes the distance from the user's location or the current place. The concrete object must be
 * an InfoWindowAdapterHandler, because onTransact casts this and reads the PlacesActivity through
 * handler.state. That activity's googleMap must already be set.
 */
package app.map;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.w_2;

import app.ui.misc.PlacesActivity;
import app.ui.misc.StateHolder;

import binder.IInfoWindowDelegate;
import binder.IObjectWrapper;
import binder.ObjectWrapper;
import binder.ParcelHelper;

import com.google.android.gms.common.api.internal.p_2;
import com.google.android.gms.maps.model.LatLng;
import com.sylalor.expert.R;

import geo.LocationUtils;

import mapcallbacks.InfoWindowAdapterHandler;

import kotlinsupport.Intrinsics;

import app.util2.AppUtils;

import place.LatLng2;
import place.Place;

import wrappers.ObjectWrapperImpl;

import viewutil.ViewBindings;

import ipc.StubBase;

public abstract class InfoWindowAdapterStub extends StubBase
{
    public InfoWindowAdapterStub()
    {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter", 3);
    }

    /**
     * Returns false for any code other than 1 or 2. A handled code returns true after writing a
     * no-exception header followed by a wrapped view, or a wrapped null, to reply.
     */
    @Override
    public final boolean onTransact(int msg, Parcel data, Parcel reply)
    {
        switch (msg)
        {
            case 1:
            {
                // no custom window frame, only custom contents
                IObjectWrapper p5 = ObjectWrapper.asInterface(data.readStrongBinder());
                ParcelHelper.checkNoData(data);
                // The marker argument must be non-null even though this branch never uses it.
                AppUtils.requireNotNull(p5);
                ObjectWrapperImpl _arg_result_1 = new ObjectWrapperImpl(null);
                reply.writeNoException();
                ParcelHelper.writeValue(reply, _arg_result_1);

                return true;
            }
            case 2:
            {
                IObjectWrapper p5 = ObjectWrapper.asInterface(data.readStrongBinder());
                ParcelHelper.checkNoData(data);
                // Casting this means every concrete subclass must be an InfoWindowAdapterHandler,
                // otherwise this throws ClassCastException.
                InfoWindowAdapterHandler handler = (InfoWindowAdapterHandler) this;
                AppUtils.requireNotNull(p5);
                StateHolder state = handler.state;
                PlacesActivity activity = state.activity;
                // The view is inflated without a parent and not attached, so its root can be
                // handed back to the map as a standalone view.
                View view = activity.getLayoutInflater().inflate(R.layout.place_around_info_window, null, false);
                // missingId always holds the ID of the view about to be looked up, so the
                // exception at the end names the first one not found. For example, if the address
                // view exists but the distance view does not, it holds place_around_distance.
                int missingId = R.id.place_around_address;
                TextView addressView = (TextView) ViewBindings.findChildViewById(R.id.place_around_address, view);
                if (addressView != null) {
                    missingId = R.id.place_around_distance;
                    TextView distanceView = (AppCompatTextView) ViewBindings.findChildViewById(R.id.place_around_distance, view);
                    if (distanceView != null) {
                        missingId = R.id.place_around_title;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(R.id.place_around_title, view);
                        if (titleView != null) {
                            LinearLayout root = (LinearLayout) view;
                            IInfoWindowDelegate marker = (IInfoWindowDelegate) p5;

                            // marker title
                            String title;
                            try {
                                // Each marker query reads its reply parcel and then recycles it. A
                                // RemoteException is rethrown wrapped in w_2, as in every other
                                // binder call here.
                                Parcel result = marker.O(marker.Z0(), 6);
                                title = result.readString();
                                result.recycle();
                            } catch (RemoteException e) {
                                throw new w_2(e, 11);
                            }
                            titleView.setText(title);

                            p_2 googleMap = activity.googleMap;
                            // googleMap is a late-initialized property, so reading it before it is
                            // assigned throws instead of continuing with null.
                            if (googleMap == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("googleMap");
                                throw null;
                            }

                            // whether the my-location layer is enabled
                            boolean myLocationEnabled;
                            try {
                                GoogleMapProxy delegate = (GoogleMapProxy) googleMap.d;
                                Parcel result = delegate.O(delegate.Z0(), 21);
                                // The reply carries an int flag, and any nonzero value means
                                // enabled.
                                myLocationEnabled = result.readInt() != 0;
                                result.recycle();
                            } catch (RemoteException e) {
                                throw new w_2(e, 11);
                            }

                            // The distance origin is the map's current location fix only when the
                            // my-location layer is on and p() returns a fix. Otherwise it is the
                            // coordinates of the Place in placeStore.current, which must be
                            // non-null.
                            LatLng2 origin;
                            if (myLocationEnabled) {
                                p_2 map = activity.googleMap;
                                if (map == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("googleMap");
                                    throw null;
                                }
                                if (map.p() != null) {
                                    p_2 currentMap = activity.googleMap;
                                    if (currentMap == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("googleMap");
                                        throw null;
                                    }
                                    // p() is called a second time here to get the fix after the
                                    // null test above.
                                    Location myLocation = currentMap.p();
                                    Intrinsics.checkNotNullExpressionValue(myLocation, "getMyLocation(...)");
                                    origin = new LatLng2(myLocation.getLatitude(), myLocation.getLongitude());
                                } else {
                                    Object place = activity.placeStore.current.get();
                                    Intrinsics.checkNotNull(place);
                                    origin = ((Place) place).getCoordinates();
                                }
                            } else {
                                Object place = activity.placeStore.current.get();
                                Intrinsics.checkNotNull(place);
                                origin = ((Place) place).getCoordinates();
                            }

                            // marker position
                            LatLng position;
                            try {
                                Parcel result = marker.O(marker.Z0(), 4);
                                Parcelable.Creator<LatLng> creator = LatLng.CREATOR;
                                // A leading zero int marks an absent LatLng, which gives null and
                                // then fails the not-null check below.
                                position = result.readInt() != 0 ? creator.createFromParcel(result) : null;
                                result.recycle();
                            } catch (RemoteException e) {
                                throw new w_2(e, 11);
                            }
                            Intrinsics.checkNotNullExpressionValue(position, "getPosition(...)");
                            Location location = new Location("");
                            location.setLatitude(position.latitude);
                            location.setLongitude(position.longitude);
                            // distanceTo returns metres as a float, and the cast truncates it to
                            // whole metres.
                            int distance = (int) location.distanceTo(LocationUtils.toLocation(origin));
                            // Distances up to 1000 are shown in metres. Larger ones use integer
                            // division, which truncates to whole kilometres: 1000 gives "1000 m",
                            // but 1999 gives "1 km".
                            distanceView.setText(distance <= 1000 ? distance + " m" : distance / 1000 + " km");

                            // marker snippet, shown as the address when present
                            String snippet;
                            try {
                                Parcel result = marker.O(marker.Z0(), 8);
                                snippet = result.readString();
                                result.recycle();
                            } catch (RemoteException e) {
                                throw new w_2(e, 11);
                            }
                            // Only a non-empty snippet updates and reveals addressView. If the
                            // snippet is null or empty, the view keeps its inflated state.
                            if (snippet != null && snippet.length() != 0) {
                                String address;
                                try {
                                    // The snippet is requested again through the same transaction
                                    // to supply the text that is displayed.
                                    Parcel result = marker.O(marker.Z0(), 8);
                                    address = result.readString();
                                    result.recycle();
                                } catch (RemoteException e) {
                                    throw new w_2(e, 11);
                                }
                                addressView.setText(address);
                                Intrinsics.makeVisible(addressView);
                            }

                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            // The LinearLayout root becomes the info window contents returned to
                            // the map.
                            ObjectWrapperImpl _arg1_result_2 = new ObjectWrapperImpl(root);
                            reply.writeNoException();
                            ParcelHelper.writeValue(reply, _arg1_result_2);

                            return true;
                        }
                    }
                }
                // Reached only when a view lookup returned null. missingId then names that view's
                // resource.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Unrecognized transaction codes are reported as unhandled.
        return false;
    }
}
