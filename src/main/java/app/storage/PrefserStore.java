/*
 * Forwards keyed preference reads and writes to a Prefser built on the application object. The
 * argument orders differ: getValue takes the key first, while putValue takes the value first.
 */
package app.storage;

import androidx.annotation.NonNull;

import com.github.pwittchen.prefser.library.rx2.Prefser;
import com.sylalor.expert.app.MuslimApp;

public final class PrefserStore {
    public final Prefser prefser;

    public final Object getValue(@NonNull String key, Object defaultValue, Class type) {
        return prefser.get(key, type, defaultValue);
    }

    public final void putValue(@NonNull Object value, @NonNull String key) {
        prefser.put(key, value);
    }

    public PrefserStore(@NonNull MuslimApp context) {
        this.prefser = new Prefser(context);
    }
}
