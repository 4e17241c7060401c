package app.location2;

import app.reactive.ValueSource;

/**
 * Wraps the emitter that a location-update listener is registered for.
 */
public final class LocationEmitterHolder {

    public final ValueSource emitter;

    public LocationEmitterHolder(ValueSource emitter) {
        this.emitter = emitter;
    }
}
