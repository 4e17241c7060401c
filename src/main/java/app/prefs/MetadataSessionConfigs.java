/*
 * Supplies session settings from the application's manifest meta-data. The bundle is read once in
 * the constructor, and each getter looks up a single key. A getter returns null when its key is
 * absent, so callers can tell an unset option from a stored value. fetchConfigs does nothing,
 * since nothing here changes after construction.
 */
package app.prefs;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;

import app.coroutines.Continuation;
import app.time.Duration;
import app.time.TimeUnit;
import app.types.Unit;
import app.util2.AppUtils;

public final class MetadataSessionConfigs implements SessionConfigSource {
    public final Bundle metaData;

    public MetadataSessionConfigs(Context context) {
        try {
            // Grab metadata from the Application Context
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A package without meta-data yields null here. Substituting Bundle.EMPTY makes every
            // getter return null instead of failing on a null bundle.
            this.metaData = metaData == null ? Bundle.EMPTY : metaData;
        } catch (Throwable thrown) {
            // A lookup failure, such as the package name not being found, is rethrown unchecked,
            // so the constructor needs no throws clause. sneakyThrow never returns, so the leading
            // throw is never reached; it only ends this branch.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Boolean getSessionEnabled() {
        BaseBundle metaData = this.metaData;
        return metaData.containsKey("firebase_sessions_enabled")
                ? Boolean.valueOf(metaData.getBoolean("firebase_sessions_enabled")) : null;
    }

    // No-op
    @Override
    public final Object fetchConfigs(Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Duration getSessionRestartTimeout() {
        BaseBundle metaData = this.metaData;
        Duration timeout;
        if (metaData.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The stored integer is treated as a count of seconds when it is converted into the
            // Duration's long value.
            long duration = AppUtils.toDuration(metaData.getInt("firebase_sessions_sessions_restart_timeout"),
                    TimeUnit.SECONDS);
            timeout = new Duration(duration);
        } else {
            timeout = null;
        }
        return timeout;
    }

    @Override
    public final Double getSamplingRate() {
        BaseBundle metaData = this.metaData;
        return metaData.containsKey("firebase_sessions_sampling_rate")
                ? Double.valueOf(metaData.getDouble("firebase_sessions_sampling_rate")) : null;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
