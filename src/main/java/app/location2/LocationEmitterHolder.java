package app.location2;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import io.reactivex.rxjava3.core.SingleEmitter;

/**
 * Wraps the emitter that a location-update listener is registered for, and hands it the first
 * location that arrives.
 */
public final class LocationEmitterHolder extends LocationCallback {

    public final SingleEmitter emitter;

    public LocationEmitterHolder(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        emitter.onSuccess(result.getLastLocation());
    }
}
