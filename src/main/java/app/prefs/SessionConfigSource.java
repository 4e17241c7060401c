/*
 * Common shape of a session settings provider, whose boxed getters may return null for missing
 * values.
 */
package app.prefs;

import app.coroutines.Continuation;
import app.time.Duration;

public interface SessionConfigSource {
    Boolean getSessionEnabled();

    Object fetchConfigs(Continuation continuation);

    Duration getSessionRestartTimeout();

    Double getSamplingRate();
}
