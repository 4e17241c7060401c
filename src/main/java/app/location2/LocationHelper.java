package app.location2;

import android.app.Activity;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checks device location settings, asks the user to fix them once, and registers for location
 * updates for an emitter.
 */
public final class LocationHelper {

    public final Activity activity;
    public final FusedLocationProviderClient settingsClient;
    /**
     * The emitter from the latest settings check; the settings listener and onActivityResult
     * complete it.
     */
    public SingleEmitter pendingEmitter;
    /**
     * Set once a resolution prompt has been launched; later status-6 failures answer false.
     */
    public boolean resolutionPending;

    public LocationHelper(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        settingsClient = LocationServices.getFusedLocationProviderClient(activity);
    }

    /**
     * Builds a Single that runs the settings check (kind 1), then reads the location through this
     * helper (kind 0).
     */
    public static Single<Location> buildLocationFlow(LocationHelper helper) {
        LocationSettingsChecker checker = new LocationSettingsChecker(helper, 1);
        Single source = Single.create(checker);

        Single flow = source.flatMap(settingsChecked -> Single.create(new LocationSettingsChecker(helper, 0)));
        return flow;
    }

    public static LocationRequest createLocationRequest() {
        // High accuracy, every second, at most every half second.
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1_000L)
            .setMinUpdateIntervalMillis(500L)
            .build();
        return request;
    }

    /**
     * Only request code 6848 is handled: -1 (Activity.RESULT_OK) emits true, 0 (RESULT_CANCELED)
     * emits false, and other results emit nothing.
     */
    public final void onActivityResult(int requestCode, int resultCode) {
        // 6848 is the request code used when resolving the location settings.
        if (requestCode == 6848) {
            switch (resultCode) {
                case -1: {
                    SingleEmitter pending = pendingEmitter;
                    if (pending != null) {
                        pending.onSuccess(Boolean.TRUE);
                    }

                    return;
                }
                case 0: {
                    SingleEmitter pending = pendingEmitter;
                    if (pending != null) {
                        pending.onSuccess(Boolean.FALSE);
                    }

                    return;
                }
            }
        }

    }

    /**
     * Registers a location-update listener for the emitter; only a failed registration is reported
     * back to it.
     */
    public final void requestLocation(SingleEmitter emitter) {
        LocationEmitterHolder newHolder = new LocationEmitterHolder(emitter);

        FusedLocationProviderClient client = this.settingsClient;
        LocationRequest request = LocationHelper.createLocationRequest();

        Looper mainLooper = Looper.getMainLooper();
        // The updates end once the emitter has a location or is disposed.
        emitter.setCancellable(() -> client.removeLocationUpdates(newHolder));

        // Registers for location updates delivered on the main looper. A failed registration is
        // passed on to the emitter; no success listener is added here.
        client.requestLocationUpdates(request, newHolder, mainLooper).addOnFailureListener(emitter::onError);
    }
}
