/*
 * Provides both subscribe bodies of LocationHelper's location flow, picked by kind. Any non-zero
 * kind checks the device location settings against the shared high-accuracy request and leaves the
 * Boolean answer to LocationSettingsResultListener. Kind 0 reads the last known location and falls
 * back to live updates. The settings branch stores its emitter on the helper, so
 * LocationHelper.onActivityResult can complete it once the user answers the resolution dialog.
 */
package app.location2;

import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class LocationSettingsChecker implements SingleOnSubscribe {

    /**
     * 0 selects the last-location read; every other value, including the 1 used by
     * buildLocationFlow, selects the settings check.
     */
    public final int kind;
    public final LocationHelper helper;

    public LocationSettingsChecker(LocationHelper helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        int kind = this.kind;
        LocationHelper helper = this.helper;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(helper, "this$0");
                Task<Location> task = helper.settingsClient.getLastLocation();
                // A known location completes the emitter at once; a null one, or a failure, falls
                // back to requesting location updates with the same emitter.
                task.addOnSuccessListener(location -> {
                    if (location != null) {
                        emitter.onSuccess(location);
                    } else {
                        helper.requestLocation(emitter);
                    }
                }).addOnFailureListener(new AppUpdateFailureListener(helper, emitter));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(helper, "this$0");
                // Stored before the check starts; the result listener's false answers and
                // onActivityResult reach the emitter only through this field.
                helper.pendingEmitter = emitter;
                ArrayList<LocationRequest> locationRequests = new ArrayList<>();
                LocationRequest locationRequest = LocationHelper.createLocationRequest();
                locationRequests.add(locationRequest);

                SettingsClient settingsApi = LocationServices.getSettingsClient(helper.activity);

                // Built from createLocationRequest, so the settings are judged against the same 1
                // s high-accuracy request that the updates use.
                LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).build();

                Task settingsTask = settingsApi.checkLocationSettings(settingsRequest);
                Intrinsics.checkNotNullExpressionValue(settingsTask, "checkLocationSettings(...)");

                LocationSettingsResultListener listener = new LocationSettingsResultListener(settingsTask, emitter, helper);

                settingsTask.addOnCompleteListener(listener);
                return;
            }
        }
    }
}
