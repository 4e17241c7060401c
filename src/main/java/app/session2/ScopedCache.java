/*
 * Per-scope store of ScopedEntry objects keyed by Integer. getOrCreate returns the cached entry,
 * or builds one tagged with this scope's name, caches it and returns it. isActive always reports
 * false.
 */
package app.session2;

import java.util.HashSet;

public final class ScopedCache extends BaseComponent
{
    public String name;
    public HashSet keys;
    public collection.IndexedMap cache;
    public Long startTime;
    public Long endTime;

    @Override
    public final boolean isActive() {
        return false;
    }

    public final ScopedEntry getOrCreate(final Integer n) {
        if (cache.containsKey(n)) {
            return (ScopedEntry) cache.getOrDefault(n, null);
        }
        final ScopedEntry value = new ScopedEntry(this, name);
        cache.put(n, value);
        return value;
    }

    protected ScopedCache() {
        super(null);
    }
}
