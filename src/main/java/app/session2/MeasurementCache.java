/*
 * Bounded cache of per-key config objects that fills misses from the ConfigStore. On a miss,
 * create() loads or applies the config for the key, then reads the resulting object out of the
 * store's own cache.
 */
package app.session2;

import java.util.LinkedHashMap;

public final class MeasurementCache extends collection.BoundedCache
{

    public final ConfigStore store;

    public MeasurementCache(final ConfigStore store) {
        // The base cache is created with a capacity argument of 20.
        super(20);
        this.store = store;
    }

    @Override
    public final Object create(Object o) {
        final String key = (String)o;
        checks.AppUtils.checkString(key);
        final ConfigStore store = this.store;
        store.checkWorker();
        checks.AppUtils.checkString(key);
        if (store.hasConfig(key)) {
            // A pending config that is both present and non-null is applied directly; otherwise
            // the store loads the config itself.
            if (store.pendingConfigs.containsKey(key) && store.pendingConfigs.getOrDefault(key, null) != null) {
                store.applyConfig(key, (com.google.android.gms.internal.measurement.z1_2)store.pendingConfigs.getOrDefault(key, null));
            }
            else {
                store.loadConfig(key);
            }
            final collection.BoundedCache cache = store.cache;
            final LinkedHashMap linkedHashMap;
            // The store cache's entries are copied while holding its lock, so the lookup reads a
            // consistent snapshot. A key the store has no config for yields null.
            synchronized (cache) {
                linkedHashMap = new LinkedHashMap(cache.entries);
            }
            o = (com.google.android.gms.internal.measurement.g0)linkedHashMap.get(key);
        }
        else {
            o = null;
        }
        return o;
    }
}
