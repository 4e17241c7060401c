/*
 * Builds a space-separated list of name/version entries. The set given to the constructor is
 * formatted once. getUserAgent appends the entries currently held in the store's shared set,
 * copied while holding that set's own lock.
 */
package versioninfo;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class VersionSummary {

    public final String versionString;

    public final MultiTypeWrapper store;

    public VersionSummary(Set set, MultiTypeWrapper store) {
        this.versionString = formatVersions(set);
        this.store = store;
    }

    public final String getUserAgent() {
        Set registered;
        MultiTypeWrapper multiTypeWrapper = this.store;
        // The copy is made while holding the set's monitor and is formatted after the lock is
        // released, so the lock is held only for the copy.
        synchronized ((Set) multiTypeWrapper.target) {
            registered = Collections.unmodifiableSet(new LinkedHashSet((Set) multiTypeWrapper.target));
        }
        // An empty store returns the fixed part unchanged, so no trailing space is added.
        if (registered.isEmpty()) {
            return this.versionString;
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(this.versionString);
        sb2.append(' ');
        sb2.append(formatVersions(registered));
        return sb2.toString();
    }

    public static String formatVersions(Set set) {
        StringBuilder sb2 = new StringBuilder();
        for (Iterator it = set.iterator(); it.hasNext(); ) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb2.append(libraryVersion.libraryName);
            sb2.append('/');
            sb2.append(libraryVersion.version);
            // Example: entries a/1 then b/2 give a/1 b/2, because the space is added only when
            // another entry follows; an empty set gives an empty string.
            if (it.hasNext()) {
                sb2.append(' ');
            }
        }
        return sb2.toString();
    }
}
